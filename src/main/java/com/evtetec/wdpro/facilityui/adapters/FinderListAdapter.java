/*
 * RecyclerView adapter that binds finder items to list cells. setFacilities replaces the items and
 * the ancestor map, and clears the record of loaded images. The ancestor map, built by
 * FinderAdapterUtils.getAncestorsOfPOIs, lets a point of interest be titled with its parent's name
 * and show the parent's status. A property callback on the current wait-times event rebinds every
 * row when that event changes. Status text is shown only after schedules have been set.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.Observable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusStrategy;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class FinderListAdapter extends RecyclerView.Adapter<FinderListViewHolder> {

    /**
     * Adapter positions whose image has finished loading. The download listener fires at most once
     * per position until setFacilities clears this set.
     */
    Set<Integer> downloadImages = new HashSet<>();
    /**
     * When true, location text uses the multi-park form instead of the location rule.
     */
    public boolean isCharacter;

    /**
     * Any property change on the observed wait-times event rebinds all rows.
     */
    private Observable.OnPropertyChangedCallback waitTimesListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            notifyDataSetChanged();
        }
    };

    public interface ImageDownloadListener {
        void onImageDownloaded();
    }

    protected List<FinderItem> facilities;
    private ImmutableMap<String, FinderItem> ancestors;
    private final FacilityLocationRule facilityLocationRule;
    private final FacilityStatusRule facilityStatusRule;
    private WaitTimesEvent waitTimesEvent;
    private SchedulesEvent schedulesEvent;
    private Resources resources;
    public ImageDownloadListener imageDownloadListener;

    @Inject
    public FinderListAdapter(Context context, FacilityLocationRule facilityLocationRule,
                             FacilityStatusRule facilityStatusRule) {
        this.facilityLocationRule = facilityLocationRule;
        this.resources = context.getResources();
        this.facilityStatusRule = facilityStatusRule;
    }

    /**
     * The callback is removed from the previous event before the field is replaced, so the old
     * event stops triggering refreshes. The callback is added only to a non-null new event.
     */
    public final void setWaitTimes(final WaitTimesEvent event) {
        clearWaitTimesListener();
        waitTimesEvent = event;
        notifyDataSetChanged();
        if (waitTimesEvent != null) {
            waitTimesEvent.addOnPropertyChangedCallback(waitTimesListener);
        }
    }

    public final void setSchedules(SchedulesEvent event) {
        this.schedulesEvent = event;
        notifyDataSetChanged();
    }

    public final void clearWaitTimesListener() {
        if (waitTimesEvent != null) {
            waitTimesEvent.removeOnPropertyChangedCallback(waitTimesListener);
        }
    }

    public final List<FinderItem> getFacilities() {
        return facilities;
    }

    public final void setFacilities(List<FinderItem> facilities) {
        setFacilities(facilities, ImmutableMap.<String, FinderItem>of());
    }

    /**
     * Clearing downloadImages here lets the listener fire again for positions that now hold
     * different items.
     */
    public final void setFacilities(List<FinderItem> facilities, ImmutableMap<String, FinderItem> ancestors) {
        this.facilities = facilities;
        downloadImages.clear();
        this.ancestors = ancestors;
        notifyDataSetChanged();
    }

    @Override
    public FinderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_finder_list, parent, false);
        return new FinderListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FinderListViewHolder viewHolder, final int position) {

        // Bold is set on every bind because recycled holders keep earlier paint state.
        viewHolder.title.getPaint().setFakeBoldText(true); // We highlight the facility name

        FinderItem currentFinderItem = facilities.get(position);
        viewHolder.finderItem = currentFinderItem;
        FacilityType facilityType = currentFinderItem.getFacilityType();


        Picasso.with(viewHolder.itemView.getContext())
                .load(currentFinderItem.getSmallImageUrl())
                .placeholder(facilityType.getFinderListDefaultIcon())
                .into(viewHolder.image, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The position is read when the load finishes rather than taken from the
                        // bind argument, because the holder may have been rebound or removed by
                        // then. NO_POSITION skips those cases.
                        int pos = viewHolder.getAdapterPosition();
                        if(imageDownloadListener!=null && pos != RecyclerView.NO_POSITION && !downloadImages.contains(pos)){
                            downloadImages.add(pos);
                            imageDownloadListener.onImageDownloaded();
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });

        String title = null;
        String location = "";
        FinderItem ancestorItem = null;

        // An item whose ancestor is in the map shows the ancestor's name as the title and its own
        // name as the location line. Otherwise it shows its own name, and the location is used
        // only when shouldShowLocation allows it.
        if (ancestors != null && ancestors.get(currentFinderItem.getAncestorFacilityId()) != null) {
            ancestorItem = ancestors.get(currentFinderItem.getAncestorFacilityId());
            title = ancestorItem.getName();
            location = currentFinderItem.getName();
        } else {
            title = currentFinderItem.getName();
            if (shouldShowLocation(facilityType)) {
                if (isCharacter) {
                    location = FacilityLocationRule.getLocationForMultiParks(currentFinderItem, true);
                } else {
                    location = facilityLocationRule.getLocationString(currentFinderItem);
                }
            }
        }
        FinderAdapterUtils.setTextOrHide(viewHolder.title, title);
        FinderAdapterUtils.setTextOrHide(viewHolder.location, location);

        // The status comes from the first strategy applicable to the item
        FinderItem statusItem = (ancestorItem != null) ? ancestorItem : currentFinderItem;
        CharSequence statusString = "";
        if (statusItem == null) {
            throw new NullPointerException("Tried to get status on a null finder item");
        }
        // Without schedules, no strategy is tried and the status view stays hidden. Once schedules
        // are set, the loop stops at the first strategy that applies, so the order of the
        // strategies decides the result.
        if (schedulesEvent != null) {
            for (FacilityStatusStrategy strategy : facilityStatusRule.strategies) {
                if (strategy.isApplicable(statusItem, waitTimesEvent, schedulesEvent)) {
                    statusString = strategy.getListStatus(statusItem, statusItem.getFacets(), waitTimesEvent, schedulesEvent);
                    break;
                }
            }
        }
        CharSequence statusCd = facilityStatusRule.getAccessibleListStatus((ancestorItem != null) ? ancestorItem : currentFinderItem, waitTimesEvent, schedulesEvent);

        FinderAdapterUtils.setTextOrHide(viewHolder.waitTime, statusString);

        if (viewHolder.divider != null) {
            // The last row hides its divider. The check is repeated for every bind because holders
            // are reused at other positions.
            if (position == facilities.size() - 1) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }

        // The spoken position is 1-based. For example, position 0 in a list of 5 is announced with
        // 1 and 5.
        AccessibilityUtil.setCompositeViewContentDescription(
                viewHolder.itemView,
                title,
                location,
                statusCd.toString(),
                resources.getString(R.string.finder_list_adapter_position_in_list, position + 1, facilities.size()),
                resources.getString(R.string.accessibility_button_suffix)
        );
    }

    @Override
    public final int getItemCount() {
        // Before setFacilities is called, the list is null and the adapter reports no rows.
        return facilities == null ? 0 : facilities.size();
    }

    /**
     * Restroom and PhotoPass types show a location even though guest-service types otherwise do
     * not. Every type that is not guest service shows one.
     */
    protected boolean shouldShowLocation(FacilityType facilityType) {
        return facilityType.getTitle() == R.string.facility_type_restrooms ||
                facilityType.getTitle() == R.string.facility_type_photopass ||
                !facilityType.isGuestService();
    }

}
