/*
 * Lets a screen supply the navigation entry to follow when sign-in is cancelled.
 */
package com.evtetec.wdpro.profile_ui.ui.activities.base;

import com.evtetec.wdpro.aligator.NavigationEntry;

public interface SignInCancelListener {

    public NavigationEntry getCancelSignInNavigation();
}
