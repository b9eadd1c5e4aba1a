/*
 * A singleton entry point that wraps the messaging library's guest and list managers for the app.
 * Guest access goes through checkAndSelectGuestAsync, which hands the finding, unsubscribing,
 * selecting or registering of the guest to a chain of callback classes. List fetches and
 * membership changes are layered on top of that. The set of swids is loaded from the
 * um_preferences shared preferences at construction and written back whole on each handleSwid
 * call. Entry points that touch guests first call checkPlayServices.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import android.content.Context;

import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UMListSearchFilter;
import com.evtetec.messaging.mobile.android.lib.manager.UmGuestManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmListManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;
import com.evtetec.wdpro.ref_unify_messaging.util.UmUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.iid.InstanceID;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.SettableFuture;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class GuestManager {

    /**
     * The context is also handed to UmContextHolder, and it is used for preferences, resources and
     * the instance id.
     */
    final Context context;
    /**
     * swids mirrors the SWIDS string set in um_preferences. It is a copy, so changes persist only
     * through handleSwid.
     */
    public final Set<String> swids;
    public final UmListManager umListManager;
    final UmGuestManager umGuestManager;

    @Inject
    public GuestManager(Context context) {
        this.context = context;
        UmContextHolder.setContext(context);
        umGuestManager = UmManagerProvider.getUmGuestManager();
        umListManager = UmManagerProvider.getUmListManager();
        swids = new HashSet<>(context.getSharedPreferences("um_preferences", Context.MODE_PRIVATE).getStringSet("SWIDS", new HashSet<String>()));
    }

    /**
     * Returns true only when Play Services report SUCCESS. Any other status yields false.
     */
    final boolean checkPlayServices() {
        int ret = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (ret != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.isUserRecoverableError(ret);
            return false;
        }
        return true;
    }

    /**
     * synchronized so that concurrent callbacks do not interleave changes to swids with the write.
     * commit writes the whole set synchronously, and passes a copy so the stored set does not
     * follow later changes.
     */
    final synchronized void handleSwid(String swid, boolean addToList) {
        if (addToList) {
            swids.add(swid);
        } else {
            swids.remove(swid);
        }
        context.getSharedPreferences("um_preferences", Context.MODE_PRIVATE).edit().putStringSet("SWIDS", new HashSet<>(swids)).commit();
    }

    /**
     * Signals that a step with no result has finished. On the unsubscribe paths it fires whether
     * or not the step succeeded.
     */
    public interface ExecutionCallback {

        void completed();

    }

    /**
     * Selects the guest, disables its current GCM delivery profile, forgets the swid
     * and notifies completion. Completion is also notified when a step fails.
     */

    public final void unsubscribeGuest(final String id, final ExecutionCallback execCallback) {

        if (!checkPlayServices()) {
            return;
        }
        // A null or empty id falls back to the anonymous instance id for selection, while the
        // original id is still passed to the callback.
        umGuestManager.selectGuest(Strings.isNullOrEmpty(id)? getAnonymousId() : id, new UnsubscribeGuestSelectedCallback(this, execCallback, id));
    }

    public final void fetchAllListDataAsync(String swid, final String tag, final Callback<List<BuList>> callback) {

        // The tag is passed on as is. includeBuProperties is set to false inside
        // ListFetchGuestSelectedCallback.
        Callback<Guest> guestCallback = new ListFetchGuestSelectedCallback(this, tag, callback);
        checkAndSelectGuestAsync(swid, guestCallback);
    }

    /**
     * Fetches one page of up to 1000 lists starting at the offset, filtered by the tag when set.
     */
    final void fetchListData(int offset, String tag, boolean includeBuProperties, Callback<BuListPage> umCallback) {

        UMListSearchFilter.Builder builder = new UMListSearchFilter.Builder().offset(offset).limit(1000);
        builder.includeBuProps = includeBuProperties;
        if (tag != null) {
            builder.tag(tag);
        }
        UMListSearchFilter filter = builder.build();
        umListManager.fetchListDataFiltered(filter, umCallback);
    }

    /**
     * Accumulates pages into lists and recurses with offset plus 1000 while hasMoreRecords is
     * true. It then completes the future with one BuListPage holding every record. Example: 2500
     * lists take calls at offsets 0, 1000 and 2000. Failure handling is inherited from
     * SettableFutureCallback.
     */
    public final void fetchAllListDataRecursive(final int offset, final String tag, final boolean includeBuProperties, final List<BuList> lists, final SettableFuture<BuListPage> future) {

        fetchListData(offset, tag, includeBuProperties, new SettableFutureCallback<BuListPage>(future) {
            @Override
            public void onSuccess(BuListPage listPage) {
                lists.addAll(listPage.records);

                if (listPage.hasMoreRecords) {
                    fetchAllListDataRecursive(offset + 1000, tag, includeBuProperties, lists, future);
                } else {
                    BuListPage listPageMaster = new BuListPage();
                    listPageMaster.records = lists;
                    future.set(listPageMaster);
                }
            }
        });
    }

    public final Future<Void> setListStatus(String swid, String listId, boolean on) throws Exception {

        Guest guest = checkAndSelectGuest(swid);
        SettableFutureCallback<Void> future = new SettableFutureCallback<>();

        // Without a GCM profile, the returned future fails at once and no membership call is made.
        if (guest.getCurrentGcmProfile() == null) {
            future.onFailure(new UmError(new Exception("No GCM delivery profile for guest")));
            return future.getFuture();
        }
        // The membership is changed on the current GCM profile's id, and the future receives the
        // library's result.
        String deliveryProfileId = guest.getCurrentGcmProfile().getId();
        if (on) {
            umGuestManager.enableDeliveryProfileMembershipListForGuestId(deliveryProfileId, listId, future);
        } else {
            umGuestManager.disableDeliveryProfileMembershipListForGuestId(deliveryProfileId, listId, future);
        }
        return future.getFuture();
    }

    public final Guest checkAndSelectGuest(String swid) throws Exception {
        SettableFutureCallback<Guest> future = new SettableFutureCallback<>();
        checkAndSelectGuestAsync(swid, future);
        return UmUtils.unwrapResult(future.getFuture());
    }


    /**
     * Gets the current guest. A guest of another id is unsubscribed first and the
     * requested guest is then selected or registered; the same happens when there is no session.
     */
    public final void checkAndSelectGuestAsync(final String swid, final Callback<Guest> guestCallback) {

        // Unlike unsubscribeGuest, a missing Play Services here is reported to guestCallback as a
        // failure.
        if (!checkPlayServices()) {
            guestCallback.onFailure(new UmError(new Exception("No Play Services on device")));
            return;
        }

        umGuestManager.getGuest(new CurrentGuestCallback(this, swid, guestCallback));
    }

    final String getAnonymousId() {
        // The anonymous id is the Google instance id of this app install. It is used wherever no
        // swid is given.
        return InstanceID.getInstance(context).getId();
    }

}
