/*
 * Holds the selected guest inside a Session, together with the etag that came with it and the time
 * it was stored. Accessors that need a guest call checkIfGuestIsSelected first and throw
 * NoSessionException when none is held. hasGuest and hasDefaultProfile let callers test without
 * catching that exception.
 */
package com.evtetec.messaging.mobile.android.lib.webService.session;

import com.evtetec.messaging.mobile.android.lib.model.Session;
import com.evtetec.messaging.mobile.android.lib.model.errors.NoGcmSenderIdError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionHolder {
    public AtomicBoolean etagChanged = new AtomicBoolean(false);
    public String etag;
    public Session session = new Session();
    public long lastUpdate = 0L;

    /**
     * The guest, its etag and the timestamp are replaced together. Passing a null guest makes
     * hasGuest return false afterwards.
     */
    public final void holdGuest(GuestImpl guest, String eTag) {
        lastUpdate = System.currentTimeMillis();
        etag = eTag;
        session.guest = guest;
    }

    public final GuestImpl getGuest() {

        checkIfGuestIsSelected();
        return session.guest;
    }

    public final String getExternalId() {

        checkIfGuestIsSelected();
        return session.guest.externalId;
    }

    /**
     * The default profile is the guest's current GCM profile. This throws NoSessionException when
     * no guest is held, and NoGcmSenderIdError when the guest has no such profile.
     */
    public final String getDefaultProfileId() {

        checkIfGuestIsSelected();
        DeliveryProfile currentGcmProfile = session.guest.getCurrentGcmProfile();
        if (currentGcmProfile == null) {
            throw new NoGcmSenderIdError();
        }

        return currentGcmProfile.getId();
    }

    public final boolean hasDefaultProfile() {

        // Short-circuit evaluation skips the profile lookup when there is no guest, so this never
        // throws.
        return hasGuest() && session.guest.getCurrentGcmProfile() != null;
    }

    private void checkIfGuestIsSelected() {

        if (!hasGuest()) {
            throw new NoSessionException();
        }
    }

    public final boolean hasGuest() {

        return session.guest != null;
    }

}
