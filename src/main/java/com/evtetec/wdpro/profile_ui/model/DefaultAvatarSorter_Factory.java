/*
 * Single-instance enum factory: create returns INSTANCE, and each get() builds a new
 * DefaultAvatarSorter.
 */
package com.evtetec.wdpro.profile_ui.model;

import dagger.internal.Factory;

public enum DefaultAvatarSorter_Factory implements Factory<DefaultAvatarSorter> {
  INSTANCE;

  @Override
  public final DefaultAvatarSorter get() {
    return new DefaultAvatarSorter();
  }

  public static Factory<DefaultAvatarSorter> create() {
    return INSTANCE;
  }
}
