/*
 * Passes its options unchanged to the guest service's outdated-handling profile creation and
 * returns that result. The caller assigns guestManager and options first, because the
 * null-callback constructor leaves them unset.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class CreateProfileFromOptionsTask extends Task {
    GuestManager guestManager;
    ProfileOptions options;

    @Override
    public final Object execute() {
         return guestManager.guestService.createNewProfileHandleOutdated(options);
    }

    protected CreateProfileFromOptionsTask() {
        super(null);
    }
}
