/*
 * Syncs an already selected guest's GCM list memberships and language preference with the lists
 * and language given to the constructor. On success it collects the recipient list ids of the
 * guest's current GCM profile, but only when that profile's address names this application's
 * appId. It then unsubscribes ids missing from recipientList and subscribes ids missing online.
 * Unlike the swid paths, it neither enables the profile nor touches the stored swids, and it
 * accepts a null guest. onFailure passes nothing on.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists to be managed for existing Guest.
 */
public final class GuestListsSyncCallback implements com.evtetec.messaging.mobile.android.lib.manager.Callback {
    final GuestManager guestManager;
    /**
     * recipientList is the full set of list ids the guest should end up subscribed to. Any online
     * list missing from it is dropped.
     */
    final List recipientList;
    /**
     * language is the wanted languagePref. A null value leaves the online preference unchanged.
     */
    final String language;

    public GuestListsSyncCallback(GuestManager guestManager, List recipientList, String language) {
        this.guestManager = guestManager;
        this.recipientList = recipientList;
        this.language = language;
    }

    @Override
    public final void onSuccess(Object obj) {
        Guest guestPosted = (Guest) obj;

        List<String> olRecipientListIds = new ArrayList<>();
        if (guestPosted != null) {
            DeliveryProfile currentProfile = guestPosted.getCurrentGcmProfile();
            if (currentProfile != null) {
                // appId is resolved by name from the app's own string resources and must equal the
                // profile address's applicationId attribute for the memberships to count.
                String applicationId = guestManager.context.getString(guestManager.context.getResources().getIdentifier("appId", "string", guestManager.context.getPackageName()));
                Map<String, String> address = currentProfile.getAddress().attributes;

                // only handle profiles created by the same application
                if ((address.get(AddressBuilder.Attr.applicationId.name())).equals(applicationId)) {
                    // collect the lists the profile is subscribed to
                    List<Subscription> subscriptions = currentProfile.getMemberships();

                    for (Subscription subscription : subscriptions) {
                        String listId = subscription.recipientListId;
                        olRecipientListIds.add(listId);
                    }
                }
            }
        }

        // unsubscribe from recipientLists which are not in the list handed over.
        for (String olRecipientListId : olRecipientListIds) {
            // Each unsubscribe and subscribe is sent without waiting for the others. Their
            // outcomes only reach ListUnsubscribeCallback and ListSubscribeCallback.
            if (!recipientList.contains(olRecipientListId)) {
                guestManager.umGuestManager.unsubscribeFromList(olRecipientListId, new ListUnsubscribeCallback(guestManager, olRecipientListId));
            }
        }

        // subscribe to recipient lists, not already contained in the sub-list of the gcm profile
        for (String newRecipientListId : (List<String>) recipientList) {
            // Example: with online [A, B] and recipientList [B, C], A is unsubscribed above, C is
            // subscribed here and B is untouched. An empty recipientList unsubscribes every
            // collected list.
            if (!olRecipientListIds.contains(newRecipientListId)) {
                new StringBuilder("subscribing to ").append(newRecipientListId).append(" recipientList");

                guestManager.umGuestManager.subscribeToList(newRecipientListId, new ListSubscribeCallback(guestManager, newRecipientListId));
            }
        }

        // update language if necessary
        String onlineLanguage = guestPosted != null ? guestPosted.getLanguagePref() : null;
        // With a null guest, onlineLanguage is null, so any non-null language triggers an update.
        if (language != null && !language.equals(onlineLanguage)) {
            GuestOptions.Builder builder = new GuestOptions.Builder();
            builder.json.addProperty("languagePref", language);
            GuestOptions options = builder.build();
            com.evtetec.messaging.mobile.android.lib.manager.Callback<Guest> updateCallback = new LanguageUpdateCallback(guestManager);
            guestManager.umGuestManager.updateGuest(options, updateCallback);
        }
    }

    @Override
    public final void onFailure(UmError ex) {
        new StringBuilder("onFailure - checkAndSelectGuest ").append(ex != null ? ex.getMessage() : "");
    }
}
