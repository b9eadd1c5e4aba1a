/*
 * Returns the result of creating a delivery profile from options through the guest service, the
 * same call the other create tasks make. The caller assigns both fields before execution.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class CreateProfileTask extends Task {

    GuestManager guestManager;
    ProfileOptions options;

    @Override
    public final Object execute() {
        return guestManager.guestService.createNewProfileHandleOutdated(options);
    }

    protected CreateProfileTask() {
        super(null);
    }
}
