/*
 * Shows a page-by-page list of BuList entries, each row a name with a switch that subscribes to or
 * leaves that list. Pages come through the base adapter's loadNextPage, which calls fetchPage with
 * the current item count as offset; fetchPage picks one of four list manager calls from whether
 * tag and profileId are non-empty. getCustomView binds each row. A switch change there sends an
 * async request to the guest manager, and the reply either commits the new state to the item or
 * re-binds the rows to undo it.
 */
package com.evtetec.messaging.mobile.android.lib.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.evtetec.messaging.mobile.android.lib.R;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UmGuestManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmListManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.Paginable;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;
import com.evtetec.messaging.mobile.android.lib.ui.util.InflaterUtils;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;
import com.evtetec.messaging.mobile.android.lib.util.Callbacks;

/**
 * Adapter to display a management view for a {@link com.evtetec.messaging.mobile.android.lib.model.list.BuList}
 */
public class BuListAdapter extends InfiniteScrollAdapter<BuList> {

    /**
     * Null or empty means no profile is chosen: fetches then go without a profile id, and
     * disabling first looks up the guest's current GCM profile.
     */
    String profileId;
    private UmListManager listManager;
    /**
     * When non-empty, pages are fetched by this tag instead of as plain list data.
     */
    private String tag;
    private Context context;
    /**
     * Resolved once here and reused as the title of the failure dialog raised from a row switch.
     */
    String errorTitle;
    UmGuestManager guestManager;

    public BuListAdapter(Context context, String profileId, String tag) {
        super(context, R.layout.row_bu_list);
        listManager = UmManagerProvider.getUmListManager();
        errorTitle = getContext().getResources().getString(R.string.error_dialog_title);
        guestManager = UmManagerProvider.getUmGuestManager();
        this.context = context;
        this.profileId = profileId;
        this.tag = tag;
    }

    @Override
    public final View getCustomView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Recycled rows keep their ViewHolder in the view tag, so the child lookups run only when
        // a row is first inflated.
        if (convertView == null) {
            convertView = InflaterUtils.inflateBuListRow(this.context, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BuList item = getItem(position);

        //make sure not to trigger listener during list loading
        holder.subscriptionSwitch.setOnCheckedChangeListener(null);
        holder.subscriptionTextView.setText(item.name);
        holder.subscriptionSwitch.setChecked(item.enabled);
        holder.subscriptionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                //keep the switch disabled until the request completes
                holder.subscriptionSwitch.setEnabled(false);

                final String externalId = item.externalId;
                final Callback callback = new Callback() {
                    @Override
                    public final void onSuccess(Object result) {
                        // item.enabled is flipped only on success, so the model follows the switch
                        // only once the request has worked.
                        holder.enableSwitch();
                        item.enabled = !item.enabled;
                    }

                    @Override
                    public final void onFailure(UmError ex) {
                        holder.enableSwitch();
                        // Re-binding the rows sets the switch back to the unchanged item.enabled,
                        // undoing the user's toggle: e.g. enabled true, switched off, request
                        // fails, row shows on again.
                        notifyDataSetChanged();
                        UIUtils.showDialog(errorTitle, ex.getMessage(), getContext());
                    }
                };

                // item.enabled still holds the state before the toggle, so true means the user
                // switched the row off and membership is disabled; false means they switched it on
                // and the list is subscribed.
                if (item.enabled) {
                    if (TextUtils.isEmpty(profileId)) {
                        // With no profile id, the guest is fetched first and its current GCM
                        // profile id is used for the disable call; a failure of that lookup goes
                        // to the same error path.
                        guestManager.getGuest(new Callback<Guest>() {
                            @Override
                            public void onSuccess(Guest guest) {
                                guestManager.disableDeliveryProfileMembershipListForGuestId(
                                        guest.getCurrentGcmProfile().getId(), externalId, callback);
                            }

                            @Override
                            public void onFailure(UmError ex) {
                                callback.onFailure(ex);
                            }
                        });
                    } else {
                        guestManager.disableDeliveryProfileMembershipListForGuestId(profileId, externalId, callback);
                    }
                } else {
                    if (TextUtils.isEmpty(profileId)) {
                        guestManager.subscribeToList(externalId, callback);
                    } else {
                        guestManager.subscribeToList(externalId, profileId, callback);
                    }
                }
            }
        });
        return convertView;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void fetchPage(int offset, Callback<Paginable<BuList>> callback) {
        // The base class's callback is typed as Callback<BuListPage> for the list manager calls
        // below.
        Callback<BuListPage> fetchCallback = Callbacks.cast(callback);
        // Example: tag "promo" and profileId "p1" call fetchListsByTag(offset, "promo", "p1",
        // ...); an empty tag and null profileId call fetchListData(offset, ...).
        if (!TextUtils.isEmpty(tag)) {
            // Null or empty counts as no profile here, so only a non-empty profileId is passed to
            // the fetch call.
            if (hasSelectedProfile()) {
                listManager.fetchListsByTag(offset, tag, profileId, fetchCallback);
            } else {
                listManager.fetchListsByTag(offset, tag, fetchCallback);
            }
        } else {
            if (hasSelectedProfile()) {
                listManager.fetchListData(offset, profileId, fetchCallback);
            } else {
                listManager.fetchListData(offset, fetchCallback);
            }
        }
    }

    /**
     * Check if a profile id is set.
     *
     * @return {@code true} if profile id is defined, {@code false} otherwise
     */
    private boolean hasSelectedProfile() {
        return !TextUtils.isEmpty(profileId);
    }

    /**
     * View holder for use in rows
     */
    static class ViewHolder {

        TextView subscriptionTextView;
        Switch subscriptionSwitch;

        public ViewHolder(View view) {
            subscriptionTextView = (TextView) view.findViewById(R.id.textViewBuList);
            subscriptionSwitch = (Switch) view.findViewById(R.id.switchBuList);
        }

        /**
         * Called from both the success and failure callbacks so the switch is usable again after
         * any reply.
         */
        public final void enableSwitch() {
            subscriptionSwitch.setEnabled(true);
        }

    }

}
