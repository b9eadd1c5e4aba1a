/*
 * Filter screen for the finders module that keeps a separate selection of filter items for each
 * facility type and turns the active selection into a FacilityFilter. The factory methods put a
 * facility type, an existing filter or a list of location items into the arguments. onCreate
 * injects the configuration and manager, reads those arguments and restores any saved state. Facet
 * groups arrive asynchronously: a lookupFilterFacets call on the manager is answered by an Otto
 * event handled in onFilterFacetsQueried, which rebuilds the group views. Selected locations are
 * kept both in selectedLocations and under a location group in the per-type multimap, and
 * updateFilterItemSelection refreshes one from the other.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import android.os.Bundle;

import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.BuilderNonEmptyStringPredicate1;
import com.evtetec.wdpro.facilityui.model.BuilderNonEmptyStringPredicate2;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.finderfilter.FinderFilterCategoryWrapper;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterContainer;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterItem;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFinderFilterItem;
import com.evtetec.wdpro.facilityui.util.LocationFilterItemWrapper;
import com.evtetec.wdpro.support.filter.BasicFilterFragment;
import com.evtetec.wdpro.support.filter.FilterCategory;
import com.evtetec.wdpro.support.filter.FilterCategoryView;
import com.evtetec.wdpro.support.filter.FilterGroup;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Basic filter fragment for use with the finders module.
 */
public class FinderFilterFragment extends BasicFilterFragment {

    /**
     * Set by the component inject call at the start of onCreate, so it is null before that call.
     */
    @Inject
    protected FinderFilterConfiguration finderFilterConfiguration;
    @Inject
    protected FacilityUIManager facilityUIManager;

    /**
     * Groups from the latest successful facet query, cleared when the type changes. It is still
     * null during the setFacilityType call made from onCreate, because the list is created after
     * that call.
     */
    private List<FinderFilterGroup> finderFilterGroupList;
    /**
     * Location items for the current type, plus the flag that keeps the location filter
     * uncollapsed. It comes from the configuration for the type, or from the locationFilterArgs
     * argument, which replaces it.
     */
    private LocationFilterContainer locationFilterContainer;
    /**
     * Selected filter items per facility type.
     */
    private HashMap<FacilityType, Multimap<FilterGroup, FilterItem>> selectedFacilityFacets;
    /**
     * Selected location items. getSelectedItemForGroup returns this list for the location group,
     * so the view reads locations from here and not from the base class selection.
     */
    private List<FilterItem> selectedLocations = new ArrayList<>();
    /**
     * Key into selectedFacilityFacets for the active selection. It is null until setFacilityType
     * runs with a type, and HashMap accepts that null key.
     */
    private FacilityType facilityType;
    private FilterGroup locationFilterGroup;
    /**
     * Remembered from the last facet query so getFilter can rebuild the group list when it is
     * empty but the stored selection still holds height items.
     */
    private FinderFilterGroup heightFinderFilterGroup;

    public FinderFilterFragment() {
        super();
        // Starts empty, so a lookup for a type that has never been selected returns null.
        selectedFacilityFacets = Maps.newHashMap();
        collapseOnClear = false;
    }

    /**
     * Only the type is stored; onCreate resolves the location container for it from the
     * configuration.
     */
    public static FinderFilterFragment newInstance(FacilityType facilityType) {
        Bundle args = new Bundle();
        args.putSerializable("facilityType", facilityType);
        FinderFilterFragment finderFilterFragment = new FinderFilterFragment();
        finderFilterFragment.setArguments(args);
        return finderFilterFragment;
    }

    /**
     * The filter's locationIds become preselected location items in onCreate.
     */
    public static FinderFilterFragment newInstance(FacilityType facilityType, FacilityFilter facilityFilter) {
        Bundle args = new Bundle();
        args.putSerializable("facilityType", facilityType);
        args.putSerializable("facilityFilter", facilityFilter);
        FinderFilterFragment finderFilterFragment = new FinderFilterFragment();
        finderFilterFragment.setArguments(args);
        return finderFilterFragment;
    }

