package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.model.guest.ExternalIdType;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;
import com.evtetec.messaging.mobile.android.lib.service.GuestChangesWriteOperation;
import com.evtetec.messaging.mobile.android.lib.service.GuestService;
import com.evtetec.messaging.mobile.android.lib.service.GuestSessionService;
import com.evtetec.messaging.mobile.android.lib.service.ProfileMembershipDisableOperation;
import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.util.DefaultProfileSelector;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

/**
 * Implements the core UM API, including guest selection and management,
 * and delivery profile configuration.
 *
 * All of the methods here, with the exception of selectGuest(), will operate on the Guest
 * that is currently selected via the selectGuest() method. Most calls to this class
 * should normally occur following a successful call to selectGuest(). The exception
 * to this is the registerGuestById() and registerGuestWithSwid() methods which can be
 * invoked when no guest is selected.
 */
public class GuestManager implements UmGuestManager {

    /**
     * These fields are package-private so the task classes in this package can reach them
     * directly.
     */
    TaskPreExecutor taskExecutor;
    GuestService guestService;
    DefaultProfileSelector defaultProfileSelector;
    GuestSessionService sessionService;

    public GuestManager(final TaskPreExecutor taskExecutor,
                 final GuestService guestService,
                 final GuestSessionService sessionService,
                 DefaultProfileSelector defaultProfileSelector) {
        this.taskExecutor = taskExecutor;
        this.guestService = guestService;
        this.sessionService = sessionService;
        this.defaultProfileSelector = defaultProfileSelector;
    }

    /**
     * Returns the guest held by the current session.
     */
    Guest getCurrentGuest() {
        // Callers dereference the result directly, so they assume a guest is selected.
        return sessionService.sessionHolder.getGuest();
    }

    /**
     * Selects the guest with the given ID. Subsequent guest operations of this class,
     * such as getGuest(), updateGuest(), subscribeToList(), unsubscribeFromList(),
     * enableProfile() and disableProfile(), operate on the selected guest.
     */
    @Override
    public final void selectGuest(String guestId, Callback<Guest> callback) {
        UmLog.apiCall("selectGuest " + guestId);
        // Selection goes through its own executor path rather than a Task.
        taskExecutor.runGuestSelectionTask(guestId, callback);
    }

    @Override
    public final void getGuest(Callback<Guest> callback) {
        UmLog.apiCall("getGuest");
        taskExecutor.runGuestTask(new Task(callback) {
            @Override
            public final Object execute() {
                return guestService.doGetGuest(getCurrentGuest().getExternalId(), false, true);
            }
        });
    }

    /**
     * Registers a new guest with the supplied options.
     */
    private void registerGuest(final GuestOptions options, Callback<Guest> callback) {
        UmLog.apiCall("registerGuestBy");
        // Uses runTask, not runGuestTask. This is why registration works with no guest selected.
        taskExecutor.runTask(new Task(callback) {
            @Override
            public final Object execute() {
                return guestService.createGuest(options);
            }
        });
    }

    /**
     * Registers a new guest with the supplied ID.
     * The callback receives the registered Guest.
     */
    @Override
    public final void registerGuestById(String guestId, Callback<Guest> callback) {
        UmLog.apiCall("registerGuestById");
        // The external ID is the only option set.
        registerGuest(new GuestOptions.Builder().externalId(guestId).build(), callback);
    }

    /**
     * Registers a new guest with the supplied SWID.
     * The callback receives the registered Guest.
     */
    @Override
    public final void registerGuestWithSwid(String swid, Callback<Guest> callback) {
        UmLog.apiCall("registerGuestWithSwid");
        GuestOptions.Builder builder = new GuestOptions.Builder().externalId(swid);
        // This is the only difference from registerGuestById: externalIdType is set to the enum
        // name SWID.
        builder.json.addProperty("externalIdType", ExternalIdType.SWID.name());
        registerGuest(builder.build(), callback);
    }

    /**
     * Updates and returns the guest's account information.
     */
    @Override
    public final void updateGuest(final GuestOptions changes, Callback<Guest> callback) {
        UmLog.apiCall("updateGuest");
        taskExecutor.runGuestTask(new Task(callback) {
            @Override
            public final Object execute() {
                // The write's result is discarded. The callback instead gets the guest re-read
                // from the session holder after the write.
                ResponseUtils.handleGuestWriteOperation(5, new GuestChangesWriteOperation(guestService, changes));
                return guestService.sessionHolder.getGuest();
            }
        });
    }

    /**
     * Enables the specified delivery profile for the current guest.
     */
    @Override
    public final void enableProfile(final String profileId, Callback<Void> callback) {
        setProfileEnabled(profileId, true, callback);
    }

