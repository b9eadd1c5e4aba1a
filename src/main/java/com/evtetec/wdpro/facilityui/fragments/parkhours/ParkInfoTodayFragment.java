/*
 * Shows today's schedule in a RecyclerView backed by an injected ParkInfoTodayAdapter. A lookup
 * through ParkHoursManager runs on every onResume and on each applyFilter call, both with the
 * current filter. The answer comes back as a TodayCalendarEvent to the @Subscribe handler, which
 * rebuilds the adapter's rows or adds an error message. The filter field is the state these paths
 * share: applyFilter stores it so later resumes repeat the same filtered lookup. The view must
 * exist before an event arrives, because the handler touches the loader and list views.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.ParkHoursAnalyticsPage;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkInfoTodayAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManager;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.support.sticky_header.PinnedHeaderItemDecoration;
import com.evtetec.wdpro.support.widget.Loader;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * <p/>
 * Show the today list
 */
public final class ParkInfoTodayFragment extends BaseFragment implements ParkHoursAnalyticsPage {
    @Inject
    protected Time time;

    @Inject
    protected FacilityUIManager facilityManager;

    @Inject
    protected ParkHoursManager parkHoursManager;

    @Inject
    protected FacilityConfig facilityConfig;

    @Inject
    protected SchedulesRepository schedulesRepository;
    
    /**
     * Null until applyFilter is called; onTodayRetrieved treats a null or empty filter as no
     * filter.
     */
    private FacilityFilter filter;

    @Inject
    protected ParkInfoTodayAdapter todayAdapter;

    private Loader todayLoader;
    private RecyclerView todayRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection follows super.onCreate and needs the application to implement
        // FacilityUIComponentProvider, or the cast fails.
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park_info_today, container, false);
        todayRecyclerView = (RecyclerView) view.findViewById(R.id.today_list);
        // Nested scrolling is off, so the list doesn't join nested scrolling with an enclosing
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(todayRecyclerView, false);
        todayLoader = (Loader) view.findViewById(R.id.today_loader);
        todayRecyclerView.setAdapter(todayAdapter);
        todayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The pinned-header decoration is added after the adapter and layout manager are set.
        todayRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lookup repeats on each resume, not only once, so returning to the screen requests
        // fresh data; it passes null until a filter has been applied.
        parkHoursManager.lookupTodayCalendar(filter);
    }

    @Override
    public String getPageName() {
        return "content/timesguide";
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Subscribe
    public void onTodayRetrieved(final ParkHoursManager.TodayCalendarEvent event) {
        todayAdapter.clearList();
        if (event.isSuccess()) {
            // hasFilter is true only for a non-null filter that isn't empty, and it is passed to
            // processEvents.
            final boolean hasFilter = this.filter != null && !filter.isEmpty();
            // The event and its schedules are stored on the adapter before addDateHeader and
            // processEvents run.
            todayAdapter.todayCalendarEvent = event;
            todayAdapter.schedules = event.schedulesEvent;
            todayAdapter.addDateHeader();
            todayAdapter.processEvents(hasFilter);
        } else {
            // On failure, the only row added is an error title and subtitle message.
            todayAdapter.addMessage(R.string.today_error_title, R.string.today_error_subtilte);
        }

        // The loader is hidden and the list is shown for both outcomes.
        todayLoader.setVisibility(View.GONE);
        todayRecyclerView.setVisibility(View.VISIBLE);
        todayLoader.clearAnimation();
    }
    

    /**
     * The filter is stored before the lookup so later onResume calls send the same filter.
     */
    public void applyFilter(FacilityFilter filter) {
        this.filter = filter;
        parkHoursManager.lookupTodayCalendar(filter);
    }
}
