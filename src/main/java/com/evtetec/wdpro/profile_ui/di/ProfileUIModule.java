package com.evtetec.wdpro.profile_ui.di;

/**
 * Final and empty. The factories take an instance of it only through create().
 */
public final class ProfileUIModule {
}
