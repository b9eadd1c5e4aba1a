package com.evtetec.messaging.mobile.android.lib.service;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.messaging.mobile.android.lib.config.DeviceIdProvider;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;
import com.evtetec.messaging.mobile.android.lib.util.GuestWriteOperation;
import com.evtetec.messaging.mobile.android.lib.util.ObjectUtils;
import com.evtetec.messaging.mobile.android.lib.util.OutdatedGuestException;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.guest.GuestWebService;
import com.evtetec.messaging.mobile.android.lib.webService.profile.ProfileWebService;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Performs Guest related operations on the service.
 */
public class GuestService {
    // Dependencies
    public WebServiceFactory    webServiceFactory;
    public SessionHolder        sessionHolder;
    private ProfileService      profileService;
    private DeviceIdProvider    deviceIdProvider;
    private DeviceService       deviceService;
    private SettingsProvider    settingsProvider;

    // Attempts for guest write operations and profile refreshes
    private static final int NUM_ATTEMPTS = 5;

    public GuestService(WebServiceFactory webServiceFactory,
                        ProfileService profileService,
                        DeviceIdProvider deviceIdProvider,
                        DeviceService deviceService,
                        SettingsProvider settingsProvider,
                        SessionHolder sessionHolder) {
        this.webServiceFactory = webServiceFactory;
        this.profileService = profileService;
        this.deviceIdProvider = deviceIdProvider;
        this.deviceService = deviceService;
        this.settingsProvider = settingsProvider;
        this.sessionHolder = sessionHolder;
    }

    /**
     * The main {@link GuestImpl} sync point.
     * It's expected to perform a remote request only if the local {@link GuestImpl} instance is suspected of being outdated.
     * In case an actual HTTP request is being performed this method also makes sure to update local profiles with current device information.
     * Both mentioned actions are being performed non inclusively depending on if they are really needed.
     * @param externalId the {@link Guest} external identifier
     * @param forceRefresh only determines if a remote request should be performed.
     * @param ensureProfile only determines if profiles should be updated with current device information.
     * @return the locally available {@link Guest} instance.
     */
    public final GuestImpl doGetGuest(String externalId, boolean forceRefresh, boolean ensureProfile) {
        // compareAndSet consumes the changed-etag flag atomically, so one lease break triggers
        // exactly one refetch. A concurrent caller sees false and keeps the held guest unless
        // another condition holds.
        boolean leaseBroken = sessionHolder.etagChanged.compareAndSet(true, false);
        // The short-circuit means getExternalId is only read when a guest is held. Having no guest
        // counts as a changed id.
        boolean guestIdChanged = !sessionHolder.hasGuest() || !sessionHolder.getExternalId().equals(externalId);

        // The held guest expires after 4 hours (14,400,000 ms). For example, a lastUpdate 5 hours
        // old forces a remote request even when nothing else changed.
        boolean outdated = System.currentTimeMillis() - sessionHolder.lastUpdate > TimeUnit.HOURS.toMillis(4L);
        // Any one of these four conditions forces a remote request. Otherwise the cached guest is
        // returned without touching profiles.
        boolean getNewGuest = leaseBroken || guestIdChanged || forceRefresh || outdated;
        
        if (!getNewGuest) {
            // The locally held guest is still considered up to date
            Guest holdingGuest = sessionHolder.getGuest();
            return (GuestImpl) holdingGuest;
        }
        GuestWebService webService = webServiceFactory.getWebService(GuestWebService.class);

        Response<GuestImpl> response = null;
        try {
            // The etag is sent only for the held guest, so a 304 always refers to it.
            response = webService.getGuest(externalId, guestIdChanged ? null : sessionHolder.etag).execute();
        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }
        ResponseUtils.handleHttpError(response);
        // After handleHttpError, a 200 carries a new guest and etag to hold. A 304 only restarts
        // the 4 hour window. Any other code leaves the session as it was.
        if (response.raw().code() == 200) {
            // The old etag didn't match, so a new guest was returned
            GuestImpl guest = response.body();
            String etag = response.raw().headers().get("ETag");
            sessionHolder.holdGuest(guest, etag);
        } else if (response.raw().code() == 304) {
            // Not modified
            sessionHolder.lastUpdate = System.currentTimeMillis();
        }

        // Profiles are refreshed only on the remote path, never when the cached guest is returned.
        if (ensureProfile) {
            refreshGuestProfiles(NUM_ATTEMPTS);
        }

        Guest currentGuest = sessionHolder.getGuest();
        return (GuestImpl) currentGuest;
    }