    /**
     * Builds the container straight from the given items with the location filter expanded. No
     * type is stored, so onCreate calls setFacilityType with null, which skips the facet lookup
     * and files the selection under the null key.
     */
    public static FinderFilterFragment newInstance(List<LocationFilterItem> locationFilterItems) {
        Bundle args = new Bundle();
        LocationFilterContainer.Builder builder = new LocationFilterContainer.Builder();
        builder.locationFilterItems = locationFilterItems;
        builder.shouldExpandLocationFilter = true;
        args.putSerializable("locationFilterArgs", builder.build());
        FinderFilterFragment finderFilterFragment = new FinderFilterFragment();
        finderFilterFragment.setArguments(args);
        return finderFilterFragment;
    }

    @Override
    public final List<FilterCategoryView> createFilterItems() {
        // The localized location title is added to the uncollapsible list before the base class
        // builds the category views.
        if (locationFilterContainer.shouldExpandLocationFilter) {
            listUncollapsibleFilters.add(getString(R.string.location));
        }
        return super.createFilterItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);
        if (getArguments() != null) {
            FacilityType facilityType = null;
            if (getArguments().containsKey("facilityType")) {
                facilityType = (FacilityType) getArguments().getSerializable("facilityType");
                if (facilityType != null) {
                    // Fills the container early so the location id matching below has items to
                    // match against.
                    locationFilterContainer = finderFilterConfiguration.getLocationFilterContainerForFacilityType(facilityType.getType());
                }
            }
            if (getArguments().containsKey("preSelectedLocationsArgs")) {
                selectedLocations = (List<FilterItem>) getArguments().getSerializable("preSelectedLocationsArgs");
            }
            if (getArguments().containsKey("facilityFilter")) {
                FacilityFilter facilityFilter = (FacilityFilter) getArguments().getSerializable("facilityFilter");
                if (facilityFilter != null) {
                    // On first creation the facilityType field is still null, so the ids are
                    // matched against the container resolved just above. They are only stored
                    // under the type once setFacilityType runs below, which is why that call comes
                    // last.
                    setFilterSelectedLocationsIds(facilityFilter.locationIds);
                }
            }
            if (getArguments().containsKey("locationFilterArgs")) {
                // Replaces the configured container. The location-list factory sets this key
                // without a type, so setFacilityType below does not swap the container back.
                locationFilterContainer = (LocationFilterContainer) getArguments().getSerializable("locationFilterArgs");
            }

            // With a non-null type this differs from the null field, so it starts the facet lookup
            // and files selectedLocations under the new type.
            setFacilityType(facilityType, false);
        }
        finderFilterGroupList = new ArrayList<>();
        // Saved state overrides the values taken from the arguments. The active type's stored
        // multimap becomes the base class selectedFilterItems again.
        if (savedInstanceState != null) {
            this.facilityType = (FacilityType) savedInstanceState.getSerializable("facilityType");
            locationFilterContainer = (LocationFilterContainer) savedInstanceState.getSerializable("locationFilterArgs");
            selectedFacilityFacets = (HashMap<FacilityType, Multimap<FilterGroup, FilterItem>>)
                    savedInstanceState.getSerializable("savedSelectedFacets");
            selectedLocations = (List<FilterItem>) savedInstanceState.getSerializable("selectedLocations");
            Multimap<FilterGroup, FilterItem> restoredFacets = selectedFacilityFacets.get(this.facilityType);
            if (restoredFacets != null) {
                selectedFilterItems = restoredFacets;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Queries only when no groups are shown yet, for example after recreation. The result is
        // handled in onFilterFacetsQueried.
        if (filterGroupList.isEmpty()) {
            facilityUIManager.lookupFilterFacets(facilityType, locationFilterContainer.locationFilterItems);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("locationFilterArgs", locationFilterContainer);
        outState.putSerializable("facilityType", facilityType);
        outState.putSerializable("savedSelectedFacets", selectedFacilityFacets);
        // Locations are saved from the stored multimap through FilterFacets, not from the
        // selectedLocations field.
        outState.putSerializable("selectedLocations",
                getFilterFacets().getSelectedFilterFacets(FacetCategory.FacetCategoryTypes.LOCATION));
    }

    /**
     * Returns a copy of the active type's selection, so callers cannot change the stored multimap.
     * The copy is empty when there is no container or no entry for the type.
     */
    private Multimap<FilterGroup, FilterItem> getFilterData() {
        return locationFilterContainer != null && selectedFacilityFacets.get(facilityType) != null ?
                ArrayListMultimap.create(selectedFacilityFacets.get(facilityType)) : ArrayListMultimap.create();
    }

    private FilterFacets getFilterFacets() {
        return new FilterFacets(getFilterData(), false);
    }

    @Override
    public final void updateFilterItemSelection(FilterGroup filterGroup, FilterItem filterItem, boolean isAdded) {
        super.updateFilterItemSelection(filterGroup, filterItem, isAdded);
        // The base class has just changed selectedFilterItems. Storing that multimap under the
        // active type keeps later per-type lookups current, and selectedLocations is then
        // refreshed from it.
        selectedFacilityFacets.put(facilityType, selectedFilterItems);
        setSelectedLocations();
    }

    public final void setFacilityType(FacilityType facilityType) {
        setFacilityType(facilityType, false);
    }

    /**
     * forceQuery reruns the facet lookup even when the type is unchanged. A real change reloads
     * the location container, drops the old groups and queries again.
     */
    public final void setFacilityType(FacilityType facilityType, boolean forceQuery) {
        if (this.facilityType != facilityType || forceQuery) {
            locationFilterContainer = finderFilterConfiguration.getLocationFilterContainerForFacilityType(facilityType.getType());
            if (finderFilterGroupList != null) {
                finderFilterGroupList.clear();
            }
            if (facilityUIManager != null) {
                facilityUIManager.lookupFilterFacets(facilityType, locationFilterContainer.locationFilterItems);
            }
        }

        // Swaps the base class selection to the one stored for this type, or to an empty one the
        // first time the type is used.
        Multimap<FilterGroup, FilterItem> filterData = selectedFacilityFacets.get(facilityType);
        if (filterData != null) {
            selectedFilterItems = filterData;
        } else {
            selectedFilterItems = ArrayListMultimap.create();
        }

        // Creates the entry so saveLocationSelection below has a multimap to write the current
        // locations into.
        if (selectedFacilityFacets.get(facilityType) == null) {
            Multimap<FilterGroup, FilterItem> selectedFacets = ArrayListMultimap.create();
            selectedFacilityFacets.put(facilityType, selectedFacets);
        }
        // Carries the current location selection over to the new type.
        saveLocationSelection(facilityType, selectedLocations);
        // Assigned last, because the comparison above needs the previous type.
        this.facilityType = facilityType;
    }

    /**
     * Stores the selected location items for the given facility type immediately.
     */
    private void saveLocationSelection(FacilityType facilityType, List<FilterItem> locationFilterItems) {
        // A null list is ignored. Any non-null list, even an empty one, replaces the stored
        // location items for the type.
        if (locationFilterItems != null) {
            locationFilterGroup = null;
            if (finderFilterGroupList != null) {
                // Prefers the location group from the last query, so stored items are keyed by the
                // group that is shown.
                for (FilterGroup filterGroup : finderFilterGroupList) {
                    if (filterGroup.getCategory().equals(FacetCategory.FacetCategoryTypes.LOCATION)) {
                        locationFilterGroup = filterGroup;
                        break;
                    }
                }
            }
            if (locationFilterGroup == null) {
                // With no queried group, a location group is built from every location item of the
                // type, since no predicate is passed.
                locationFilterGroup = new FinderFilterGroup(getString(R.string.location),
                        new FinderFilterCategoryWrapper(FacetCategory.FacetCategoryTypes.LOCATION),
                        getLocationFilters(facilityType, null));
            }
            FilterGroup locationFilterGroup = this.locationFilterGroup;
            Multimap<FilterGroup, FilterItem> filterData = selectedFacilityFacets.get(facilityType);
            if (filterData != null) {
                // removeAll then putAll replaces the items instead of appending them, so repeated
                // calls do not duplicate items. Nothing is stored when the type has no entry yet.
                filterData.removeAll(locationFilterGroup);
                filterData.putAll(locationFilterGroup, locationFilterItems);
            }
        }

    }

    @Subscribe
    public void onFilterFacetsQueried(FacilityUIManager.FilterFacetsQueryEvent filterFacetsQueryEvent) {
        // A failed query leaves the current groups and views unchanged.
        if (filterFacetsQueryEvent.isSuccess()) {
            List<FinderFilterGroup> finderFilterGroups = (List<FinderFilterGroup>) filterFacetsQueryEvent.payload;
            finderFilterGroupList.clear();
            for (FinderFilterGroup finderFilterGroup: finderFilterGroups) {
                finderFilterGroupList.add(finderFilterGroup);
                // The height group is remembered for getFilter.
                if (finderFilterGroup.category.equals(FacetCategory.FacetCategoryTypes.HEIGHT)) {
                    heightFinderFilterGroup = finderFilterGroup;
                }
            }
            // Old views are removed before populateFilterGroupList builds new ones. The
            // uncollapsible titles are cleared as well, so titles from an earlier build do not
            // carry over.
            filterGroupContainer.removeAllViews();
            List<FilterGroup> filterGroups = new ArrayList<>();
            for (FinderFilterGroup finderFilterGroup : finderFilterGroupList) {
                filterGroups.add(finderFilterGroup);
            }
            listUncollapsibleFilters.clear();
            populateFilterGroupList(filterGroups);
        }
    }

    /**
     * @return a comma-separated string representing filter selections
     */
    public final String getFilterList() {
        // Example: a group titled Height with the item id 40;in gives "Height:40". A second item
        // is preceded by ", ", and an empty selection gives "NoFilterApplied".
        StringBuilder filterList = new StringBuilder();
        boolean firstIteration = true;
        Multimap<FilterGroup, FilterItem> selectedFilters = getFilterData();

        for (FilterGroup group : selectedFilters.keySet()) {
            for (FilterItem option : selectedFilters.get(group)) {
                String optionValue = option.getId();
                // Only the part of the id before the first semicolon is shown.
                if (optionValue.contains(";")) {
                    optionValue = option.getId().split(";")[0];
                }
                if (!firstIteration) {
                    filterList.append(", ");
                }
                filterList.append(group.getGroupTitle()).append(":").append(optionValue);
                firstIteration = false;
            }
        }

        return filterList.length() == 0 ? "NoFilterApplied" : filterList.toString();
    }

    public final void setSelectedLocations() {
        FilterFacets filterFacets = getFilterFacets();
        // Takes the locations from the stored selection when it has the location category.
        // Otherwise the existing list is emptied in place.
        if (filterFacets.containsFacetCategory(FacetCategory.FacetCategoryTypes.LOCATION)) {
            selectedLocations = filterFacets.getSelectedFilterFacets(FacetCategory.FacetCategoryTypes.LOCATION);
        } else {
            if (selectedLocations != null && !selectedLocations.isEmpty()) {
                selectedLocations.clear();
            }
        }
    }

    public final void setFilterSelectedLocations(List<FilterItem> filterSelectedLocations) {
        // Replaces the list reference, then writes the same items into the active type's stored
        // selection.
        selectedLocations = filterSelectedLocations;
        saveLocationSelection(facilityType, filterSelectedLocations);
    }

    @Override
    public final FacilityFilter getFilter() {

        // Reads the stored selection directly instead of using getFilterData, so this works even
        // when there is no location container.
        Multimap<FilterGroup, FilterItem> filterData = selectedFacilityFacets.get(facilityType);
        if (filterData == null) {
            filterData = ArrayListMultimap.create();
        }

        // When no groups are loaded but the selection has height items, the remembered height
        // group becomes the only entry in the list.
        if ((finderFilterGroupList == null || finderFilterGroupList.isEmpty()) &&
                heightFinderFilterGroup != null &&
                containsHeightGroup(filterData)) {
            finderFilterGroupList = Lists.newArrayList(heightFinderFilterGroup);
        }

        FilterFacets filterFacets = new FilterFacets(filterData, true);

        FacilityFilter.Builder builder = new FacilityFilter.Builder();

        List locationIds = filterFacets.locationIds;
        if (locationIds != null) {
            Iterable filteredLocationIds = Iterables.filter(locationIds, new BuilderNonEmptyStringPredicate1(builder));
            builder.locations.addAll(Lists.newArrayList(filteredLocationIds));
        }
        builder.filters = filterFacets.filterSets;
        List locationNames = filterFacets.locationNames;
        if (locationNames != null) {
            Iterable filteredLocationNames = Iterables.filter(locationNames, new BuilderNonEmptyStringPredicate2(builder));
            builder.locationsWithName.addAll(Lists.newArrayList(filteredLocationNames));
        }
        // The type is copied as-is, so a fragment built from a location list produces a filter
        // with a null type.
        builder.facilityType = facilityType;

        return builder.build();
    }

    /**
     * Checks only the keys: true when any selected group's category equals HEIGHT.
     */
    private static boolean containsHeightGroup(Multimap<FilterGroup, FilterItem> filterData) {
        for (FilterGroup filterGroup : filterData.keySet()) {
            if (filterGroup.getCategory().equals(FacetCategory.FacetCategoryTypes.HEIGHT)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes items from the configuration when a type is given, and from the current container
     * otherwise. The optional predicate narrows them, and each item is wrapped with an empty
     * string and its facility id.
     */
    private List<FilterItem> getLocationFilters(FacilityType facilityType, Predicate<LocationFilterItem> predicate) {

        List<FilterItem> items = new ArrayList<>();
        FluentIterable<LocationFilterItem> filteredLocations = FluentIterable.from(
                facilityType != null ? finderFilterConfiguration.getLocationFilterContainerForFacilityType(facilityType.getType()).locationFilterItems :
                        locationFilterContainer.locationFilterItems);
        if (predicate != null) {
            filteredLocations = filteredLocations.filter(predicate);
        }

        for (LocationFilterItem filterItem : ImmutableList.copyOf(filteredLocations)) {
            LocationFilterItemWrapper locationFilterItemWrapper = new LocationFilterItemWrapper(filterItem,
                    "",
                    filterItem.getFacilityId());
            items.add(new LocationFinderFilterItem(locationFilterItemWrapper));
        }

        return items;
    }

    public final void setFilterSelectedLocationsIds(final Set<String> filterLocationIds) {
        // Example: with the ids {a, b} and configured items for a and c, only a's item is
        // selected. Ids with no matching item are ignored.
        List<FilterItem> filterItems = getLocationFilters(facilityType, new Predicate<LocationFilterItem>() {
            @Override
            public boolean apply(LocationFilterItem input) {
                return filterLocationIds.contains(input.getFacilityId());
            }
        });
        setFilterSelectedLocations(filterItems);
    }

    @Override
    public final void updateFilterTitle() {
        // Counts every selected item across all groups, one per group-item pair in the multimap.
        setFilterTitle(selectedFilterItems.values().size());
    }

    @Override
    public final Collection<FilterItem> getSelectedItemForGroup(FilterGroup filterGroup) {
        // The location selection is answered from selectedLocations instead of the base class
        // state.
        if (filterGroup.getCategory().equals(FacetCategory.FacetCategoryTypes.LOCATION)) {
            return selectedLocations;
        }
        return super.getSelectedItemForGroup(filterGroup);
    }

    @Override
    public final void setItemsToGroupView(FilterGroup filterGroup, FilterCategoryView filterCategoryView) {
        FilterCategory finderFilterCategoryWrapper = filterGroup.getCategory();
        List<FilterItem> items = filterGroup.getFilterItems();
        // Only location groups with a FinderFilterCategoryWrapper and non-null items are split
        // into subgroups; all other groups go to the base class.
        if (finderFilterCategoryWrapper instanceof FinderFilterCategoryWrapper && ((FinderFilterCategoryWrapper) finderFilterCategoryWrapper).facetCategoryType == FacetCategory.FacetCategoryTypes.LOCATION &&
                items != null) {
            Map<String, List<FilterItem>> subgroupsItemsMap = new HashMap<>();
            for (FilterItem item : items) {
                if (item instanceof LocationFinderFilterItem) {
                    // Each subgroup key is the localized string of the item's subcategory
                    // resource, so items that share a subcategory end up in one list. Items that
                    // are not LocationFinderFilterItem are left out.
                    String subcategory = getString(((LocationFinderFilterItem) item).locationFilterItemWrapper.locationFilterItem.getSubCategory());
                    if (subgroupsItemsMap.containsKey(subcategory)) {
                        subgroupsItemsMap.get(subcategory).add(item);
                    } else {
                        subgroupsItemsMap.put(subcategory, Lists.newArrayList(item));
                    }
                }
            }
            filterCategoryView.setItemsByGroup(subgroupsItemsMap);
        } else {
            super.setItemsToGroupView(filterGroup, filterCategoryView);
        }
    }

    @Override
    public final void clearSelectedFilters() {
        // Empties selectedLocations and the active type's stored multimap in place before the base
        // class clears. Selections stored for other types stay.
        if (selectedLocations != null) {
            selectedLocations.clear();
        }
        Multimap<FilterGroup, FilterItem> selectedFilters = selectedFacilityFacets.get(facilityType);
        if (selectedFilters != null) {
            selectedFilters.clear();
        }
        super.clearSelectedFilters();
    }
}
