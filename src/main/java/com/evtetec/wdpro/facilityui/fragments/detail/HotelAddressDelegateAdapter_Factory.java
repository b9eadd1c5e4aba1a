package com.evtetec.wdpro.facilityui.fragments.detail;

import dagger.internal.Factory;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public enum HotelAddressDelegateAdapter_Factory implements Factory<HotelAddressDelegateAdapter> {
  INSTANCE;

  @Override
  public HotelAddressDelegateAdapter get() {
    return new HotelAddressDelegateAdapter();
  }

  public static Factory<HotelAddressDelegateAdapter> create() {
    return INSTANCE;
  }
}
