package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

/**
 * <b>Class name:</b> DefaultProfileSelector<br>
 * <b>Description: Strategy for choosing default profile for sending messages
 * </b><br>
 */
public class DefaultProfileSelector {

    private SettingsProvider settingsProvider;

    public DefaultProfileSelector(SettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    /**
     * This method returns a default profile for a given channel. For GCM, this is the guest's current GCM
     * profile; for Inbox, the inbox profile for the inbox domain id specified in settings. For other channels,
     * {@link Guest#getFirstProfileByChannel(Channel)} is used to choose a profile.
     */
    public final DeliveryProfile getDefaultProfileForChannel(Guest guest, Channel channel) {
        // The order is GCM, then INBOX, then any other channel. channel must not be null, since
        // equals is called on it. INBOX looks up its domain id from settings on every call.
        return channel.equals(Channel.GCM) ? guest.getCurrentGcmProfile()
                : channel.equals(
                Channel.INBOX) ? guest.getInboxProfile(SettingsProvider.getResourceByKey(settingsProvider.KEY_INBOXID)) : guest
                        .getFirstProfileByChannel(channel);
    }

}
