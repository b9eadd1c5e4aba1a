/*
 * newInstance packs the facilities, wait times, schedules and ancestor map into the fragment
 * arguments. onAttach injects the rules, sorter and analytics, and takes the host as listener when
 * it implements the interface. onCreateView reads the arguments back, fills a FinderListAdapter
 * with the sorted facilities and returns a bare RecyclerView as the dialog content. Two nested
 * listeners finish the work: one caps the list height once the rows are laid out, the other tracks
 * a tap and hands the chosen item to the host.
 */
package com.evtetec.wdpro.facilityui.maps;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The pin-stack dialog: lists the facilities that share one map position, with their status, and
 * opens the details of the one tapped.
 */
public class FinderInfoWindowDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them
     * back.
     */
    private static final String FACILITIES = "facilities";
    private static final String WAIT_TIMES = "waitTimes";
    private static final String SCHEDULES = "schedules";
    private static final String ANCESTORS = "ancestors";

    /**
     * The host's side of the dialog.
     */
    public interface FinderInfoWindowDialogListener {
        /**
         * Called first on a tap, with the item that will also be opened.
         */
        void onPinStackDetailTrackAction(FinderItem facility);

        /**
         * Called right after the track call, with the same item.
         */
        void onNavigateToDetails(FinderItem facility);
    }

    @Inject
    AnalyticsHelper analyticsHelper;
    @Inject
    Time time;
    @Inject
    FacetCategoryConfig facetCategoryConfig;
    @Inject
    FacilityLocationRule facilityLocationRule;
    @Inject
    FacilityStatusRule facilityStatusRule;
    @Inject
    List<Property> properties;
    @Inject
    FinderItemSorter sorter;
    @Inject
    FacilityConfig facilityConfig;

    RecyclerView infoWindowList;
    FinderListAdapter finderListAdapter;
    FinderInfoWindowDialogListener finderListener;

    public static FinderInfoWindowDialogFragment newInstance(ImmutableList<FinderItem> facilities,
            WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent, ImmutableMap<String, FinderItem> ancestors) {
        Bundle args = new Bundle();
        // The facilities are stored as an ArrayList, which onCreateView casts back to a List. The
        // ancestors map is stored as given and may be null.
        args.putSerializable(FACILITIES, new ArrayList<>(facilities));
        args.putSerializable(WAIT_TIMES, waitTimesEvent);
        args.putSerializable(SCHEDULES, schedulesEvent);
        args.putSerializable(ANCESTORS, ancestors);
        FinderInfoWindowDialogFragment fragment = new FinderInfoWindowDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((FacilityUIComponentProvider) context.getApplicationContext()).getFacilityUiComponent().inject(this);
        // A host that does not implement the listener leaves finderListener null: taps are still
        // tracked, but nothing is opened.
        if (context instanceof FinderInfoWindowDialogListener) {
            finderListener = (FinderInfoWindowDialogListener) context;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A null map is replaced by an empty one for the adapter only; the click listener below
        // receives the raw value.
        ImmutableMap<String, FinderItem> ancestors = (ImmutableMap<String, FinderItem>) args.getSerializable(ANCESTORS);

        finderListAdapter = new FinderListAdapter(getContext(), facilityLocationRule, facilityStatusRule);
        finderListAdapter.setWaitTimes((WaitTimesEvent) args.getSerializable(WAIT_TIMES));
        finderListAdapter.setSchedules((SchedulesEvent) args.getSerializable(SCHEDULES));
        // The adapter holds the sorted order, and the click listener looks up positions in that
        // same list, so a tapped row maps to the right item.
        finderListAdapter.setFacilities(sorter.sort((List<FinderItem>) args.getSerializable(FACILITIES)),
                ancestors == null ? ImmutableMap.<String, FinderItem>of() : ancestors);

        infoWindowList = new RecyclerView(getContext());
        infoWindowList.setLayoutManager(new LinearLayoutManager(getContext()));
        infoWindowList.setAdapter(finderListAdapter);
        infoWindowList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
                new FacilityItemClickListener(this, ancestors)));
        infoWindowList.getViewTreeObserver().addOnPreDrawListener(new ListHeightPreDrawListener(this, infoWindowList));
        return infoWindowList;
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter's wait-times listener before the view goes away.
        finderListAdapter.clearWaitTimesListener();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after detach, so a late click cannot call back into a host that is gone.
        finderListener = null;
    }

    /**
     * Caps the view's height at the height of the rows it shows.
     */
    static final class ListHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        final FinderInfoWindowDialogFragment fragment;
        final View view;

        ListHeightPreDrawListener(final FinderInfoWindowDialogFragment finderinfowindowdialogfragment,
                View view) {
            fragment = finderinfowindowdialogfragment;
            this.view = view;
        }

        @Override
        public final boolean onPreDraw() {

            // shrink the view to the height of at most the first five list rows
            int height = 0;
            // Sums at most the first five laid-out rows; with three rows only those three are
            // added.
            for (int i = 0; i < Math.min(fragment.infoWindowList.getChildCount(), 5); i += 1) {
                height += fragment.infoWindowList.getChildAt(i).getHeight();
            }
            // Seven 100 px rows give a target of 500; with no rows the target is 0 and the view
            // collapses. Until the view is resized, the listener stays and checks again on each draw.
            if (view.getHeight() >= height) {

                // Only shrinks: this branch runs when the view is at least as tall as the sum, and
                // sets the height to exactly that sum.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                view.setLayoutParams(params);

                view.getViewTreeObserver().removeOnPreDrawListener(this);
            }

            // Returning true lets the current frame draw whether or not the height changed.
            return true;
        }
    }

    /**
     * Logs the tap, then opens details for the tapped facility or for its ancestor.
     */
    static final class FacilityItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

        final FinderInfoWindowDialogFragment fragment;
        final ImmutableMap ancestors;

        FacilityItemClickListener(
                final FinderInfoWindowDialogFragment finderinfowindowdialogfragment,
                ImmutableMap ancestors) {
            fragment = finderinfowindowdialogfragment;
            this.ancestors = ancestors;
        }

        @Override
        public final void onItemClick(View view, int position) {

            // The position indexes the adapter's sorted list, the same order the rows show.
            FinderItem finderItem = (FinderItem) fragment.finderListAdapter.getFacilities().get(position);

            // Only the part of the id before the first ';' is reported; an id without ';' is sent
            // whole.
            fragment.analyticsHelper
                    .trackAction("OpenPinStackDetail", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                            Maps.immutableEntry("page.detailName", finderItem.getName()),
                            Maps.immutableEntry("entity.type", finderItem.getFacilityType().name()),
                            Maps.immutableEntry("oneSourceId", finderItem.getId().split(";")[0]),
                            Maps.immutableEntry("view.type", "Map"));

            if (fragment.finderListener != null) {
                // An item whose ancestor id is a key in ancestors is replaced by that ancestor. A null
                // map leaves the item unchanged.
                if (ancestors != null && ancestors.containsKey(finderItem.getAncestorFacilityId())) {

                    // The cast is needed because ancestors is a raw ImmutableMap.
                    finderItem = (FinderItem) ancestors.get(finderItem.getAncestorFacilityId());
                }

                // The host sees the same item, possibly the ancestor, for tracking and for
                // navigation, in that order.
                fragment.finderListener.onPinStackDetailTrackAction(finderItem);
                fragment.finderListener.onNavigateToDetails(finderItem);
            }
        }
    }
}
