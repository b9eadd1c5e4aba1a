package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;

/**
 * Guest operations. Every call is asynchronous and reports through its Callback: a Guest for
 * lookups and registrations, Void for subscription and profile changes. Most calls act on the
 * current guest.
 */
public interface UmGuestManager {

    /**
     * Gets the current guest
     *
     * @param callback The callback that returns the guest
     */
    void getGuest(Callback<Guest> callback);

    /**
     * Updates the current guest
     *
     * @param guestOptions The options to update the current guest with
     * @param callback     The callback that returns the guest
     */
    void updateGuest(GuestOptions guestOptions, Callback<Guest> callback);

    /**
     * Registers a guest id.
     *
     * @param guestId  The guest id to register
     * @param callback The callback that returns the complete guest
     */
    void registerGuestById(String guestId, Callback<Guest> callback);

    /**
     * Selects a guest.
     *
     * @param guestId  The guest id to select
     * @param callback The callback that returns the complete guest
     */
    void selectGuest(String guestId, Callback<Guest> callback);

    /**
     * Registers a guest by swid.
     *
     * @param swid     The swid of the guest
     * @param callback The callback that returns the complete guest
     */
    void registerGuestWithSwid(String swid, Callback<Guest> callback);

    /**
     * Subscribe the guest to the specific list
     *
     * @param listId   The id of the list to subscribe the guest to
     * @param callback The callback
     */
    void subscribeToList(String listId, Callback<Void> callback);

    /**
     * Subscribe to list in specific profile
     *
     * @param listId   The id of the list to subscribe the guest to
     * @param profile  The id of the profile to subscribe the list with
     * @param callback The callback
     */
    void subscribeToList(String listId, String profile, Callback<Void> callback);

    /**
     * Unsubscribe the guest from the specific list
     *
     * @param listId   The id of the list to unsubscribe the guest from
     * @param callback The callback
     */
    void unsubscribeFromList(String listId, Callback<Void> callback);

    /**
     * Disables delivery profile
     *
     * @param profile  The delivery profile to disable
     * @param callback The callback
     */
    void disableProfile(String profile, Callback<Void> callback);

    /**
     * Enable delivery profile.
     *
     * @param profile  The delivery profile to enable
     * @param callback The callback
     */
    void enableProfile(String profile, Callback<Void> callback);

    /**
     * Unlike enableProfile, this names the guest explicitly by guestId instead of acting on the
     * current guest, and enables the given delivery profile's membership for that guest.
     */
    void enableDeliveryProfileMembershipListForGuestId(String profile, String guestId, Callback<Void> callback);

    /**
     * Counterpart to the method above. It disables the delivery profile membership for the given
     * guestId instead of acting on the current guest.
     */
    void disableDeliveryProfileMembershipListForGuestId(String profile, String guestId, Callback<Void> callback);
}