    /**
     * On OutdatedGuestException this refetches the guest and recurses with one fewer retry. With
     * NUM_ATTEMPTS = 5 that gives up to 6 tries (5, 4, 3, 2, 1, 0) before UmError.
     */
    private GuestImpl refreshGuestProfiles(int numOfRetries) {
        GuestImpl guest = sessionHolder.getGuest();

        String deviceId = deviceIdProvider.getDeviceId();

        // Look for a profile previously saved for this device
        DeliveryProfile currentGcmProfileWithSavedDeviceId = null;
        // A profile counts as previously saved for this device when preferences hold a non-empty
        // record under its id plus APP_VERSION_CONCAT. The first such profile wins.
        for (DeliveryProfile profile : guest.getDeliveryProfiles()) {
            String savedRecord = deviceService.context.getSharedPreferences(deviceService.PROFILE_PREFS, Context.MODE_PRIVATE)
                    .getString(profile.getId() + deviceService.APP_VERSION_CONCAT, "");
            if (!TextUtils.isEmpty(savedRecord)) {
                currentGcmProfileWithSavedDeviceId = profile;
                break;
            }
        }

        // Order matters. The Inbox profile is created first, then the GCM profile, and the guest
        // is re-read from the session after each step because the writes change what it holds.
        try {
            // Create Inbox profile if it doesn't exist
            createInboxProfileIfGuestDoesntHaveOne();

            // Refresh the guest
            GuestImpl refreshedGuest = sessionHolder.getGuest();

            // Create a base GCM profile if there isn't one yet for this old device id or this new device id
            if (settingsProvider.hasGcmSenderId()) {
                DeliveryProfile savedGcmProfile = refreshedGuest.getProfileThatContainsDeviceId(deviceId);
                // A GCM profile is created only when neither a saved record nor a profile with the
                // current device id exists. createNewProfile throws UmError on a duplicate
                // address.
                if (currentGcmProfileWithSavedDeviceId == null && savedGcmProfile == null) {
                    createGcmProfileForGuest();
                }
            }

            // Refresh the guest
            refreshedGuest = sessionHolder.getGuest();

            // Check for a profile with an old guid (the deviceID)
            if (settingsProvider.hasGcmSenderId()) {
                // If a complete GCM profile has been found, but the endpoint
                // address still has a different device id, we will update the
                // endpoint address
                boolean sameDevice = currentGcmProfileWithSavedDeviceId != null && !currentGcmProfileWithSavedDeviceId.getDeviceId().equals(deviceId);

                // This branch runs when the saved profile's device id differs from the current
                // one. The address is rebuilt with the old applicationId and the new device id.
                if (currentGcmProfileWithSavedDeviceId != null && sameDevice) {
                    String applicationId = currentGcmProfileWithSavedDeviceId.getAddress().attributes
                            .get(AddressBuilder.Attr.applicationId.name());
                    // The rebuilt address needs the old profile's applicationId, so a profile
                    // without one stops here.
                    ObjectUtils.requireNonNull(applicationId);
                    // Update the old profile
                    ProfileOptions options = new ProfileOptions.Builder()
                                                .address(AddressBuilder.newAddress(Channel.GCM,
                                                        AddressBuilder.attr(AddressBuilder.Attr.applicationId, applicationId),
                                                        AddressBuilder.attr(AddressBuilder.Attr.deviceId, deviceId)))
                                                .build();
                    // The profile is looked up before the request, but the options are applied to
                    // it only after handleGuestWriteError returns.
                    DeliveryProfileImpl profileImpl = profileService.sessionHolder.getGuest()
                            .findProfileBy(currentGcmProfileWithSavedDeviceId.getId());
                    ProfileWebService webService = profileService.webServiceFactory.getWebService(ProfileWebService.class);
                    Response<Void> response = null;
                    try {
                        JsonObject json = options.json;
                        response = webService.updateProfile(profileService.sessionHolder.getExternalId(),
                                currentGcmProfileWithSavedDeviceId.getId(), profileService.sessionHolder.etag, json).execute();
                    } catch (IOException e) {
                        ResponseUtils.handleException(e);
                    }
                    ResponseUtils.handleGuestWriteError(response);
                    String etag = ResponseUtils.getEtag(response);
                    // The session etag is replaced only when the response carries one, so a
                    // missing header keeps the previous value.
                    if (etag != null) {
                        profileService.sessionHolder.etag = etag;
                    }
                    options.applyToProfile(profileImpl);

                    // The saved record is rewritten after the address update, so the next refresh
                    // finds this profile again.
                    deviceService.saveProfile(currentGcmProfileWithSavedDeviceId);
                }

                // Set the new GCM Profile
                refreshedGuest.setCurrentDevice(deviceId);
            }

            return sessionHolder.getGuest();
        } catch (OutdatedGuestException e) {
            if (numOfRetries > 0) {
                // Get the latest guest from mobile services
                doGetGuest(guest.externalId, true, false);

                // Retry if the threshold hasn't been reached
                refreshGuestProfiles(numOfRetries - 1);
            } else {
                // Reached only after every retry has thrown OutdatedGuestException.
                throw new UmError("Failed to refresh guest profiles!");
            }
        }
        // Reached after a retry completes, and returns whatever guest the session now holds.
        return sessionHolder.getGuest();
    }

