/*
 * Shows park hours as a list in a RecyclerView and fills the injected ParkHoursAdapter when a
 * ParkHoursManager.ParkHoursEvent arrives through an Otto @Subscribe handler. onAttach keeps the
 * host activity as the date listener. onCreate injects dependencies, works out the selected date
 * from the arguments and reports it to that listener. onCreateView builds the list and, in the
 * list-disabled flow, pushes it down with extra top padding. The event handler rebuilds the rows
 * in a fixed order: hours or an unavailable message, an optional early admission row,
 * refurbishment and private event groups under their headers, and a closing disclaimer. It then
 * hides the loader.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.ParkHoursAnalyticsPage;
import com.evtetec.wdpro.facilityui.adapters.parkhours.DisclaimerDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursEarlyAdmissionDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkHoursAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManager;
import com.evtetec.wdpro.facilityui.model.parkhours.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHourItem;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHoursUnavailableMessageItem;
import com.evtetec.wdpro.support.widget.LineDividerItemDecoration;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Preconditions;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 *  Fragment that shows the various list for the park hours calendar.
 */
public final class ParkHoursFragment extends BaseFragment implements ParkHoursAnalyticsPage {

    // true when the fragment was opened with the list disabled
    private boolean calledFromFPFlow;

    @Inject
    protected Time time;

    @Inject
    protected FacilityUIManager facilityManager;

    @Inject
    protected FacilityConfig facilityConfig;

    /**
     * The handler reads this adapter's parkHoursList and parkHoursConfig and fills them; it is
     * injected in onCreate, so it is null before then.
     */
    @Inject
    protected ParkHoursAdapter parkHoursAdapter;

    /**
     * Set in onCreateView along with hoursViewRecycler, so both are null until the view exists;
     * the event handler hides this loader.
     */
    private Loader parkHoursLoader;

    private RecyclerView hoursViewRecycler;

    /**
     * Defaults to the current moment in time.timezone and is replaced by the parsed selectedDate
     * argument only in the list-disabled flow.
     */
    private Calendar selectedDate;

    private ParkHoursHeaderDelegateAdapter.SelectedDate selectedDateListener;

