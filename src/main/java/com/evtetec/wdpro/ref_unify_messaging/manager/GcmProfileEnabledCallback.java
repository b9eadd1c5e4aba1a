/*
 * Runs once a disabled GCM delivery profile has been enabled. It then records the swid and brings
 * the profile's list subscriptions and language in line with what SwidSubscribeCallback asked for.
 * It reads swid, featureList and language through outer.outer, the SwidSubscribeCallback behind
 * the SwidGuestSelectedCallback that created it. Memberships come from the guest object captured
 * before enabling. Each unsubscribe, subscribe and language update is sent without waiting for the
 * others, and a failed enable does nothing.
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

final class GcmProfileEnabledCallback implements Callback {
    final SwidGuestSelectedCallback outer;
    final Guest guest;

    GcmProfileEnabledCallback(SwidGuestSelectedCallback outer, Guest guest) {
        this.outer = outer;
        this.guest = guest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The swid is committed to the persisted set before any list call is sent, so it stays
        // recorded whatever those asynchronous calls return.
        outer.outer.guestManager.handleSwid(outer.outer.swid, true);
        GuestManager guestManager = outer.outer.guestManager;
        List deliveriesList = outer.outer.featureList;
        String language = outer.outer.language;

        List<String> olRecipientListIds = new ArrayList<String>();
        if (guest != null) {
            DeliveryProfile currentProfile = guest.getCurrentGcmProfile();
            if (currentProfile != null) {
                // getIdentifier resolves the appId string resource by name in the app's own
                // package, and the result is compared with the profile address's applicationId
                // attribute.
                String applicationId = guestManager.context.getString(guestManager.context.getResources().getIdentifier("appId", "string", guestManager.context.getPackageName()));
                Map<String, String> address = currentProfile.getAddress().attributes;

                // only handle profiles created by the same application
                if ((address.get(AddressBuilder.Attr.applicationId.name())).equals(applicationId)) {
                    // Diff online list with local list
                    List<Subscription> subscriptions = currentProfile.getMemberships();

                    // A profile from another application leaves this list empty, so every
                    // featureList entry is subscribed below and nothing is unsubscribed.
                    for (Subscription subscription : subscriptions) {
                        String listId = subscription.recipientListId;
                        olRecipientListIds.add(listId);
                    }
                }
            }
        }

        // unsubscribe from recipientLists which are not in the list handed over.
        for (String olRecipientListId : olRecipientListIds) {
            // Example: online lists [A, B] and featureList [B, C] unsubscribe A here and subscribe
            // C below, and leave B alone.
            if (!deliveriesList.contains(olRecipientListId)) {
                guestManager.umGuestManager.unsubscribeFromList(olRecipientListId, new ListUnsubscribeCallback(guestManager, olRecipientListId));
            }
        }

        // subscribe to recipient lists, not already contained in the members of the gcm profile
        for (String newRecipientListId : (List<String>) deliveriesList) {
            if (!olRecipientListIds.contains(newRecipientListId)) {
                new StringBuilder("subscribing to ").append(newRecipientListId).append(" recipientList");

                guestManager.umGuestManager.subscribeToList(newRecipientListId, new ListSubscribeCallback(guestManager, newRecipientListId));
            }
        }

        // The wanted language is compared with the preference on the captured guest. A null
        // language skips the update, and an equal one sends nothing.
        String onlineLanguage = guest.getLanguagePref();
        if (language != null && !language.equals(onlineLanguage)) {
            GuestOptions.Builder builder = new GuestOptions.Builder();
            builder.json.addProperty("languagePref", language);
            GuestOptions options = builder.build();
            Callback<Guest> updateCallback = new LanguageUpdateCallback(guestManager);
            guestManager.umGuestManager.updateGuest(options, updateCallback);
        }
    }

    @Override
    public final void onFailure(UmError error) {
    }
}
