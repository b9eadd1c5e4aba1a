/*
 * Shows one finder item's detail as a list that can split to reveal a map, and keeps that list in
 * step with wait times, characters and schedules. onCreate injects dependencies and reads the item
 * from the arguments, and onResume asks the item type's data provider for information.
 * onFacilityInformation stores the resulting model, builds the adapter and map fragment through
 * loadFacilityInformation, and starts the follow-up lookups. Later changes to the wait time and
 * character events are followed through callbacks that onStart creates and onStop detaches. A back
 * press first undoes a split list.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.databinding.Observable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapCTA;
import com.evtetec.wdpro.facilityui.fragments.detail.split.SplitAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.split.SplitLinearLayoutManager;
import com.evtetec.wdpro.facilityui.fragments.detail.split.SplitRecyclerView;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.sticky_header.StickyHeadersItemDecoration;
import com.evtetec.wdpro.support.widget.LineDividerItemDecoration;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This is the fragment for showing the details of a given Finder item.
 */
public class FinderDetailFragment extends BaseFragment implements FinderDetailsActivity.OnBackPressedListener,
		SplitAdapter.SplitListener {

	public static final String TAG = FinderDetailFragment.class.getSimpleName();

	/**
	 * Argument and saved-state keys. KEY_FACILITY_STATE and KEY_LIST_STATE are written in
	 * onSaveInstanceState and read back in onViewStateRestored; the others are set by newInstance.
	 */
	private static final String KEY_FINDER_ITEM_ID = "facility";
	private static final String KEY_OPP_FLOW = "OppFlow";
	private static final String KEY_HEADER_VALUE = "headerValue";
	private static final String KEY_HIDE_RELATED_LOCATION = "hideRelatedLocationArea";
	private static final String KEY_FACILITY_STATE = "facilityState";
	private static final String KEY_LIST_STATE = "listState";

	@Inject
	protected FacilityUIManager facilityManager;
	@Inject
	protected FacilityDetailScreenConfigsWrapper facilityDetailScreenConfigsWrapper;
	@Inject
	protected Time time;
	@Inject
	protected FacilityConfig facilityConfig;

	/**
	 * Item taken from the arguments, used only to request information in onResume; the screen
	 * itself shows finderDetailModel.finderItem.
	 */
	private FinderItem finderItem;
	/**
	 * Set by a successful information event or by restored state, and null before either happens.
	 * Adapter-based methods check adapter first, and the adapter is only created after this is
	 * set.
	 */
	private FinderDetailModel finderDetailModel;
	private FinderDetailAdapter adapter;
	private DetailMapFragment detailMapFragment;
	/**
	 * Latest events, kept so their callbacks can be removed when a newer event replaces them or
	 * the fragment stops.
	 */
	private WaitTimesEvent waitTimesEvent;
	private CharactersEvent charactersEvent;
	/**
	 * Rebuilt on each onStart; each forwards a change on its event to the matching update method.
	 */
	private Observable.OnPropertyChangedCallback waitTimesListener;
	private Observable.OnPropertyChangedCallback charactersListener;
	private Observable.OnPropertyChangedCallback schedulesListener;

	private StickyHeadersItemDecoration stickyHeadersItemDecoration;
	private SplitRecyclerView recyclerView;
	private SplitLinearLayoutManager layoutManager;
	private View disneyMapView;

	/**
	 * Creates new instance of Finder Detail Fragment
	 *
	 * @param facility              Finder Item
	 * @param headerText            Header text from the list screen
	 * @param isOppFlow             Whether it is accessed from opportunity flow
	 * @param hideRelatedLocationArea Whether related location area need to be hidden
	 * @return the new fragment
	 */
	public static FinderDetailFragment newInstance(FinderItem facility, String headerText, boolean isOppFlow,
												   boolean hideRelatedLocationArea) {
		// The item goes in as a Serializable under the key onCreate requires. The header text and
		// the two flags are read later by onFacilityInformation and loadFacilityInformation.
		FinderDetailFragment finderDetailFragment = new FinderDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable(KEY_FINDER_ITEM_ID, facility);
		args.putString(KEY_HEADER_VALUE, headerText);
		args.putBoolean(KEY_OPP_FLOW, isOppFlow);
		args.putBoolean(KEY_HIDE_RELATED_LOCATION, hideRelatedLocationArea);
		finderDetailFragment.setArguments(args);
		return finderDetailFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained across configuration changes, so the adapter and the stored events outlive a
		// rotation while the views are recreated.
		setRetainInstance(true);
		((FacilityUIComponentProvider) getActivity().getApplication())
				.getFacilityUiComponent().inject(this);

		// Without the item there is nothing to request in onResume, so creation stops here.
		if (getArguments() == null || !getArguments().containsKey(KEY_FINDER_ITEM_ID)) {
			throw new IllegalStateException("Facility Detail called with no facility");
		}
		finderItem = (FinderItem) getArguments().getSerializable(KEY_FINDER_ITEM_ID);
	}

	@Override
	public void onStart() {
		super.onStart();
		waitTimesListener = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				updateWaitTimes();
			}
		};
		charactersListener = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				updateCharacters((CharactersEvent) sender);
			}
		};

		schedulesListener = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				updateSchedulesInfo((SchedulesEvent) sender);
			}
		};

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_facility_detail, container, false);
		recyclerView =(SplitRecyclerView) view.findViewById(R.id.facility_recycler);
		recyclerView.setHasFixedSize(true);
		layoutManager = new SplitLinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new LineDividerItemDecoration(getContext()));
		// Container that loadFacilityInformation fills with the DetailMapFragment; onSplit and
		// onUnSplit switch its visibility.
		disneyMapView = view.findViewById(R.id.disney_map);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs on every layout until the whole list fits on screen, from item 0 to the last item,
		// and then removes itself. The last item gets bottom padding of screen height minus
		// the layout manager's height. For example, 1920 - 600 gives 1320 px.
		recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (layoutManager.findFirstVisibleItemPosition() == 0) {
					if (layoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
						recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						// Pad the last item so it can be scrolled up to the top of the screen
						if (getActivity() != null) {
							DisplayMetrics metrics = new DisplayMetrics();
							getActivity().getWindowManager().getDefaultDisplay()
									.getMetrics(metrics);
							View viewByPosition = layoutManager.findViewByPosition(recyclerView.getAdapter().getItemCount() - 1);
							int bottomPadding = metrics.heightPixels - layoutManager.getHeight();
							viewByPosition.setPadding(viewByPosition.getPaddingLeft(),
									viewByPosition.getPaddingTop(), viewByPosition.getPaddingRight(),
									bottomPadding);
						}
					}
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the scroll position and the model, so a recreated view can rebuild the adapter
		// without waiting for a new information event.
		Parcelable recyclerViewState = layoutManager.onSaveInstanceState();
		outState.putParcelable(KEY_LIST_STATE, recyclerViewState);
		outState.putSerializable(KEY_FACILITY_STATE, finderDetailModel);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(KEY_FACILITY_STATE)) {
				finderDetailModel = (FinderDetailModel) savedInstanceState.get(KEY_FACILITY_STATE);
				// If the key was saved while no information had arrived, the model is null and the
				// screen closes rather than showing an empty list.
				if (finderDetailModel == null) {
					getActivity().finish();
				} else {
					loadFacilityInformation();
					// Scroll state is restored after the adapter is set, so the position maps onto
					// the new items.
					Parcelable listState = savedInstanceState.getParcelable(KEY_LIST_STATE);
					layoutManager.onRestoreInstanceState(listState);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Asks the data provider configured for this item's type for information about the item,
		// on every resume.
		FacilityType.FacilityTypes facilityType = finderItem.getFacilityType().getType();
		facilityDetailScreenConfigsWrapper.getDetailScreenConfig(facilityType).getDataProvider()
				.getInformation(finderItem);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Detaches from the stored events. The events themselves are kept, and a callback is
		// attached again only when a new event arrives through onWaitTimes or onCharactersUpdate.
		if (waitTimesEvent != null) {
			waitTimesEvent.removeOnPropertyChangedCallback(waitTimesListener);
		}

		if (charactersEvent != null) {
			charactersEvent.removeOnPropertyChangedCallback(charactersListener);
		}

		waitTimesListener = null;
		charactersListener = null;
		schedulesListener = null;
	}

	@Override
	public final String getAnalyticsPageName() {
		// Fixed page name; the detail page is reported with its data in trackPageDetails.
		return "ignore";
	}


	@Subscribe
	public void onWaitTimes(WaitTimesEvent event) {
		// Moves the callback from the previous event to the new one, so only the latest event
		// drives updates, then applies the new event at once.
		if (waitTimesEvent != null) {
			waitTimesEvent.removeOnPropertyChangedCallback(waitTimesListener);
		}
		waitTimesEvent = event;
		waitTimesEvent.addOnPropertyChangedCallback(waitTimesListener);
		updateWaitTimes();
	}

	@Subscribe
	public void onCharactersUpdate(CharactersEvent event) {
		if (charactersEvent != null) {
			charactersEvent.removeOnPropertyChangedCallback(charactersListener);
		}
		charactersEvent = event;
		charactersEvent.addOnPropertyChangedCallback(charactersListener);
		updateCharacters(event);
	}

	@Subscribe
	public void onSchedulesUpdate(SchedulesEvent event) {
		updateSchedulesInfo(event);
	}

	@Subscribe
	public void onFacilityInformation(FacilityUIManager.FacilityInformationEvent event) {
		// A failed lookup closes the activity instead of showing partial detail.
		if (event.isSuccess()) {
			finderDetailModel = event.payload;

			//change the header
			if (getArguments().containsKey(KEY_HEADER_VALUE) && !TextUtils.isEmpty(getArguments().getString(KEY_HEADER_VALUE))) {
				finderDetailModel.headerText = getArguments().getString(KEY_HEADER_VALUE);
			}

			loadFacilityInformation();
			// Wait times are fetched only for types configured to have them. Today's schedules are
			// always fetched, and a character lookup by id and theme parks runs only for the
			// characters type.
			if (facilityConfig.getFacilityTypesWithWaitTime().contains(event.payload.getFacilityType())) {
				facilityManager.lookupWaitTimes();
			}
			facilityManager.lookupTodaySchedules(finderDetailModel.finderItem.getId());
			if (event.payload.getFacilityType().getType() == FacilityType.FacilityTypes.CHARACTERS) {
				facilityManager.lookupCharacterById(finderDetailModel.finderItem.getId(), finderDetailModel.themeParks);
			}
			trackPageDetails();
		} else {
			getActivity().finish();
		}
	}

	@Subscribe
	public void onFindOnMapEvent(FindOnMapCTA.FindOnMapEvent event) {
		adapter.split();
	}

	@Override
	public final boolean onBackPressed() {
		// Returns true only while the list is split, leaving normal back handling to the activity
		// otherwise. When split, the sticky decoration's cached header views are cleared before
		// the list is unsplit.
		boolean toHandle = adapter != null && adapter.splitted;
		if (toHandle) {
			stickyHeadersItemDecoration.headerProvider.headerViews.clear();
			adapter.unSplit();
		}
		return toHandle;
	}

	private void loadFacilityInformation() {
		boolean isOppFlow = getArguments().getBoolean(KEY_OPP_FLOW, false);
		boolean hideRelatedLocationArea = getArguments().getBoolean(KEY_HIDE_RELATED_LOCATION, false);
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		// Reuses a map fragment already in the container, which keeps its original arguments. A
		// new one is added with this model only when none is found.
		detailMapFragment = (DetailMapFragment) fragmentManager
				.findFragmentById(R.id.disney_map);
		if (detailMapFragment == null) {
			DetailMapFragment fragment = new DetailMapFragment();
			Bundle bundle = new Bundle();
			bundle.putBoolean("show_header_param", false);
			bundle.putSerializable("finder_detail_param", finderDetailModel);
			fragment.setArguments(bundle);
			detailMapFragment = fragment;
			fragmentManager.beginTransaction()
					.add(R.id.disney_map, detailMapFragment)
					.commit();
		}

		// Split state is read from the old adapter before it is replaced, so rebuilding from a new
		// event or from restored state keeps the list split.
		boolean shouldSplit = adapter != null && adapter.splitted;
		adapter = new FinderDetailAdapter(getActivity(), finderDetailModel, recyclerView, isOppFlow, hideRelatedLocationArea);
		adapter.splitListener = this;

		//restore state
		if (shouldSplit) {
			adapter.split();
		}
		// The old decoration is bound to the old adapter, so it is removed before one bound to the
		// new adapter is added; otherwise both would stay on the list.
		if (stickyHeadersItemDecoration != null) {
			recyclerView.removeItemDecoration(stickyHeadersItemDecoration);
		}
		stickyHeadersItemDecoration = new StickyHeadersItemDecoration(adapter);
		recyclerView.addItemDecoration(stickyHeadersItemDecoration);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public final void onSplit() {
		// detailMapFragment is already set here, because loadFacilityInformation sets it before
		// creating the adapter that calls back.
		disneyMapView.setVisibility(View.VISIBLE);
		detailMapFragment.refreshBounds();
	}

	@Override
	public final void onUnSplit() {
		// INVISIBLE hides the map but keeps the layout space it takes.
		disneyMapView.setVisibility(View.INVISIBLE);
	}

	private void updateCharacters(CharactersEvent charactersEvent) {
		if (adapter != null) {
			// Characters are grouped by the id of the shown item. For example, if the shown
			// character is at location A and the group holds characters at B and A, the one at A
			// becomes the adapter model's item. Every entry is cast to CharacterFinderItem.
			List<FinderItem> finderItemList = charactersEvent.groupedCharactersFinderItem.get(finderDetailModel.finderItem.getId());
			FinderDetailModel adapterModel = adapter.finderDetailModel;
			// Replace the shown character with the one at the same location
			for (FinderItem item : finderItemList) {
				CharacterFinderItem characterItem = (CharacterFinderItem) item;
				if (!characterItem.getItemLocationId().isEmpty() && characterItem.getItemLocationId()
						.equals(((CharacterFinderItem) adapterModel.finderItem).getItemLocationId())) {
					adapterModel.finderItem = item;
					break;
				}
			}
			// The list redraws even when no character matched.
			adapter.notifyDataSetChanged();
		}
	}

	private void updateWaitTimes() {
		// Needs both an adapter to update and an event to read; each wait time change is also
		// reported to analytics again.
		if (adapter != null && waitTimesEvent != null) {
			adapter.onWaitTimesUpdated(waitTimesEvent);
			trackPageDetails();
		}
	}

	private void trackPageDetails() {
		if (adapter != null) {
			// Starts from the default context and overlays the detail fields, so these keys win on
			// any clash.
			Map<String, Object> analyticsContext = analyticsHelper.getDefaultContext();
			FinderDetailViewModel viewModel = adapter.finderDetailViewModel;
			Map<String, Object> analyticsInfo = new HashMap<>();
			FinderItem item = viewModel.finderDetailModel.finderItem;
			analyticsInfo.put("page.detailName", item.getName());
			analyticsInfo.put("entity.type", item.getFacilityType().name());
			// Only the part of the id before the first semicolon is sent; for example, "a;b" gives
			// "a".
			analyticsInfo.put("oneSourceId", item.getId().split(";")[0]);
			analyticsInfo.put("view.type", "Detail");

			WaitTimeInfo info = null;
			if (viewModel.finderDetailModel.waitTimesEvent != null) {
				info = viewModel.finderDetailModel.waitTimesEvent.getWaitTimeForFacility(item.getId());
			}
			// Return-time fields are added only when the park is open and the wait info offers
			// return times. Then the item must be open, not down, free of refurbishment today and
			// have a usable start, or both fields report none available. A start such as 14:30:00
			// becomes 2:30 PM and is added only if a time until it can be computed.
			if (viewModel.finderDetailModel.isParkOpen && info != null && info.isFastPassAvailable()) {
				List<Schedule> refurbishments = viewModel.getScheduleTypeForToday(Schedule.ScheduleType.REFURBISHMENT);
				if (!info.isClosed() && !info.isDown() && refurbishments.isEmpty()
						&& !info.getFastPassStart().isEmpty()
						&& !info.getFastPassStart().contains("FASTPASS is Not Available")) {
					String returnTime = Time.formatDate(info.getFastPassStart(),
							viewModel.time.createFormatter("HH:mm:ss"),
							viewModel.time.createFormatter("h:mm a"));
					String timeToFastPass = viewModel.getTimeToFastPass(returnTime);
					if (!TextUtils.isEmpty(timeToFastPass)) {
						analyticsInfo.put("fpreturn.time", returnTime);
						analyticsInfo.put("fpreturn.window", timeToFastPass);
					}
				} else {
					analyticsInfo.put("fpreturn.time", "None Available");
					analyticsInfo.put("fpreturn.window", "None");
				}
			}

			// First known ancestor: theme park, resort or entertainment venue
			String location = Iterables.find(Lists.newArrayList(item.getAncestorThemePark(),
					item.getAncestorResort(), item.getAncestorEntertainmentVenue()), Predicates.<String>notNull(), null);
			// Facility items append their land, so park "P" with land "L" gives "P:L". With no
			// known ancestor, location stays null and is sent as null.
			if (location != null && item instanceof FacilityFinderItem) {
				String ancestorLand = item.getAncestorLand();
				if (!TextUtils.isEmpty(ancestorLand)) {
					location = location + ":" + ancestorLand;
				}
			}
			analyticsInfo.put("location", location);
			// "1" when any refurbishment schedule applies today, else "0".
			analyticsInfo.put("refurb",
					viewModel.getScheduleTypeForToday(Schedule.ScheduleType.REFURBISHMENT).isEmpty() ? "0" : "1");

			analyticsContext.putAll(analyticsInfo);
			analyticsHelper
					.trackStateWithSTEM("content/finder/detail",
							getClass().getSimpleName(), analyticsContext);
		}
	}

	private void updateSchedulesInfo(SchedulesEvent event) {
		// Schedule events that arrive before the adapter exists are dropped, not stored.
		if (adapter != null) {
			adapter.onSchedulesUpdated(event);
		}
	}
}