    @Override
    public String getPageName() { return "content/parkhours"; }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkNotNull(activity instanceof ParkHoursHeaderDelegateAdapter.SelectedDate, "Activity must implement SelectedDate");
        // The activity is cast to SelectedDate here, so a host that doesn't implement it fails
        // with ClassCastException before onCreate uses the listener.
        selectedDateListener = (ParkHoursHeaderDelegateAdapter.SelectedDate) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);
        // The formatter comes from the injected Time, so injection on the line above must run
        // first; arguments carry the date as year-month-day text with dashes.
        SimpleDateFormat scheduleFormatter = time.createFormatter("yyyy-MM-dd");
        selectedDate = Calendar.getInstance(time.timezone);
        if (getArguments() != null) {
            if (getArguments().containsKey("listDisabled")) {
                calledFromFPFlow = getArguments().getBoolean("listDisabled");
            }
            // A selectedDate argument is read only when listDisabled was true; otherwise it is
            // ignored and today stays selected.
            if (calledFromFPFlow && getArguments().containsKey("selectedDate")) {
                try {
                    Calendar calendar = Calendar.getInstance(time.timezone);
                    // The field is replaced only after parsing succeeds, so a bad string leaves
                    // the default date in place.
                    calendar.setTime(scheduleFormatter.parse(getArguments().getString("selectedDate")));
                    selectedDate = calendar;
                } catch (ParseException exception) {
                    // keep today's date when the argument can't be parsed
                }
            }
        }
        // Runs on every create, with or without arguments, so the activity always receives a date;
        // onAttach has already set the listener by this point in the fragment lifecycle.
        selectedDateListener.setSelectedDate(selectedDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park_hours, container, false);
        parkHoursLoader = (Loader) view.findViewById(R.id.park_hours_loader);
        hoursViewRecycler = (RecyclerView) view.findViewById(R.id.park_hours_recycler);
        hoursViewRecycler.addItemDecoration(new LineDividerItemDecoration(getActivity(), 0));
        hoursViewRecycler.setAdapter(parkHoursAdapter);
        hoursViewRecycler.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // push the content below the action bar and the arrow
        if(calledFromFPFlow) {
            Resources r = getResources();

            // The new top padding is the layout's own top padding plus the arrow height plus the
            // theme's action bar height in pixels; for example, 0 + 24 + 112 gives 136.
            int result = view.getPaddingTop()
                    + (int) r.getDimension(R.dimen.arrow_down_height);

            TypedValue tv = new TypedValue();
            // resolveRefs is true so a referenced dimension is followed, and
            // complexToDimensionPixelSize converts it to pixels for this display.
            getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            result += TypedValue.complexToDimensionPixelSize(tv.data, r.getDisplayMetrics());
            // Left, right and bottom padding are set to 0, replacing whatever the layout had.
            view.setPadding(0, result, 0, 0);
            // The flag is cleared so the padding is added once; a later onCreateView on this
            // instance skips it.
            calledFromFPFlow = false;
        }

        return view;
    }

    @Subscribe
    public void onFindParkHoursEvent(final ParkHoursManager.ParkHoursEvent event) {
        // clearList runs before the success check, so it also runs for failed events.
        parkHoursAdapter.clearList();
        if (event.isSuccess()) {
            List<ParkHourItem> parkHours = event.parkHours;
            // An empty hours list becomes a single unavailable-message row, and in that case no
            // early admission row follows.
            if (parkHours.isEmpty()) {
                parkHoursAdapter.parkHoursList.add(new ParkHoursUnavailableMessageItem());
            } else {
                parkHoursAdapter.parkHoursList.addAll(parkHours);
                // The early admission row follows the hours only when the adapter's config enables
                // it.
                if (parkHoursAdapter.parkHoursConfig.showEarlyAdmission) {
                    parkHoursAdapter.parkHoursList.add(new ParkHoursEarlyAdmissionDelegateAdapter.EarlyAdmissionItem());
                }
            }

            List<ClosedFacilityItem> refurbs = event.refurbs;
            if (refurbs != null && !refurbs.isEmpty()) {
                // Each closed group gets a header row only when it has entries; null and empty
                // lists are both skipped. The numeric first argument is passed as it stands.
                parkHoursAdapter.parkHoursList.add(new ParkHoursHeaderClosedDelegateAdapter.HeaderClosedItem(15506,
                        R.string.closed_for_refurbishment));
                parkHoursAdapter.parkHoursList.addAll(refurbs);
            }

            // Private events come after refurbishments, each group under its own header.
            List<ClosedFacilityItem> privateEvents = event.privateEvents;
            if (privateEvents != null && !privateEvents.isEmpty()) {
                parkHoursAdapter.parkHoursList.add(new ParkHoursHeaderClosedDelegateAdapter.HeaderClosedItem(15507,
                        R.string.closed_for_private_event));
                parkHoursAdapter.parkHoursList.addAll(privateEvents);
            }

            if (parkHoursAdapter.parkHoursList.isEmpty()) {
                parkHoursAdapter.parkHoursList.add(new ParkHoursUnavailableMessageItem());
            }

            //add disclaimer always
            parkHoursAdapter.parkHoursList.add(new DisclaimerDelegateAdapter.DisclaimerItem());
            // The count is read before addItems so the insert notice starts at the old end; for
            // example, with 0 rows before and 5 rows built, it reports 5 rows inserted from
            // position 0.
            int itemCount = parkHoursAdapter.getItemCount();
            parkHoursAdapter.addItems(parkHoursAdapter.parkHoursList);
            parkHoursAdapter.notifyItemRangeInserted(itemCount, parkHoursAdapter.parkHoursList.size());
        }

        // The loader is hidden whether or not the event succeeded.
        parkHoursLoader.setVisibility(View.GONE);
        parkHoursLoader.clearAnimation();
    }
}
