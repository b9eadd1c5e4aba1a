/*
 * Drives a finder screen that switches between a map fragment and a list fragment and slides a
 * filter fragment over whichever is showing. The host fills a Builder, constructs the presenter,
 * then calls onCreate to place or restore fragments and attach four click listeners. Those
 * listeners call back into toggleFinderFragment, toggleFilterFragment, shouldDismissFilter and the
 * map's findMe. The shared flags isListMode and isFilterMode decide which container slides, where
 * the filter sits and how the list is spaced. The filter field holds the current FacilityFilter,
 * which goes out to the view through FilterFinderActions. Most transitions also send analytics
 * that read selectedFacilityType by calling name() on it directly, so it must be set before those
 * paths run.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import android.content.Context;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.activities.FinderFilterAnimation;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.ChildFinderListContents;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Coordinates the finder map, list and filter fragments and their controls.
 */
public final class FinderPresenter {

    /**
     * Source of the string and dimension resources and of the AccessibilityUtil instance.
     */
    public Context context;
    // Fragments
    public FinderMapFragment mapFragment;
    /**
     * Null until the first switch to list mode, when toggleFinderFragment creates it, unless
     * onCreate restores it from saved state.
     */
    public FinderListFragment listFragment;
    /**
     * Null until the filter is first revealed in toggleFilterFragment or restored in onCreate;
     * some readers check for null and some do not.
     */
    public FinderFilterFragment filterFragment;
    //Views
    public ImageView mapToggleView;
    public ImageView filterToggleView;
    public ImageView findMeButton;
    private View listContainer;
    public View mapContainer;
    public View filterDismissLayout;
    // Animator
    private FinderFilterAnimation filterAnimation;
    public FragmentManager fragmentManager;
    public AnalyticsHelper analyticsHelper;
    private FilterFinderActions filterFinderActions;
    private FinderAccessibility finderAccessibility;
    /**
     * Set by MapToggleClickListener and cleared 500 ms later, so extra taps during a map/list
     * switch are dropped.
     */
    AtomicBoolean isMapToggleRunning = new AtomicBoolean(false);
    /**
     * True while the list is shown; the map fragment stays added and the list is shown or hidden
     * over it.
     */
    public boolean isListMode;
    /**
     * True while the filter panel is revealed; it is flipped at the end of toggleFilterFragment.
     */
    public boolean isFilterMode;
    /**
     * Read when returning to the map, to decide whether the find-me button is shown.
     */
    public boolean isOnProperty;
    private ArrayList<FilterItem> filterSelectedLocations;
    /**
     * Passed to the reload calls; it starts as OTHERS and becomes CHARACTERS once updateCharacters
     * runs.
     */
    public ChildFinderListContents childContentType;
    public AccessibilityUtil accessibilityUtil;
    public CharactersEvent charactersEvent;
    public WaitTimesEvent waitTimesEvent;
    public SchedulesEvent schedulesEvent;
    FacilityConfig facilityConfig;
    FacilityUIManager facilityUIManager;
    public ArrayListMultimap<String, FinderItem> selectedPOIMap;
    public List<FinderItem> selectedFacilities;

    public FacilityType selectedFacilityType;
    public FacilityFilter filter;
    /**
     * Set when applyFilter stores a changed filter. updateCharacters passes it to both fragments
     * and then clears it.
     */
    public boolean isFilterApplied;
    /**
     * Rebuilt on each trackCharacterState call; for characters named A and B it becomes "Char:A,
     * Char:B, ".
     */
    public String analyticsCharacterList;

    /**
     * Creates a presenter from the given builder; the second argument is ignored.
     */
    public FinderPresenter(Builder builder, byte unused) {
        this(builder);
    }

