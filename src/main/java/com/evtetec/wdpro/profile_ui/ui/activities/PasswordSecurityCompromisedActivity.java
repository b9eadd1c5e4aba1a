/*
 * Builds the intent for the security-compromised screen, carrying a prebuilt fragment entry under
 * the same pending-navigation key used by the other sign-in activities.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;

public class PasswordSecurityCompromisedActivity extends ProfileSecondLevelActivity {

    public static Intent createIntent(Context context, FragmentNavigationEntry pendingNavigation) {
        Intent intent = new Intent(context, PasswordSecurityCompromisedActivity.class);
        intent.putExtra("SwipeToDismissActivity.PendingNavigation", pendingNavigation);
        return intent;
    }
}
