/*
 * Unsubscribes the list from the profile that the default profile selector picks for the channel
 * on the selected guest. If the selector finds none, execution fails with a RuntimeException
 * naming the channel.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class UnsubscribeDefaultChannelTask extends Task {
    GuestManager guestManager;
    String buListId;
    Channel channel;

    @Override
    public final Object execute() {
        DeliveryProfile profile = guestManager.defaultProfileSelector.getDefaultProfileForChannel(guestManager.getCurrentGuest(), channel);
        // Checked before unsubscribing, so the service is never called without a profile ID.
        if (profile == null) {
            throw new RuntimeException("No current profile is set for channel " + channel);
        }
        guestManager.guestService.unsubscribe(buListId, profile.getId());
        return null;
    }

    protected UnsubscribeDefaultChannelTask() {
        super(null);
    }

}