    /**
     * Copies every builder field. Only the config and the manager are checked; the views and
     * actions may still be null here, yet onCreate and the toggles dereference them.
     */
    private FinderPresenter(Builder builder) {
        this.listContainer = builder.listContainer;
        this.mapContainer = builder.mapContainer;
        this.mapToggleView = builder.mapToggleView;
        this.filterToggleView = builder.filterToggleView;
        this.findMeButton = builder.findMeView;
        this.filterAnimation = builder.filterAnimation;
        this.fragmentManager = builder.fragmentManager;
        this.analyticsHelper = builder.analyticsHelper;
        this.filterDismissLayout = builder.filterDismissLayout;
        this.context = builder.context;
        this.filterFinderActions = builder.filterFinderActions;
        this.finderAccessibility = builder.finderAccessibility;
        this.facilityConfig = builder.facilityConfig;
        this.facilityUIManager = builder.facilityUIManager;
        // Preconditions throws NullPointerException with this message when either one is missing.
        Preconditions.checkNotNull(facilityConfig, "FacilityConfig should not be null");
        Preconditions.checkNotNull(facilityUIManager, "FacilityUIManager should not be null");
    }

    /**
     * Puts the map in its container on a fresh start, or takes back the fragments, filter and modes
     * the host saved, then wires the map toggle, filter, find-me and filter dismiss controls.
     */
    public void onCreate(Bundle savedInstanceState, boolean displayPropertyBounds) {
        // Looked up on every onCreate call, because toggleTopSpacing and the delayed list-spacing
        // task read it.
        accessibilityUtil = AccessibilityUtil.getInstance(context);
        childContentType = ChildFinderListContents.OTHERS;
        // A null bundle means a first creation: only the map is added now, while the list and
        // filter fragments are created on demand.
        if (savedInstanceState == null) {
            mapFragment = FinderMapFragment.newInstance(displayPropertyBounds);
            fragmentManager.beginTransaction().add(mapContainer.getId(), mapFragment).commit();
        } else {
            // Fragments are restored under their class names, along with "filter", "isFilterMode"
            // and "isListMode", so the host must have saved state under these same keys.
            mapFragment = (FinderMapFragment) fragmentManager.getFragment(savedInstanceState,
                    FinderMapFragment.class.getName());
            listFragment = (FinderListFragment) fragmentManager.getFragment(savedInstanceState,
                    FinderListFragment.class.getName());
            filterFragment = (FinderFilterFragment) fragmentManager.getFragment(savedInstanceState,
                    FinderFilterFragment.class.getName());
            filter = (FacilityFilter) savedInstanceState.getSerializable("filter");
            isFilterMode = savedInstanceState.getBoolean("isFilterMode");
            isListMode = savedInstanceState.getBoolean("isListMode");
        }
        // Each listener holds this presenter and reads its fields when clicked.
        mapToggleView.setOnClickListener(new MapToggleClickListener(this));
        filterToggleView.setOnClickListener(new FilterToggleClickListener(this));
        findMeButton.setOnClickListener(new FindMeClickListener(this));
        filterDismissLayout.setOnClickListener(new FilterDismissClickListener(this));
    }

    /**
     * IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS hides the two toggles and both containers,
     * including all their children, from accessibility services; the find-me button is not
     * changed.
     */
    public void enableAccessibility(boolean enabled) {
        int importance;
        if (enabled) {
            importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        } else {
            importance = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
        }
        filterToggleView.setImportantForAccessibility(importance);
        mapToggleView.setImportantForAccessibility(importance);
        mapContainer.setImportantForAccessibility(importance);
        listContainer.setImportantForAccessibility(importance);
    }


    /**
     * GONE rather than INVISIBLE, so the toggles take no layout space; find-me is left as it is.
     */
    public void changeControlsVisibility(boolean visible) {
        mapToggleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        filterToggleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The show or hide runs in a single transaction, which commit schedules to run later rather
     * than at once.
     */
    public void setMapVisibility(boolean visible) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (visible) {
            transaction.show(mapFragment);
        }else {
            transaction.hide(mapFragment);
        }
        transaction.commit();
    }


    /**
     * The list is updated only if it has been created, while the map is always updated.
     */
    public void updateCharacters() {
        childContentType = ChildFinderListContents.CHARACTERS;
        if(listFragment != null) {
            listFragment.setCharacters(charactersEvent, isFilterApplied);
            listFragment.reload(childContentType);
        }
        mapFragment.setCharacters(charactersEvent, isFilterApplied);
        // Cleared after the map receives the flag but before its reload, so only this one update
        // sees a filter as just applied.
        isFilterApplied = false;
        mapFragment.reload(childContentType);
        trackCharacterState();
    }

