/*
 * Selects the session's guest by external id through GuestService, queueing an analytics update
 * reset after each successful lookup. It also picks an automatic guest whose id is kept in
 * AutoGuestIdProvider's shared preferences under one key. The first time, a random UUID is
 * generated and stored under that key. autoSelectGuest tries selection first and, if that throws
 * anything, creates a guest with the same id. A failure there surfaces as a UmError wrapping the
 * cause.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import android.content.SharedPreferences;

import com.evtetec.messaging.mobile.android.lib.manager.AutoGuestIdProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

import java.util.UUID;

public class GuestSessionService {

    AnalyticsService analyticsService;
    public SessionHolder sessionHolder;
    private GuestService guestService;
    private AutoGuestIdProvider autoGuestIdProvider;

    public GuestSessionService(GuestService guestService, AutoGuestIdProvider autoGuestIdProvider, SessionHolder sessionHolder, AnalyticsService analyticsService) {
        this.guestService = guestService;
        this.autoGuestIdProvider = autoGuestIdProvider;
        this.sessionHolder = sessionHolder;
        this.analyticsService = analyticsService;
    }

    /**
     * The analytics reset is queued only after doGetGuest returns. If the lookup throws, nothing
     * is queued and the exception reaches the caller, which autoSelectGuest relies on to fall back
     * to creating the guest.
     */
    public final Guest selectGuest(final String guestExternalId) {
        final GuestImpl selectedGuest = guestService.doGetGuest(guestExternalId, false, true);

        // Start new analytics tracking when guest is selected
        analyticsService.queueUpdateReset();

        return selectedGuest;
    }

    public final Guest autoSelectGuest() {
        String guestExternalId;
        // Reusing the stored id means the same auto guest is selected or created on every run once
        // the key exists.
        if (AutoGuestIdProvider.getSharedPreferences().contains("AUTO_GUEST_ID_KEY")) {
            guestExternalId = AutoGuestIdProvider.getSharedPreferences().getString("AUTO_GUEST_ID_KEY", null);
        } else {
            // Generate and persist a new id for the auto guest
            guestExternalId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = AutoGuestIdProvider.getSharedPreferences().edit();
            editor.putString("AUTO_GUEST_ID_KEY", guestExternalId);
            // apply() writes the preference in the background, but the new id is already in
            // guestExternalId for the rest of this call.
            editor.apply();
        }

        Guest autoGuest;
        // Any Exception from selection triggers creation with the same id, not only a missing
        // guest.
        try {
            autoGuest = selectGuest(guestExternalId);
        } catch (Exception e) {
            // Selection failed; fall back to creating the guest
            try {
                autoGuest = guestService.createGuest(new GuestOptions.Builder()
                        .externalId(guestExternalId)
                        .build());
            } catch (Exception ex) {
                // Both failures end here as one UmError carrying the creation failure as its
                // cause.
                throw new UmError("Failed to auto-generate new guest", ex);
            }
        }

        return autoGuest;
    }

}