    /**
     * If the {@code Guest} does not have an Inbox profile, and an InboxDomainID is configured,
     * then we create one automatically.
     */
    private void createInboxProfileIfGuestDoesntHaveOne() throws OutdatedGuestException {
        GuestImpl g = sessionHolder.getGuest();
        if (settingsProvider.hasInboxDomainId()) {
            // The Inbox address pairs the configured Inbox domain id with the guest's external id.
            // A profile matching the domain id counts as existing, whatever its other attributes.
            String inboxDomainId = SettingsProvider.getResourceByKey(settingsProvider.KEY_INBOXID);
            boolean hasInboxProfile = false;
            for (DeliveryProfile profile : g.deliveryProfiles) {
                if (profile.hasInboxDomainId(inboxDomainId)) {
                    hasInboxProfile = true;
                    break;
                }
            }
            if (!hasInboxProfile) {
                ProfileOptions opts = new ProfileOptions.Builder()
                                            .address(AddressBuilder.newAddress(Channel.INBOX,
                                                    AddressBuilder.attr(AddressBuilder.Attr.inboxDomainId, SettingsProvider.getResourceByKey(settingsProvider.KEY_INBOXID)),
                                                    AddressBuilder.attr(AddressBuilder.Attr.guestId, g.externalId)))
                                            .build();
                // createNewProfile sends the request and appends the profile locally. An
                // OutdatedGuestException propagates to the caller's retry.
                createNewProfile(opts);
            }
        }
    }

