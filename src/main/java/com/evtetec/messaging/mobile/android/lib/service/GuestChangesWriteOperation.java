/*
 * Applies a set of guest field changes as one write that can be retried. It loads the session
 * guest and compares each field named in the change JSON with the guest's current value. Only when
 * at least one differs does it send the whole change JSON to the guest web service. After that
 * request it stores any returned ETag in the session holder and then copies the changes onto the
 * local guest, so an unchanged guest causes neither a request nor a local edit.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.util.GuestWriteOperation;
import com.evtetec.messaging.mobile.android.lib.util.ObjectUtils;
import com.evtetec.messaging.mobile.android.lib.util.OutdatedGuestException;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.webService.guest.GuestWebService;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;

import retrofit2.Response;

/**
* A generic GuestWriteOperation to alter and update changes to the local guest.
*
* This operation stores all the desired changes to the guest in {@code changes},
* applies them to the guest and update their state to the backend.
*/
public class GuestChangesWriteOperation implements GuestWriteOperation {

    final GuestService guestService;
    final GuestOptions changes;

    /**
     * @param guestService a reference to the guest service that will apply the operation
     * @param changes the set of changes to apply to the guest
     */
    public GuestChangesWriteOperation(GuestService guestService, GuestOptions changes) {
        this.guestService = guestService;
        this.changes = changes;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void doWrite(boolean isRetry) throws OutdatedGuestException {
        // Passing isRetry as forceRefresh makes a retry refetch the guest from the service instead
        // of reusing the held copy. Passing ensureProfile as true also brings the device profiles
        // up to date before the comparison.
        GuestImpl guest = guestService.doGetGuest(guestService.sessionHolder.getExternalId(), isRetry, true);


        // Only keys present in the change JSON are compared, so a key left out never triggers an
        // update even if its getter returns something else. Tags compare as sets, with null
        // treated as empty: guest tags [a, b] against changes [b, a, a] give equal sets, so tags
        // alone trigger no request.
        boolean needToUpdateGuestOnRemote = (changes.json.has("tags") && !(
            guest.tags == null ? Collections.<String>emptySet() : new HashSet(guest.tags))
            .equals(changes.getTags() == null ? Collections.<String>emptySet() : new HashSet(changes.getTags()))) ||

            (changes.json.has("languagePref") && !ObjectUtils.equals(guest.languagePref, changes.getLanguagePref())) ||

            (changes.json.has("buProperties") && !ObjectUtils.equals(guest.buProperties, changes.getBuProperties())) ||

            (changes.json.has("externalId") && !ObjectUtils.equals(guest.externalId, changes.getExternalId())) ||

            (changes.json.has("externalIdType") && !ObjectUtils.equals(guest.externalIdType, changes.getExternalIdType())) ||

            (changes.json.has("buCreativeLabel") && !ObjectUtils.equals(guest.buCreativeLabel, changes.getBuCreativeLabel()));

        if (needToUpdateGuestOnRemote) {
            GuestWebService guestWebService = guestService.webServiceFactory.getWebService(GuestWebService.class);

            try {
                JsonObject json = changes.json;
                // The held ETag goes with the request. The response ETag replaces it only when one
                // is present; otherwise the old one is kept.
                Response<Void> response = guestWebService.updateGuest(guestService.sessionHolder.getExternalId(),
                        guestService.sessionHolder.etag, json).execute();
                ResponseUtils.handleGuestWriteError(response);
                String responseETag = ResponseUtils.getEtag(response);
                if (responseETag != null) {
                    guestService.sessionHolder.etag = responseETag;
                }
            } catch (IOException e) {
                ResponseUtils.handleException(e);
            }
            changes.applyToGuest(guest);
        }
    }
}
