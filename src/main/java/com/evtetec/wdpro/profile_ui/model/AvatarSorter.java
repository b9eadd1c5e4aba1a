package com.evtetec.wdpro.profile_ui.model;

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;

import java.util.List;

/**
 * A class to sort avatars.
 */
public interface AvatarSorter {

  /**
   * Sort avatars
   */
  List<UiAvatar> sort(List<UiAvatar> avatars);
}
