/*
 * Creates a delivery profile from the given ProfileOptions through the guest service's
 * outdated-handling create call. guestManager and profile must be assigned before execute, as the
 * constructor sets neither.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class CreateNamedProfileTask extends Task {
    GuestManager guestManager;
    ProfileOptions profile;

    @Override
    public final Object execute() {
        return guestManager.guestService.createNewProfileHandleOutdated(profile);
    }

    protected CreateNamedProfileTask() {
        super(null);
    }
}
