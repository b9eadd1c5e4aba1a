/*
 * Unsubscribes a list from a given profile ID of the selected guest. Execution fails with UmError
 * when the guest has no current GCM profile. The unsubscribe itself still uses profileId, not that
 * GCM profile.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class UnsubscribeProfileTask extends Task {
    GuestManager guestManager;
    String buListId;
    String profileId;

    @Override
    public final Object execute() {
        DeliveryProfileImpl currentGcmProfile = (DeliveryProfileImpl) guestManager.getCurrentGuest().getCurrentGcmProfile();
        // Only the presence of a GCM profile is checked here; profileId itself is not looked up on
        // the guest.
        if (currentGcmProfile == null) {
            throw new UmError("No current GCM profile for current guest exists");
        }
        guestManager.guestService.unsubscribe(buListId, profileId);
        return null;
    }

    protected UnsubscribeProfileTask() {
        super(null);
    }
}
