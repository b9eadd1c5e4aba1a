/*
 * Creates an inbox-channel delivery profile for the selected guest, addressed by an inbox domain
 * ID and the guest's external ID, through the guest service's outdated-handling create call. Both
 * fields must be set before execution.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;

class CreateInboxProfileTask extends Task {
    GuestManager guestManager;
    String inboxDomainId;

    @Override
    public final Object execute() {
        // A selected guest is needed here, since its external ID becomes part of the address.
        ProfileOptions options = new ProfileOptions.Builder().address(
                AddressBuilder.newAddress(Channel.INBOX,
                        AddressBuilder.attr(AddressBuilder.Attr.inboxDomainId, inboxDomainId),
                        AddressBuilder.attr(AddressBuilder.Attr.guestId, guestManager.getCurrentGuest().getExternalId()))).build();

        return guestManager.guestService.createNewProfileHandleOutdated(options);
    }

    protected CreateInboxProfileTask() {
        super(null);
    }
}
