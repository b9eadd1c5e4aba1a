package com.evtetec.wdpro.profile_ui.di;

/**
 * Provider of {@link ProfileComponent}
 */
public interface ProfileUIComponentProvider {

    /**
     * Returns the component that injects the fragments listed in ProfileComponent.
     */
    ProfileComponent getProfileUiComponent();
}
