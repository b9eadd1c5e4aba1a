/*
 * Enables or disables the selected guest's default profile for a channel, as chosen by the default
 * profile selector, through the guest service's outdated-handling enable call. The caller sets all
 * three fields before execution.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class SetDefaultChannelProfileEnabledTask extends Task {
    GuestManager guestManager;
    Channel channel;
    boolean enabled;

    @Override
    public final Object execute() {
        Guest guest = guestManager.getCurrentGuest();
        DeliveryProfile profile = guestManager.defaultProfileSelector.getDefaultProfileForChannel(guest, channel);
        // A null result means the selector found no default for this channel, so the task fails
        // before any service call.
        if (profile == null) {
            throw new RuntimeException("No current profile is set for channel " + channel);
        }
        String profileId = profile.getId();
        guestManager.guestService.setProfileEnabledHandleOutdated(profileId, enabled);
        return null;
    }

    protected SetDefaultChannelProfileEnabledTask() {
        super(null);
    }

}