    /**
     * Reloads the facilities with wait times when the wait times change.
     */
    public Observable.OnPropertyChangedCallback sortedWaitTimesListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable o, int propertyId) {
            // Reacts only while the wait-times facility type is selected; other types ignore
            // wait-time changes.
            if (selectedFacilityType != null && selectedFacilityType.getType() == FacilityType.FacilityTypes.WAIT_TIMES) {
                facilityConfig.getFacilityTypesWithWaitTime();
                facilityUIManager.lookupFacilitiesWithWaitTimes(filter);
            }
        }
    };

    /**
     * Update Characters list
     */
    public Observable.OnPropertyChangedCallback charactersListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable o, int propertyId) {
            // Runs the same path as a direct updateCharacters call, including the analytics
            // tracking.
            updateCharacters();
        }
    };

    /**
     * Removes every callback on the event, not only the listeners held by this presenter.
     */
    public void clearWaitTimesListener() {
        if (waitTimesEvent != null) {
            waitTimesEvent.removeAllPropertyChangedCallbacks();
        }
    }

    public void clearCharactersListener() {
        if (charactersEvent != null) {
            charactersEvent.removeAllPropertyChangedCallbacks();
        }
    }

    /**
     * With a filter fragment present, that fragment applies the type and its filter becomes the
     * current one. Otherwise a new filter is built with only the facility type set, replacing any
     * earlier filter.
     */
    public void setFacilityType(FacilityType facilityType) {
        if (filterFragment != null) {
            filterFragment.setFacilityType(facilityType);
            filter = filterFragment.getFilter();
        }else {
            FacilityFilter.Builder builder = new FacilityFilter.Builder();
            builder.facilityType = facilityType;
            filter = builder.build();
        }
        // Tracking, the icon and the view update all use the new filter.
        trackFacilityTypeChanged();
        setFilterIconImage();
        filterFinderActions.applyNewFilter(filter);
    }

    /**
     * Tracks the action first, reading selectedFacilityType, so that field must be non-null.
     */
    public void applyFilter(FacilityFilter filter) {
        analyticsHelper.trackAction("FilterApply",
                AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                Maps.<String, String>immutableEntry("entity.type", selectedFacilityType.name()),
                Maps.<String, String>immutableEntry("view.type",
                        AnalyticsConstants.getFinderViewTypeAsString(isListMode)),
                Maps.<String, String>immutableEntry("s.list2",
                        filterFragment != null ? filterFragment.getFilterList() : "NoFilterApplied"));
        // Only a different filter is stored, marked as applied and pushed to the view; an equal
        // filter just re-sends the state tracking.
        if (!filter.equals(this.filter)) {
            this.filter = filter;
            isFilterApplied = true;
            filterFinderActions.applyNewFilter(this.filter);
            setFilterIconImage();
        } else {
            trackFacilityTypeChanged();
        }
        // Flips the filter panel in either case, so a call made while the panel is closed opens
        // it, unless an animation is already running.
        toggleFilterFragment();
    }

    /**
     * Only acts while the filter is open. applyFilter then closes the panel through
     * toggleFilterFragment.
     */
    public void shouldDismissFilter() {
        if(isFilterMode) {
            applyFilter(filterFragment.getFilter());
            analyticsHelper.trackAction("FilterDismiss",
                    AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                    Maps.<String, String>immutableEntry("entity.type", selectedFacilityType.name()),
                    Maps.<String, String>immutableEntry("view.type", AnalyticsConstants.getFinderViewTypeAsString(isListMode)));
        }
    }

    /**
     * Switches between map and list with a slide animation and updates the toggle icon, its
     * content description and the find-me button to match.
     */
    public void toggleFinderFragment() {
        FragmentTransaction transaction;
        String viewType;
        if (isListMode) {
            viewType = "MapView";
            boolean isOnProperties = isOnProperty;
            transaction = fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right);

            // The list is hidden rather than removed, so it keeps its state for the next switch.
            transaction.hide(listFragment);
            mapToggleView.setImageResource(R.drawable.white_list);
            mapToggleView.setContentDescription(context.getString(R.string.finder_list_button_content_description));
            // Find-me is shown on the map only when isOnProperty is true.
            findMeButton.setVisibility(isOnProperties ? View.VISIBLE : View.GONE);
            transaction.commit();
            isListMode = false;
        } else {
            viewType = "ListView";

            transaction = fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right);

            // The list fragment is created once, with error messages turned off, and added to the
            // list container.
            if (listFragment == null) {
                listFragment = new FinderListFragment();
                listFragment.showErrorMessages = false;
                transaction.add(listContainer.getId(), listFragment);
            }
            transaction.show(listFragment);

            mapToggleView.setImageResource(R.drawable.white_map);
            mapToggleView.setContentDescription(context.getString(R.string.finder_map_button_content_description));
            findMeButton.setVisibility(View.GONE);
            mapToggleView.setVisibility(View.VISIBLE);
            transaction.commit();
            isListMode = true;
            // Runs 500 ms later, so the asynchronously committed transaction has normally executed
            // before toggleTopSpacing touches the list fragment.
            mapToggleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleTopSpacing(accessibilityUtil.isVoiceOverEnabled(), isFilterMode);
                }
            }, 500L);
        }
        // The map toggle ends up visible after either branch.
        mapToggleView.setVisibility(View.VISIBLE);
        analyticsHelper.trackAction(viewType,
                AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                Maps.<String, String>immutableEntry(
                        "entity.type", selectedFacilityType.name()));
        // Sends the content state with the filter list, or with "NoFilterApplied" when no filter
        // fragment exists.
        trackFacilityTypeChanged(Maps.<String, String>immutableEntry(
                "s.list2",
                filterFragment != null ? filterFragment.getFilterList() : "NoFilterApplied"));
    }

    /**
     * Only acts in list mode. For example, with a screen reader on and the filter closed, the list
     * gets the finder_list_top_padding margin, its padding is disabled and it keeps its scroll.
     * With neither on, the margin is padding_none, padding is enabled and the list scrolls to the
     * top.
     */
    public void toggleTopSpacing(boolean isScreenReaderMode, boolean searchMode) {
        if (isListMode) {
            boolean showTopMargin = isScreenReaderMode && !searchMode;
            int topMargin = showTopMargin ? (int)context.getResources().getDimension(R.dimen.finder_list_top_padding) : (int)context.getResources().getDimension(R.dimen.padding_none);

            // Assumes the list container sits inside a FrameLayout; any other parent makes this
            // cast throw ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listContainer.getLayoutParams();
            params.topMargin = topMargin;
            listContainer.setLayoutParams(params);
            listContainer.requestLayout();

            listFragment.enablePadding(!(isScreenReaderMode || searchMode));

            if(!isScreenReaderMode) {
                listFragment.scrollTop();
            }
        }
    }

    void toggleFilterFragment() {
        // Animations are currently running and shouldn't be interrupted
        if (filterAnimation.isAnimationRunning) {
            return;
        }

        // Without a hide animator the filter cannot be shown as open
        if (filterAnimation.contentHiddenAnimator == null) {
            isFilterMode = false;
        }

        // Marked as running here, so overlapping calls return at the first check.
        filterAnimation.isAnimationRunning = true;
        // Sets the filter at 74.9% of the container height; for example, a 1000 px container gives
        // 749 px. The dismiss layout moves to that offset, and the active container slides down by
        // the same amount.
        float slideDownY = filterFinderActions.getContainerHeight() * 0.749f;
        filterDismissLayout.setTranslationY(slideDownY);

        if (!isFilterMode) {
            if (filterFragment == null) {
                // Selected location ids from the current filter are passed to the new fragment;
                // otherwise it starts with the type only.
                if(filter != null && !filter.locationIds.isEmpty()) {
                    filterFragment = FinderFilterFragment.newInstance(selectedFacilityType, filter);
                }else {
                    filterFragment = FinderFilterFragment.newInstance(selectedFacilityType);
                }
                fragmentManager.beginTransaction().add(R.id.filter_container, filterFragment).commit();
            } else {
                // An existing fragment is refreshed with the current type and the filter's
                // location ids.
                filterFragment.setFacilityType(selectedFacilityType, true);
                filterFragment.setFilterSelectedLocationsIds(filter.locationIds);
            }
            if (filterSelectedLocations != null) {
                filterFragment.setFilterSelectedLocations(filterSelectedLocations);
            }
            // In list mode the map container is hidden while the filter opens.
            if(isListMode) {
                mapContainer.setVisibility(View.GONE);
            }
            filterFinderActions.onRevealFilter();
            fragmentManager.beginTransaction().show(filterFragment).commit();
            // The list container slides in list mode and the map container slides otherwise.
            filterAnimation.setSlideDownView(isListMode ? listContainer : mapContainer, slideDownY);
            filterAnimation.reveal();

            analyticsHelper.trackStateWithSTEM("tools/finder/filter",
                    getClass().getSimpleName(),
                        Maps.<String, String>immutableEntry("view.type",
                                AnalyticsConstants.getFinderViewTypeAsString(isListMode)),
                        Maps.<String, String>immutableEntry("s.list2",
                                filterFragment != null ? filterFragment.getFilterList() : "NoFilterApplied"));

        } else {
            filterAnimation.unreveal();
        }
        // Flipped after either branch, so a reveal leaves the flag true and an unreveal leaves it
        // false. If contentHiddenAnimator was null, the flag was forced false above, so the panel
        // always takes the reveal path and ends true.
        isFilterMode = !isFilterMode;
        // Spacing is reapplied for the new filter state, since an open filter removes the
        // screen-reader top margin.
        toggleTopSpacing(accessibilityUtil.isVoiceOverEnabled(), isFilterMode);
    }

    /**
     * The icon is blue when the filter is non-null and non-empty. The local variable shadows the
     * field, so the isFilterApplied field is not changed here.
     */
    private void setFilterIconImage() {
        boolean isFilterApplied = filter != null && !filter.isEmpty();
        filterToggleView.setImageResource(isFilterApplied ? R.drawable.blue_filter : R.drawable.white_filter);
    }


    /**
     * Does nothing while no type is selected. The characters type goes to trackCharacterState and
     * ignores data. Other types send the default context plus entity and view type, and extra
     * entries overwrite keys of the same name.
     */
    private void trackFacilityTypeChanged(Map.Entry<String, String>...data) {
        if (selectedFacilityType != null) {
            if (selectedFacilityType.getType() == FacilityType.FacilityTypes.CHARACTERS) {
                trackCharacterState();
            } else {
                Map<String, Object> context = analyticsHelper.getDefaultContext();
                context.put("entity.type", selectedFacilityType.name());
                context.put("view.type",  AnalyticsConstants.getFinderViewTypeAsString(isListMode));
                for(Map.Entry<String, String> entry : data) {
                  context.put(entry.getKey(), entry.getValue());
                }
                analyticsHelper.trackStateWithSTEM("content/finder", getClass().getSimpleName(), context);
            }
        }
    }

    /**
     * Sends nothing when charactersEvent is null. A non-empty list sends the joined character
     * names under s.list1. A null or empty list sends search.results "0" along with the selected
     * type's name.
     */
    private void trackCharacterState() {
        analyticsCharacterList = "";
        if(charactersEvent != null) {
            List<com.evtetec.wdpro.facility.model.Character> characterList = charactersEvent.characterList;
            if (characterList != null && !characterList.isEmpty()) {
                for(com.evtetec.wdpro.facility.model.Character character : characterList) {
                    analyticsCharacterList = analyticsCharacterList.concat("Char:").
                            concat(character.getName()).concat(", ");
                }
                analyticsHelper.trackStateWithSTEM("content/finder", getClass().getSimpleName(),
                        Maps.<String, String>immutableEntry("entity.type", context.getString(R.string.facility_type_characters)),
                        Maps.<String, String>immutableEntry("s.list1", analyticsCharacterList),
                        Maps.<String, String>immutableEntry("view.type", AnalyticsConstants.getFinderViewTypeAsString(isListMode)),
                        Maps.<String, String>immutableEntry("s.list2",
                                filterFragment != null ? filterFragment.getFilterList() : "NoFilterApplied"));
            }else {
                analyticsHelper.trackStateWithSTEM("content/finder", getClass().getSimpleName(),
                        AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                        Maps.<String, String>immutableEntry("search.results", "0"),
                        Maps.<String, String>immutableEntry("entity.type", selectedFacilityType.name()),
                        Maps.<String, String>immutableEntry("view.type", AnalyticsConstants.getFinderViewTypeAsString(isListMode)),
                        Maps.<String, String>immutableEntry("s.list2",
                                filterFragment != null ? filterFragment.getFilterList() : "NoFilterApplied"));

            }
        }
    }

    /**
     * Interface to dispatch filter actions from Presenter to the view.
     */
    public interface FilterFinderActions {

        /**
         * Returns the height of the container, used to position the filter views.
         *
         * @return the height of the container
         */
        int getContainerHeight();

        /**
         * Signals the View to do some state updates before the filter view animation is displayed.
         */
        void onRevealFilter();

        /**
         * Callback to notify that selected filter has been updated.
         *
         * @param facilityFilter the updated filter
         */
        void applyNewFilter(FacilityFilter facilityFilter);
    }

    /**
     * Stored by the presenter, but this class calls no methods on it.
     */
    public interface FinderAccessibility {}

    /**
     * The constructor takes the context, fragment manager, analytics helper and actions. The
     * views, the animation, the config and the manager are assigned as public fields before the
     * builder goes to FinderPresenter(builder, byte).
     */
    public static final class Builder {
        public ImageView mapToggleView;
        public ImageView filterToggleView;
        public ImageView findMeView;
        public View listContainer;
        public View mapContainer;
        public View filterDismissLayout;
        public FinderFilterAnimation filterAnimation;
        FragmentManager fragmentManager;
        AnalyticsHelper analyticsHelper;
        FilterFinderActions filterFinderActions;
        FinderAccessibility finderAccessibility;
        Context context;
        public FacilityConfig facilityConfig;
        public FacilityUIManager facilityUIManager;



        public Builder(Context context, FragmentManager fragmentManager, AnalyticsHelper analyticsHelper, FilterFinderActions filterFinderActions) {
            this.context = context;
            this.fragmentManager = fragmentManager;
            this.analyticsHelper = analyticsHelper;
            this.filterFinderActions = filterFinderActions;
        }
    }

    /**
     * Switches between map and list, ignoring clicks while a switch is in progress.
     */
    public static final class MapToggleClickListener implements View.OnClickListener {
        final FinderPresenter presenter;

        public MapToggleClickListener(FinderPresenter finderpresenter) {
            presenter = finderpresenter;
        }

        public void onClick(View view) {
            // Taps that arrive within 500 ms of a switch are ignored; the delayed runnable posted
            // to the toggle view resets the flag.
            if (!presenter.isMapToggleRunning.get()) {
                presenter.isMapToggleRunning.set(true);
                presenter.toggleFinderFragment();
                presenter.mapToggleView.postDelayed(new Runnable() {
                    public void run() {
                        presenter.isMapToggleRunning.set(false);
                    }
                }, 500L);
            }
        }
    }

    public static final class FilterToggleClickListener implements View.OnClickListener {
        final FinderPresenter presenter;

        public FilterToggleClickListener(FinderPresenter finderpresenter) {
            presenter = finderpresenter;
        }

        public void onClick(View view) {
            // Sends FilterOpen even when the panel is already open, because the same toggle also
            // closes it.
            presenter.analyticsHelper.trackAction("FilterOpen", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                    Maps.immutableEntry("entity.type", presenter.selectedFacilityType.name()), Maps.immutableEntry("view.type", AnalyticsConstants.getFinderViewTypeAsString(presenter.isListMode)));
            presenter.toggleFilterFragment();
        }
    }

    public static final class FindMeClickListener implements View.OnClickListener {
        final FinderPresenter presenter;

        public FindMeClickListener(FinderPresenter finderpresenter) {
            presenter = finderpresenter;
        }

        public void onClick(View view) {
            // Delegates to the map fragment. In list mode the button is hidden, so this click
            // comes from the map view.
            presenter.mapFragment.findMe();
            presenter.analyticsHelper.trackAction("FindMe",
                    Maps.immutableEntry("entity.type", presenter.selectedFacilityType.name()), Maps.immutableEntry("view.type", "Map"));
        }
    }

    public static final class FilterDismissClickListener implements View.OnClickListener {
        final FinderPresenter presenter;

        public FilterDismissClickListener(FinderPresenter finderpresenter) {
            presenter = finderpresenter;
        }

        public void onClick(View view) {
            // Stores the chosen locations in the filter fragment first, so that
            // shouldDismissFilter reads a filter that includes them.
            presenter.filterFragment.setSelectedLocations();
            presenter.shouldDismissFilter();
        }
    }
}