    /**
     * Disables the specified delivery profile for the current guest.
     */
    @Override
    public final void disableProfile(final String profileId, Callback<Void> callback) {
        setProfileEnabled(profileId, false, callback);
    }

    /**
     * Shared by enableProfile and disableProfile.
     */
    private void setProfileEnabled(final String profileId, final boolean enabled, Callback<Void> callback) {
        UmLog.apiCall("setProfileEnabled for profile " + profileId + ", enabled = " + enabled);
        taskExecutor.runGuestTask(new Task(callback) {
            @Override
            public final Object execute() {
                // Fails with UmError before any service call when the ID is not one of the current
                // guest's profiles.
                if (getCurrentGuest().findProfileBy(profileId) == null) {
                    throw new UmError("No profile exists with ID " + profileId + " for the current guest.");
                }
                guestService.setProfileEnabledHandleOutdated(profileId, enabled);
                return null;
            }

        });
    }

    /**
     * Subscribes the specified list to the current guest's current GCM profile.
     */
    @Override
    public final void subscribeToList(final String buListId, Callback<Void> callback) {
        UmLog.apiCall("subscribeToList");
        taskExecutor.runGuestTask(new Task(callback) {
            @Override
            public final Object execute() {
                // A null profile passes the cast and is caught by the next check.
                DeliveryProfileImpl currentGcmProfile = (DeliveryProfileImpl) getCurrentGuest().getCurrentGcmProfile();
                if (currentGcmProfile == null) {
                    throw new UmError("No current GCM profile for current guest exists");
                }
                guestService.subscribe(buListId, currentGcmProfile.id);
                return null;
            }
        });
    }


    /**
     * Subscribes the specified list to the specified profile.
     */
    @Override
    public final void subscribeToList(final String buListId, final String profileId, Callback<Void> callback) {
        UmLog.apiCall("subscribeToList");
        taskExecutor.runGuestTask(new Task(callback) {
            @Override
            public final Object execute() {
                // Only IDs belonging to the current guest reach the service.
                if (getCurrentGuest().findProfileBy(profileId) == null) {
                    throw new UmError("No profile exists with ID " + profileId + " for the current guest.");
                }
                guestService.subscribe(buListId, profileId);
                return null;
            }
        });
    }

    /**
     * Unsubscribes the specified list from the current guest's current GCM profile.
     */
    @Override
    public final void unsubscribeFromList(final String buListId, Callback<Void> callback) {
        UmLog.apiCall("unsubscribeFromList");
        taskExecutor.runGuestTask(new Task(callback) {
            @Override
            public final Object execute() {
                DeliveryProfileImpl currentGcmProfile = (DeliveryProfileImpl) getCurrentGuest().getCurrentGcmProfile();
                if (currentGcmProfile == null) {
                    throw new UmError("No current GCM profile for current guest exists");
                }
                guestService.unsubscribe(buListId, currentGcmProfile.id);
                return null;
            }
        });
    }

    /**
     * Enables membership of the specified delivery profile in the specified list.
     */
    @Override
    public final void enableDeliveryProfileMembershipListForGuestId(
            final String deliverProfileId, final String listId, Callback<Void> callback) {
        UmLog.apiCall("enableDeliveryProfileMembershipListForGuestId");
        taskExecutor.runGuestTask(new Task(callback) {
            @Override
            public final Object execute() {
                if (getCurrentGuest().findProfileBy(deliverProfileId) == null) {
                    throw new UmError("No profile exists with ID " + deliverProfileId + " for the current guest");
                }

                // Called directly, while the disable path goes through
                // ResponseUtils.handleGuestWriteOperation.
                guestService.enableDeliveryProfileMembershipListForGuestId(deliverProfileId, listId);
                return null;
            }
        });
    }

    /**
     * Disables membership of the specified delivery profile in the specified list.
     */
    @Override
    public final void disableDeliveryProfileMembershipListForGuestId(
            final String deliverProfileId, final String listId, Callback<Void> callback) {
        UmLog.apiCall("disableDeliveryProfileMembershipListForGuestId");
        taskExecutor.runGuestTask(new Task(callback) {
            @Override
            public final Object execute() {
                if (getCurrentGuest().findProfileBy(deliverProfileId) == null) {
                    throw new UmError("No profile exists with ID " + deliverProfileId + " for the current guest");
                }
                // Wrapped the same way as updateGuest, with the same argument 5.
                ResponseUtils.handleGuestWriteOperation(5,
                        new ProfileMembershipDisableOperation(guestService, deliverProfileId, listId));
                return null;
            }
        });
    }

}