    /**
     * Creates a new guest on the service, holds it in the session and creates its Inbox and GCM profiles.
     */
    public final Guest createGuest(GuestOptions guestOptions) {
        GuestWebService webService = webServiceFactory.getWebService(GuestWebService.class);
        GuestImpl newGuest = new GuestImpl();

        // apply inputs to the Guest
        guestOptions.applyToGuest(newGuest);

        Response<Void> response = null;

        try {
            response = webService.createGuest(newGuest).execute();
        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }
        ResponseUtils.handleHttpError(response);
        String etag = ResponseUtils.getEtag(response);
        // The new guest's external id comes from the response. It is set before holdGuest so that
        // later doGetGuest calls compare against it and keep the held guest.
        String xId = ResponseUtils.getNewRecordId(response);
        newGuest.externalId = xId;
        sessionHolder.holdGuest(newGuest, etag);

        // Profile creation runs as a retried write. Each retry first refetches the guest
        // (forceRefresh true, ensureProfile false) so the profiles are built on the server's current
        // state.
        ResponseUtils.handleGuestWriteOperation(NUM_ATTEMPTS, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean isRetry) throws OutdatedGuestException {
                // If this is a retry, fetch the guest
                if (isRetry) {
                    doGetGuest(sessionHolder.getExternalId(), true, false);
                }

                // create the inbox profile for this guest
                createInboxProfileIfGuestDoesntHaveOne();

                // create the GCM profile for this guest
                createGcmProfileForGuest();
            }
        });

        // Returns the instance built here, not sessionHolder.getGuest().
        return newGuest;
    }

    /**
     * If a GCM sender id is configured, create a {@link DeliveryProfile} for this device.
     * Sets this device's {@link DeliveryProfile} as the current profile and saves it to the shared preferences.
     * @throws OutdatedGuestException
     */
    private GuestImpl createGcmProfileForGuest() throws OutdatedGuestException {
        // The guest is read before createNewProfile. setCurrentDevice then runs on this reference
        // after the new profile has been appended.
        GuestImpl guest = sessionHolder.getGuest();

        if(settingsProvider.hasGcmSenderId()) {
            String recordId = deviceIdProvider.getDeviceId();
            // A null device id skips profile creation, and the guest is returned unchanged.
            if(recordId != null) {
                ProfileOptions opts = new ProfileOptions.Builder()
                                            .address(AddressBuilder.newAddress(Channel.GCM,
                                                    AddressBuilder.attr(AddressBuilder.Attr.applicationId, SettingsProvider.getResourceByKey(settingsProvider.KEY_APP_ID)),
                                                    AddressBuilder.attr(AddressBuilder.Attr.deviceId, recordId)))
                                            .build();
                createNewProfile(opts);
                // The current device is set only after the profile exists locally, so
                // getCurrentGcmProfile can find it for saveProfile.
                guest.setCurrentDevice(recordId);
                deviceService.saveProfile(guest.getCurrentGcmProfile());
            }
        }

        return guest;
    }

    /**
     * Apply the {@link ProfileOptions} to a new {@code DeliveryProfile} and add it to the guest's list.
     * @param profileOpts the <code>ProfileOptions</code> to apply to the new profile
     * @throws UmError if a profile with the guest address is found
     * @throws OutdatedGuestException
     */
    private Guest createNewProfile(ProfileOptions profileOpts) throws OutdatedGuestException {
        GuestImpl g = sessionHolder.getGuest();
        DeliveryProfileImpl prof = new DeliveryProfileImpl();

        profileOpts.applyToProfile(prof);

        // Enforce guest addresses uniqueness
        for (DeliveryProfile each : g.getDeliveryProfiles()) {
            if (each.getAddress().equals(prof.address)) {
                throw new UmError("This guest already has a profile with address " + prof.address);
            }
        }

        ProfileService profileService = this.profileService;

        // Call our service to add the device
        ProfileWebService webService = profileService.webServiceFactory.getWebService(ProfileWebService.class);

        Response<Void> response = null;

        try {
            response = webService.addNewProfile(profileService.sessionHolder.getExternalId(),
                    profileService.sessionHolder.etag, prof).execute();
        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }

        ResponseUtils.handleGuestWriteError(response);

        String etag = ResponseUtils.getEtag(response);

        if (etag != null) {
            profileService.sessionHolder.etag = etag;
        }

        // The new profile's id is taken from the response, not chosen locally.
        String XID = ResponseUtils.getNewRecordId(response);
        prof.id = XID;

        // Add the profile to the Guest
        g = sessionHolder.getGuest();
        if (g.deliveryProfiles == null) {
            g.deliveryProfiles = new ArrayList<>();
        }
        g.deliveryProfiles.add(prof);
        return sessionHolder.getGuest();
    }

    public final Guest createNewProfileHandleOutdated(final ProfileOptions profileOpts) {
        ResponseUtils.handleGuestWriteOperation(NUM_ATTEMPTS, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean isRetry) throws OutdatedGuestException {
                // The first attempt may use the cached guest. A retry forces a refetch before the
                // profile is created again.
                doGetGuest(sessionHolder.getExternalId(), isRetry, true);
                createNewProfile(profileOpts);
            }
        });

        return sessionHolder.getGuest();
    }

    /**
     * Enable or disable a specific profile
     * @param profileId the id of the profile to enable/disable
     * @param enabled the new state to set the profile to
     */
    public final void setProfileEnabledHandleOutdated(final String profileId, final boolean enabled) {
        ResponseUtils.handleGuestWriteOperation(NUM_ATTEMPTS, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean isRetry) throws OutdatedGuestException {
                doGetGuest(sessionHolder.getExternalId(), isRetry, true);
                ProfileWebService webService = profileService.webServiceFactory.getWebService(ProfileWebService.class);
                GuestImpl guest = profileService.sessionHolder.getGuest();
                // A request is sent only when the profile's enabled state differs from the
                // requested one, so repeating a call is a no-op.
                if (guest.findProfileBy(profileId).enabled != enabled) {
                    Response<?> response = null;
                    try {
                        if (enabled) {
                            response = webService.enableProfile(guest.externalId, profileId,
                                    profileService.sessionHolder.etag).execute();
                            ResponseUtils.handleGuestWriteError(response);
                            // The local flag changes only after handleGuestWriteError returns for
                            // the response.
                            guest.enableDisableProfile(profileId, true);
                        } else {
                            response = webService.disableProfile(guest.externalId, profileId,
                                    profileService.sessionHolder.etag).execute();
                            ResponseUtils.handleGuestWriteError(response);
                            guest.enableDisableProfile(profileId, false);
                        }
                    } catch (IOException e) {
                        ResponseUtils.handleException(e);
                    }
                    String etag = ResponseUtils.getEtag(response);
                    if (etag != null) {
                        profileService.sessionHolder.etag = etag;
                    }
                }
            }
        });
    }

    /**
     * If a {@link Subscription} does not yet exist on a {@link DeliveryProfile} for the recipientList,
     * we create a new subscription.
     * Alternatively, if there already exists an inactive subscription, we reactivate it.
     *
     * @param recipientListId the list to subscribe on
     * @param profileId the profile Id to attach the new subscription
     */
    public final void subscribe(final String recipientListId, final String profileId) {
        final GuestWebService webService = webServiceFactory.getWebService(GuestWebService.class);
        ResponseUtils.handleGuestWriteOperation(NUM_ATTEMPTS, new GuestWriteOperation() {

            @Override
            public void doWrite(boolean isRetry) throws OutdatedGuestException {
                GuestImpl guest = doGetGuest(sessionHolder.getExternalId(), isRetry, true);
                DeliveryProfileImpl deliveryProfile = guest.findProfileBy(profileId);

                // find the recipientList
                Subscription lostSubscription = null;
                // Only the first membership for the list is considered. An existing enabled
                // membership needs no request.
                for (Subscription membership : deliveryProfile.memberships) {
                    if (membership.recipientListId.equals(recipientListId)) {
                        lostSubscription = membership;
                        break;
                    }
                }

                if (lostSubscription != null) {
                    if (!lostSubscription.enabled) {
                        // Re-enabling runs as its own retried write operation nested inside this
                        // one.
                        enableDeliveryProfileMembershipListForGuestId(profileId, recipientListId);
                    }
                } else {
                    lostSubscription = new Subscription();
                    lostSubscription.recipientListId = recipientListId;
                    lostSubscription.enabled = true;
                    // The subscription date uses the device clock in milliseconds.
                    lostSubscription.subscriptionDate = new Date().getTime();
                    try {
                        Response<Void> response = webService.subscribeToList(sessionHolder.getExternalId(), profileId,
                                recipientListId, sessionHolder.etag, lostSubscription).execute();
                        ResponseUtils.handleGuestWriteError(response);
                        String etag = ResponseUtils.getEtag(response);
                        if (etag != null) {
                            sessionHolder.etag = etag;
                        }
                    } catch (IOException e) {
                        ResponseUtils.handleException(e);
                    }
                    // Add the new subscription to the local list
                    deliveryProfile.memberships.add(lostSubscription);
                }
            }
        });
    }

    /**
     * If a {@link Subscription} exists, delete it.
     */
    public final void unsubscribe(final String recipientListId, final String deliveryProfileId) {
        // the profile id is required
        ObjectUtils.requireNonNull(deliveryProfileId);
        final GuestWebService webService = webServiceFactory.getWebService(GuestWebService.class);
        ResponseUtils.handleGuestWriteOperation(NUM_ATTEMPTS, new GuestWriteOperation() {

            @Override
            public void doWrite(boolean isRetry) throws OutdatedGuestException {
                GuestImpl guest = doGetGuest(sessionHolder.getExternalId(), isRetry, true);
                DeliveryProfileImpl profileImpl = guest.findProfileBy(deliveryProfileId);
                // The membership is removed inside this for-each. This is only possible because
                // the loop breaks right after, before the iterator advances.
                for (Subscription membership : profileImpl.memberships) {
                    if (membership.recipientListId.equals(recipientListId)) {
                        try {
                            Response<Void> response = webService.unsubscribeFromList(sessionHolder.getExternalId(),
                                    deliveryProfileId, recipientListId, sessionHolder.etag).execute();
                            ResponseUtils.handleGuestWriteError(response);
                            String etag = ResponseUtils.getEtag(response);
                            if (etag != null) {
                                sessionHolder.etag = etag;
                            }
                        } catch (IOException e) {
                            ResponseUtils.handleException(e);
                        }
                        // if that was successful we should remove it from our list
                        Subscription subscription = null;
                        for (Subscription subscriptionIt : profileImpl.memberships) {
                            String currentRecipientListId = subscriptionIt.recipientListId;
                            // The null check lets memberships without a list id be skipped instead
                            // of throwing.
                            if (currentRecipientListId != null && currentRecipientListId.equals(recipientListId)) {
                                subscription = subscriptionIt;
                                break;
                            }
                        }
                        if (subscription != null) {
                            profileImpl.memberships.remove(subscription);
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * If a subscription exists for list and profile, and the subscription is disabled, we enable it.
     */
    public final void enableDeliveryProfileMembershipListForGuestId(final String deliverProfileId, final String recipientListId) {
        ResponseUtils.handleGuestWriteOperation(NUM_ATTEMPTS, new GuestWriteOperation() {

            @Override
            public void doWrite(boolean isRetry) throws OutdatedGuestException {
                GuestImpl guest = doGetGuest(sessionHolder.getExternalId(), isRetry, true);

                GuestWebService webService = webServiceFactory.getWebService(GuestWebService.class);
                DeliveryProfileImpl profile = guest.findProfileBy(deliverProfileId);
                Subscription subscription = profile.getMembership(recipientListId);
                if (subscription == null) {
                    // A missing subscription is an error here. Creating one is left to subscribe.
                    throw new UmError("No subscription exists for list " + recipientListId + " for profile " + deliverProfileId);
                }

                // An already enabled subscription sends no request.
                if (subscription.enabled) {
                    return;
                } else {
                    try {
                        Response<Void> response = webService.enableGuestProfileMembershipList(
                                sessionHolder.getExternalId(), deliverProfileId, recipientListId, sessionHolder.etag).execute();
                        ResponseUtils.handleGuestWriteError(response);
                        String etag = ResponseUtils.getEtag(response);
                        if (etag != null) {
                            sessionHolder.etag = etag;
                        }
                        // Set only when handleGuestWriteError returns without throwing.
                        subscription.enabled = true;
                    } catch (IOException e) {
                        ResponseUtils.handleException(e);
                    }
                }
            }
        });
    }
}
