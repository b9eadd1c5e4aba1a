/*
 * Deletes a guest by ID through the guest web service, then deselects that guest if it is the
 * session's current one. Deselection runs through the executor's guest deselection task. The
 * hasGuest check comes first, so the current guest's ID is read only when the session holds a
 * guest.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.evtetec.messaging.mobile.android.lib.webService.guest.GuestWebService;

import java.io.IOException;

class DeleteGuestTask extends Task {

    GuestManager guestManager;
    String guestId;

    @Override
    public final Object execute() {
        return doDeleteGuest();
    }

    private Void doDeleteGuest() {
        GuestWebService guestWebService = guestManager.guestService.webServiceFactory.getWebService(GuestWebService.class);
        try {
            // The request runs synchronously through execute; HTTP error responses go to
            // handleHttpError and I/O failures go to handleException.
            ResponseUtils.handleHttpError(guestWebService.deleteGuest(guestId).execute());
        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }

        // deselect the deleted guest if it is the currently selected one
        if (guestManager.sessionService.sessionHolder.hasGuest()
                && guestId.equals(guestManager.getCurrentGuest().getExternalId())) {
            UmLog.apiCall("deselectGuest");
            guestManager.taskExecutor.runGuestDeselectionTask();
        }
        return null;
    }

    protected DeleteGuestTask() {
        super(null);
    }

}
