/*
 * Receives the result of the updateGuest call that GuestListsSyncCallback and
 * GcmProfileEnabledCallback send when the wanted language differs from the guest's; each outcome
 * only builds a message string that is then dropped.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

/**
 * Result of the language update. Neither outcome is passed on, and nothing is stored locally.
 */
final class LanguageUpdateCallback implements Callback {
    final GuestManager guestManager;

    LanguageUpdateCallback(GuestManager guestManager) {
        this.guestManager = guestManager;
    }

    @Override
    public final void onSuccess(Object obj) {
        Guest g = (Guest) obj;
        // The message reads the language from the Guest returned by the update, not the one that
        // was requested.
        new StringBuilder("Guest saved, set language to: ").append(g.getLanguagePref());
    }

    @Override
    public final void onFailure(UmError error) {
        new StringBuilder("onFailure - updateGuest(), set language preference: ").append(error.getMessage());
    }
}
