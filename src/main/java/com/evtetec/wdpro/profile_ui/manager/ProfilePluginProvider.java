/*
 * Declares one lookup: the NavigationEntry for a cancelled sign-in, given an Android Context.
 */
package com.evtetec.wdpro.profile_ui.manager;

import android.content.Context;

import com.evtetec.wdpro.aligator.NavigationEntry;

/**
 * Profile plugin provider for profile
 */
public interface ProfilePluginProvider {

    NavigationEntry getSignInCancelNavigationEntry(Context context);
}
