/*
 * Continues SwidSubscribeCallback once the guest for its swid is resolved. It makes sure the
 * guest's current GCM profile is enabled, records the swid, and syncs the profile's list
 * memberships and language with featureList and language. A disabled profile is enabled first and
 * GcmProfileEnabledCallback does the rest, while an enabled profile is synced here directly. A
 * guest without a GCM profile gets no further calls, and its swid is not recorded.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SwidGuestSelectedCallback implements Callback {
    /**
     * outer supplies guestManager, swid, featureList and language, and GcmProfileEnabledCallback
     * also reaches them through this object.
     */
    final SwidSubscribeCallback outer;

    SwidGuestSelectedCallback(SwidSubscribeCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess(Object obj) {
        Guest guestPosted = (Guest) obj;
        DeliveryProfile gcmProfile = guestPosted.getCurrentGcmProfile();

        if (gcmProfile != null) {

            // A disabled profile is enabled first. The remaining steps run in GcmProfileEnabledCallback
            // only if enabling succeeds.
            if (!gcmProfile.isEnabled()) {
                outer.guestManager.umGuestManager.enableProfile(gcmProfile.getId(), new GcmProfileEnabledCallback(this, guestPosted));

            } else {

                // The swid is recorded in the persisted set only once the profile is known to be
                // enabled.
                outer.guestManager.handleSwid(outer.swid, true);
                GuestManager guestManager = outer.guestManager;
                List recipientList = outer.featureList;
                String language = outer.language;

                List<String> olRecipientListIds = new ArrayList<String>();
                if (guestPosted != null) {
                    DeliveryProfile currentProfile = guestPosted.getCurrentGcmProfile();
                    if (currentProfile != null) {
                        // appId comes from the app's string resources and must equal the profile
                        // address's applicationId attribute for its memberships to count.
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
                    // Example: memberships [A, B] with featureList [B, C] unsubscribe A and
                    // subscribe C, and B stays. A profile from another app contributes no ids, so
                    // nothing is unsubscribed.
                    if (!recipientList.contains(olRecipientListId)) {
                        guestManager.umGuestManager.unsubscribeFromList(olRecipientListId, new ListUnsubscribeCallback(guestManager, olRecipientListId));
                    }
                }

                // subscribe to recipient lists, not already contained in the sub-list of the gcm profile
                for (String newRecipientListId : (List<String>) recipientList) {
                    if (!olRecipientListIds.contains(newRecipientListId)) {
                        new StringBuilder("subscribing to ").append(newRecipientListId).append(" recipientList");

                        // Subscriptions and unsubscriptions are sent without waiting for one
                        // another, so this code sets no order between them on the server.
                        guestManager.umGuestManager.subscribeToList(newRecipientListId, new ListSubscribeCallback(guestManager, newRecipientListId));
                    }
                }

                // update language if necessary
                String onlineLanguage = guestPosted.getLanguagePref();
                // A null language leaves the preference alone. Otherwise the update is sent only
                // when it differs from the online value under String.equals.
                if (language != null && !language.equals(onlineLanguage)) {
                    GuestOptions.Builder builder = new GuestOptions.Builder();
                    builder.json.addProperty("languagePref", language);
                    GuestOptions options = builder.build();
                    Callback<Guest> updateCallback = new LanguageUpdateCallback(guestManager);
                    guestManager.umGuestManager.updateGuest(options, updateCallback);
                }
            }
        }
    }

    @Override
    public final void onFailure(UmError ex) {
        // A failed resolution stops the chain here: the swid is not recorded and nothing else is
        // notified.
        new StringBuilder("onFailure - checkAndSelectGuest ").append(ex != null ? ex.getMessage() : "");
    }
}
