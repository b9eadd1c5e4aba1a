/*
 * Disables one list subscription on one of the guest's delivery profiles, as a write that can be
 * retried. It loads the session guest, refetching it on a retry, then finds the profile by id and
 * that profile's membership for the list. It fails with UmError if either is missing. A
 * subscription that is already disabled is left alone and no request is sent. Otherwise it calls
 * the disable endpoint with the held ETag, keeps any returned ETag and marks the local
 * subscription disabled.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.util.GuestWriteOperation;
import com.evtetec.messaging.mobile.android.lib.util.OutdatedGuestException;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.webService.guest.GuestWebService;

import java.io.IOException;

import retrofit2.Response;

public class ProfileMembershipDisableOperation implements GuestWriteOperation {

    final GuestService guestService;
    final String deliverProfileId;
    final String listId;

    public ProfileMembershipDisableOperation(GuestService guestService, String deliverProfileId, String listId) {
        this.guestService = guestService;
        this.deliverProfileId = deliverProfileId;
        this.listId = listId;
    }

    @Override
    public void doWrite(boolean isRetry) throws OutdatedGuestException {
        // isRetry doubles as forceRefresh, so a retry after an outdated write reloads the guest
        // and its ETag before the profile lookup.
        GuestImpl guest = guestService.doGetGuest(guestService.sessionHolder.getExternalId(), isRetry, true);

        GuestWebService webService = guestService.webServiceFactory.getWebService(GuestWebService.class);
        DeliveryProfileImpl profile = guest.findProfileBy(deliverProfileId);
        if (profile == null) {
            throw new UmError("No profile exists for id " + deliverProfileId);
        }
        Subscription subscription = profile.getMembership(listId);
        if (subscription == null) {
            throw new UmError("No subscription exists for list " + listId + " for profile " + deliverProfileId);
        }

        // Returning early means that repeating the operation on a subscription that is already
        // disabled sends no request.
        if (!subscription.enabled) {
            return;
        } else {
            try {
                Response<Void> response = webService.disableGuestProfileMembershipList(
                        guestService.sessionHolder.getExternalId(), deliverProfileId, listId,
                        guestService.sessionHolder.etag).execute();
                ResponseUtils.handleGuestWriteError(response);
                String etag = ResponseUtils.getEtag(response);
                if (etag != null) {
                    guestService.sessionHolder.etag = etag;
                }
            } catch (IOException e) {
                ResponseUtils.handleException(e);
            }
            // The local flag is cleared after the disable call, so the held guest matches the
            // update without a refetch.
            subscription.enabled = false;
        }
    }
}
