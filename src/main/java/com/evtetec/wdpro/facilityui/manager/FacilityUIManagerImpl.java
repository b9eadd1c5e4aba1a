/*
 * Answers the facility finder's queries and wraps each answer in an event object. It reads
 * facilities, facets, schedules, meal periods, products and wait times from repositories, DAOs and
 * API clients. Most lookups follow one path: fetch Facility rows, then turn them into FinderItems
 * through transformFacilities, which attaches facets, a resolved FacilityType and a
 * related-facility count. The items are then narrowed with filterFinderItems and often ordered by
 * the injected FinderItemSorter. fetchFacilityInformation gathers detail data for one item,
 * lookupFilterFacets builds the filter groups for a facility type, and getFacilitiesForList
 * regroups points of interest. The repository field is static, so every instance and the static
 * filter helper share it.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClient;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.dao.FacilityLocationDAO;
import com.evtetec.wdpro.facility.dao.ProductDAO;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityFacetGroup;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.Product;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.evtetec.wdpro.facility.repository.CharacterRepository;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailModel;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterGroup;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.DLRFacilityType;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.model.finderfilter.FacilityFilterItem;
import com.evtetec.wdpro.facilityui.model.finderfilter.FinderFilterCategoryWrapper;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterItem;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFinderFilterItem;
import com.evtetec.wdpro.facilityui.util.LocationFilterItemWrapper;
import com.evtetec.wdpro.facilityui.util.PropertyUtil;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Ordering;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public final class FacilityUIManagerImpl implements FacilityUIManager {
    /**
     * Static although the constructor sets it: the static filterFinderItems passes it to
     * FacilityFilter.filter, so that method needs an instance to have been built first, and the
     * repository of the most recently constructed instance is the one every instance uses.
     */
    private static FacilityRepository facilityRepository;
    private Context context;
    private final Time time;
    private final SchedulesRepository schedulesRepository;
    private final CharacterRepository charactersRepository;
    private final MealPeriodRepository mealPeriodRepository;
    private final ProductDAO productDAO;
    private final FacilityLocationDAO facilityLocationDAO;
    private final FacilityStatusRepository waitTimesApiClient;
    private final FacilitySchedulesApiClient facilitySchedulesApiClient;
    private final FacilitySearchApiClient facilitySearchApiClient;
    private final MenuApiClient menuApiClient;
    private final List<Property> properties;
    /**
     * Resolves the FacilityType of each Facility; transformFacilities drops any facility for which
     * it returns null, so a facility of a type unknown to this container never reaches the finder
     * lists.
     */
    FacilityTypeContainer facilityTypeContainer;
    private final FinderItemSorter finderItemSorter;
    /**
     * Lists, per facility type, the facet category types that lookupFilterFacets turns into filter
     * groups; a type with no entries gets only the location group.
     */
    private Multimap<FacilityType, FacetCategoryTypes> facilityTypeFilters;
    private FacilityConfig facilityConfig;
    private FacetCategoryConfig facetCategoryConfig;

    @Inject
    public FacilityUIManagerImpl(Context context, Time time,
                                 FacilityRepository facilityRepository,
                                 SchedulesRepository schedulesRepository,
                                 CharacterRepository charactersRepository,
                                 MealPeriodRepository mealPeriodRepository,
                                 ProductDAO productDAO,
                                 FacilityLocationDAO facilityLocationDAO,
                                 FacilityStatusRepository waitTimesApiClient,
                                 FacilitySearchApiClient facilitySearchApiClient,
                                 MenuApiClient menuApiClient,
                                 List<Property> properties,
                                 FacilityTypeContainer facilityTypeContainer,
                                 FinderItemSorter finderItemSorter,
                                 Multimap<FacilityType, FacetCategory.FacetCategoryTypes> facilityTypeFilters,
                                 FacilityConfig facilityConfig, FacilitySchedulesApiClient facilitySchedulesApiClient, 
                                 FacetCategoryConfig facetCategoryConfig) {
        this.context = context;
        this.time = time;
        // Assigns the shared static field through this, so constructing another instance replaces
        // the repository seen by all instances.
        this.facilityRepository = facilityRepository;
        this.schedulesRepository = schedulesRepository;
        this.charactersRepository = charactersRepository;
        this.mealPeriodRepository = mealPeriodRepository;
        this.productDAO = productDAO;
        this.facilityLocationDAO = facilityLocationDAO;
        this.waitTimesApiClient = waitTimesApiClient;
        this.facilitySchedulesApiClient = facilitySchedulesApiClient;
        this.facilitySearchApiClient = facilitySearchApiClient;
        this.menuApiClient = menuApiClient;
        this.properties = properties;
        this.facilityTypeContainer = facilityTypeContainer;
        this.finderItemSorter = finderItemSorter;
        this.facilityTypeFilters = facilityTypeFilters;
        this.facilityConfig = facilityConfig;
        this.facetCategoryConfig = facetCategoryConfig;
    }

    @Override
    public FacilityQueryEvent remoteFacilitySearch(String query) {
        FacilityQueryEvent facilityQueryEvent = new FacilityQueryEvent();
        // Search results get facets and types attached but are neither filtered nor sorted; a null
        // search result makes transformFacilities return null, and that null is set as the result.
        facilityQueryEvent.setResult(transformFacilities(facilitySearchApiClient.search(facilityConfig.getDestination(), query)));
        return facilityQueryEvent;
    }

    @Override
    public FacilityQueryEvent lookupFacilities(Facility.FacilityDataType facilityDataType, FacilityFilter filter) {
        FacilityQueryEvent facilityQueryEvent = new FacilityQueryEvent(filter.facilityType);
        // Matches facilities of the given data type or virtual ones whose parent has that type;
        // the filter's facilityType only labels the event, while FacilityFilter itself does the
        // narrowing.
        final List<Facility> facilities = facilityRepository.findWithTypeOrVirtualWithParentType(facilityDataType);
        List<FinderItem> facilityFinderItems = transformFacilities(facilities);
        // Sorting runs after filtering, so the sorter only orders items that survived the filter.
        facilityQueryEvent.setResult(finderItemSorter.sort(filterFinderItems(facilityFinderItems, filter)));
        return facilityQueryEvent;
    }

    @Override
    public FacilityQueryEvent lookupRestrooms(FacilityFilter filter) {
        FacilityQueryEvent facilityQueryEvent = new FacilityQueryEvent(filter.facilityType);
        final List<Facility> restrooms = facilityRepository.findRestrooms();
        List<FinderItem> finderItems = transformFacilities(restrooms);
        // Restrooms, like photo passes below, are filtered but keep repository order rather than
        // going through the sorter.
        facilityQueryEvent.setResult(filterFinderItems(finderItems, filter));
        return facilityQueryEvent;
    }

    @Override
    public FindFacilityByIdEvent getFinderItemByFacilityId(String facilityId) {
        FindFacilityByIdEvent findFacilityByIdEvent = new FindFacilityByIdEvent();
        Facility facility = facilityRepository.findWithId(facilityId);
        // An unknown id yields an event carrying a plain Exception and no result, so callers must
        // check the exception rather than expect a null item.
        if (facility != null) {
            List<FacilityFacet> facets = facilityRepository.findFacetsByFacilityId(facilityId);
            // Built with the three-argument constructor, so no related-facility count is looked up
            // here, unlike items made by transformFacilities.
            FacilityFinderItem facilityFinderItem = new FacilityFinderItem(facility, facets, facilityTypeContainer.lookupByFacility(facility));
            findFacilityByIdEvent.setResult(facilityFinderItem);
        } else {
            findFacilityByIdEvent.setException(new Exception());
        }
        return findFacilityByIdEvent;
    }

    @Override
    public FacilityQueryEvent lookupPhotoPasses(FacilityFilter filter) {
        FacilityQueryEvent facilityQueryEvent = new FacilityQueryEvent(filter.facilityType);
        final List<Facility> photopasses = facilityRepository.findPhotoPasses();
        List<FinderItem> finderItem = transformFacilities(photopasses);
        facilityQueryEvent.setResult(filterFinderItems(finderItem, filter));
        return facilityQueryEvent;
    }

    @Override
    public FacilityQueryEvent lookupDiningEventsAndDiningFacilities(FacilityFilter filter) {
        FacilityQueryEvent facilityQueryEvent = new FacilityQueryEvent(filter.facilityType);
        final List<Facility> facilities = facilityRepository.findDiningEventsAndDining();
        List<FinderItem> finderItem = transformFacilities(facilities);
        facilityQueryEvent.setResult(finderItemSorter.sort(filterFinderItems(finderItem, filter)));
        return facilityQueryEvent;
    }

    @Override
    public FacilityQueryEvent lookupRecreationAndRecreationActivities(FacilityFilter filter) {
        FacilityQueryEvent facilityQueryEvent = new FacilityQueryEvent(filter.facilityType);
        // Both recreation data types come from one query, so venues and their activities are
        // filtered and sorted together as one list.
        final List<Facility> facilities = facilityRepository.findWithTypeOrVirtualWithParentType(FacilityDataType.RECREATION, FacilityDataType.RECREATION_ACTIVITY);
        List<FinderItem> finderItem = transformFacilities(facilities);
        facilityQueryEvent.setResult(finderItemSorter.sort(filterFinderItems(finderItem, filter)));
        return facilityQueryEvent;
    }

    @Override
    public GuestServicePOIQueryEvent lookupGuestServicePOIsExcept(final List<FacilityType.FacilityTypes> excepts, FacilityFilter filter) {
        // Maps each excluded facility type to its ancestor id so that exclusion below compares
        // facility ids; Lists.transform gives a lazy view, so the mapping is recomputed on every
        // contains call.
        final List<String> exceptAncestorId = Lists.transform(excepts, new Function<FacilityType.FacilityTypes, String>() {
            @Override
            public String apply(FacilityType.FacilityTypes input) {
                return facilityTypeContainer.getFacilityTypeByType(input).getAncestorId();
            }
        });
        GuestServicePOIQueryEvent guestServicePOIQueryEvent = new GuestServicePOIQueryEvent();
        final List<Facility> ancestors = facilityRepository.findWithType(FacilityDataType.GUEST_SERVICES);
        final ArrayListMultimap<String, Facility> pois = facilityRepository.findPointsOfInterestGroupedByGuestServices();
        final ArrayListMultimap<String, FinderItem> transformedPois = ArrayListMultimap.create();
        // All facets are loaded once and reused for every POI group and for the ancestors, instead
        // of being reloaded by each single-argument transformFacilities call.
        final ArrayListMultimap<String, FacilityFacet> allFacets = facilityRepository.findAllFacets();
        // Each POI group is transformed and filtered on its own and stored only if something
        // survives; for example an ancestor whose 3 POIs all fail the filter gets no key, which in
        // turn removes that ancestor below.
        for(final String ancestor: pois.keySet()){
            List<FinderItem> filtered = filterFinderItems(transformFacilities(pois.get(ancestor), allFacets), filter);
            if(!filtered.isEmpty()) {
                transformedPois.putAll(ancestor, filtered);
            }
        }
        Iterable<Facility> filteredAncestorIterable = Iterables.filter(ancestors, new Predicate<Facility>() {
            @Override
            public boolean apply(Facility input) {
                // An ancestor stays only if it is non-null, not excluded, still has filtered POIs,
                // and has nonzero latitude and longitude, so an ancestor at coordinate 0 on either
                // axis is dropped along with its POIs.
                return input != null && !exceptAncestorId.contains(input.getId()) && transformedPois.containsKey(input.getId()) && !transformedPois.get(input.getId()).isEmpty()
                        && input.getLongitude() != 0 && input.getLatitude() != 0;
            }
        });
        // Iterables.filter is a lazy view: it is evaluated here for the ids and again when
        // filteredAncestors is built, after the removals; since only keys that already failed the
        // predicate are removed, both passes select the same ancestors.
        List<String> filteredAncestorIds = Lists.newArrayList(Iterables.transform(filteredAncestorIterable, new Function<Facility, String>() {
            @Override
            public String apply(Facility input) {
                return ((input == null) ? "" : input.getId());
            }
        }));
        Set<String> ancestorIdKeys = transformedPois.keySet();
        List<String> toRemove = new ArrayList<String>();
        for (String ancestorId : ancestorIdKeys) {
            // POI groups whose key is empty are kept even though no ancestor id can match them;
            // every other group must belong to an ancestor that passed the predicate.
            if (!TextUtils.isEmpty(ancestorId)) {
                if (!filteredAncestorIds.contains(ancestorId)) {
                    toRemove.add(ancestorId);
                }
            }
        }
        // Keys are collected first and removed afterwards because removing from transformedPois
        // while iterating its keySet view would disturb that iteration.
        for(String key: toRemove){
            transformedPois.removeAll(key);
        }
        List<FinderItem> filteredAncestors = transformFacilities(Lists.newArrayList(filteredAncestorIterable), allFacets);
        // The event carries the sorted ancestors alongside the surviving POIs keyed by ancestor
        // id, so each listed ancestor has at least one POI in the result.
        guestServicePOIQueryEvent.ancestorFacilities = finderItemSorter.sort(filteredAncestors);
        guestServicePOIQueryEvent.facilityType = filter.facilityType;
        guestServicePOIQueryEvent.setResult(transformedPois);
        return guestServicePOIQueryEvent;
    }

    @Override
    public CharactersEvent lookupCharacters(FacilityFilter filter, List<Property> properties, FacilityType facilityType) {
        // Hands the raw characters together with the properties, clock, context and filter to
        // CharactersEvent, which builds the result from them.
        return new CharactersEvent(charactersRepository.getAllCharacters(), properties, facilityType, time, context, filter);
    }

    @Override
    public CharactersEvent lookupCharacterById(String characterId, List<Property> properties) {
        // A single character looked up by id gets a null filter and the fixed CHARACTERS type.
        return new CharactersEvent(charactersRepository.getCharacterById(characterId), properties, DLRFacilityType.CHARACTERS, time, context, null);
    }

    @Override
    public WaitTimesEvent lookupWaitTimes() {
        Result<WaitTimeInfo> waitTimeInfoResult = null;
        try {
            waitTimeInfoResult = waitTimesApiClient.retrieveWaitTimesForDestination(facilityConfig.getDestination());
        } catch (IOException e) {
            // a failed request leaves the result null
        }
        // lookupFacilitiesWithWaitTimes builds on this event to learn which facilities have wait
        // times, so it is returned even when the request failed.
        return new WaitTimesEvent(waitTimeInfoResult);
    }

    @Override
    public SchedulesEvent lookupSchedules(FacilityDataType facilityDataType) {
        List<Schedule> schedules = schedulesRepository.findTodaySchedulesByFacilityType(facilityDataType);
        return new SchedulesEvent(schedules);
    }

    @Override
    public SchedulesEvent lookupTodaySchedules(String facilityId) {
        List<Schedule> schedules = schedulesRepository.findTodayScheduleByFacilityId(facilityId);
        return new SchedulesEvent(schedules);
    }

    @Override
    public FacilityInformationEvent fetchFacilityInformation(FinderItem finderItem) {
        FacilityInformationEvent facilityInformationEvent = new FacilityInformationEvent();
        // Characters get a detail model with every list empty, no address, no prepayment and
        // openNow fixed to true, because none of the facility queries below apply to them.
        if (finderItem instanceof CharacterFinderItem) {
            facilityInformationEvent.setResult(new FinderDetailModel(finderItem, Collections.<FinderItem>emptyList(), Collections.<Schedule>emptyList(),
                    Collections.<MealPeriod>emptyList(), false, Collections.<FacilityFacet>emptyList(), PropertyUtil.getThemeParks(properties), Collections.<FacilityPolicy>emptyList(),
                    Collections.<FacilityDiscount>emptyList(), null, true));
            return facilityInformationEvent;
        } else {
            // The facility type decides which optional queries run below; each skipped query
            // leaves an empty list, false or null, so FinderDetailModel never receives a null list
            // from these defaults.
            FacilityType.FacilityTypes type = finderItem.getFacilityType().getType();
            String id = finderItem.getId();

            final List<Facility> relatedFacilities = facilityRepository.findRelatedFacilities(id);
            final List<FinderItem> relatedFinderFacilities = transformFacilities(relatedFacilities);
            List<Schedule> todaySchedules = schedulesRepository.findTodayScheduleByFacilityId(id);
            boolean openNow = false;
            // Open-now uses the device clock in milliseconds with inclusive bounds: a schedule
            // from 1000 to 2000 counts as open at now = 1000 and at now = 2000. The first matching
            // schedule ends the search.
            long now = new Date().getTime();
            for (Schedule schedule : todaySchedules) {
                if (schedule.getStartDate() <= now && schedule.getEndDate() >= now) {
                    openNow = true;
                    break;
                }
            }

            List<FacilityFacet> facets = finderItem.getFacets();
            // Items built without facets fall back to a repository lookup by id, so the detail
            // view still gets facets for them.
            if (facets.isEmpty()) {
                facets = facilityRepository.findFacetsByFacilityId(id);
            }

            List<FacilityPolicy> facilityPolicys = Collections.emptyList();
            List<FacilityDiscount> facilityDiscounts = Collections.emptyList();

            // Discounts and policies are fetched only for these six types; any other type, such as
            // hotels, keeps the empty lists.
            if (type == FacilityType.FacilityTypes.ATTRACTIONS
                    || type == FacilityType.FacilityTypes.DINING
                    || type == FacilityType.FacilityTypes.TOURS
                    || type == FacilityType.FacilityTypes.ENTERTAINMENT
                    || type == FacilityType.FacilityTypes.EVENTS
                    || type == FacilityType.FacilityTypes.SHOPPING) {
                // Discounts are limited to the annual-pass facet value supplied by the facet
                // category config.
                FacetCategoryTypes facetCategoryType = FacetCategoryTypes.ANNUAL_PASS;
                String filterString = facetCategoryConfig.getFacetValueByType(facetCategoryType);
                facilityDiscounts = facilityRepository.findFacilityDiscountsByFacilityIdAndType(id, filterString);
                facilityPolicys = facilityRepository.findFacilityPoliciesByFacilityId(id);
            }

            List<MealPeriod> mealPeriods = Collections.emptyList();
            boolean requiresPegasus = false;
            if (type == FacilityType.FacilityTypes.DINING) {
                // The comparator returns 0 when either start time is null or empty, treating such
                // periods as equal to any other; otherwise the strings compare character by
                // character, so "07:00" sorts before "11:30". sortedCopy leaves the repository
                // list unchanged, and the date is today in the clock's timezone.
                mealPeriods = Ordering.from(new Comparator<MealPeriod>() {
                    @Override
                    public int compare(MealPeriod o1, MealPeriod o2) {
                        // only the start time is compared
                        String startTime1 = o1.getStartTime();
                        String startTime2 = o2.getStartTime();
                        if (Strings.isNullOrEmpty(startTime1) || Strings.isNullOrEmpty(startTime2)) {
                            return 0;
                        } else {
                            return startTime1.compareTo(startTime2);
                        }
                    }
                }).sortedCopy(mealPeriodRepository.findByFacilityIdAndDate(id, Calendar.getInstance(time.timezone)));

                // a dining facility requires prepayment if any of its products is prepaid
                Iterator<Product> products = productDAO.findProducts(TableDefinition.Tables.PRODUCTS.COLUMN_FACILITY_ID.columnName + "=?",
                        new String[]{finderItem.getId()}).iterator();
                // Stops at the first prepaid product; a dining facility with no products, or none
                // prepaid, leaves requiresPegasus false.
                while (products.hasNext()) {
                    if (products.next().isPrePaid()) {
                        requiresPegasus = true;
                        break;
                    }
                }
            }

            Address address = null;
            // Only hotels load an address; every other type passes null to the detail model.
            if (type == FacilityType.FacilityTypes.HOTELS) {
                address = facilityRepository.findAddressByFacilityId(id);
            }

            FinderDetailModel finderDetailModel = new FinderDetailModel(finderItem, relatedFinderFacilities, todaySchedules, mealPeriods, requiresPegasus, facets, PropertyUtil.getThemeParks(properties),
                    facilityPolicys, facilityDiscounts, address, openNow);
            facilityInformationEvent.setResult((finderDetailModel));
        }
        return facilityInformationEvent;
    }

    @Override
    public FilterFacetsQueryEvent lookupFilterFacets(FacilityType facilityType, List<LocationFilterItem> locationFilterItems) {
        // The location group comes first and is always added, even when no location item resolves
        // to a facility and its list is empty.
        FilterFacetsQueryEvent filterResultsQueryEvent = new FilterFacetsQueryEvent();
        List<FinderFilterGroup> filterGroups = new ArrayList<>();
        // filter items for location
        List<FilterItem> locationFilterItemList = new ArrayList<>();
        for (LocationFilterItem item : locationFilterItems) {
            // Location items whose facility id is not found are skipped; for the others, the
            // facility's name becomes the label through the wrapper.
            Facility facility = facilityRepository.findWithId(item.getFacilityId());
            if (facility != null) {
                LocationFilterItemWrapper locationFilterItemWrapper = new LocationFilterItemWrapper(item, facility.getName(), facility.getId());
                LocationFinderFilterItem locationFinderFilterItem = new LocationFinderFilterItem(locationFilterItemWrapper);
                locationFilterItemList.add(locationFinderFilterItem);
            }
        }
        FinderFilterGroup locationFilterWrapper = new FinderFilterGroup(context.getString(R.string.location),
                new FinderFilterCategoryWrapper(FacetCategoryTypes.LOCATION), locationFilterItemList);
        filterGroups.add(locationFilterWrapper);

        // Multimap.get returns an empty collection for a type with no entries, so such types get
        // only the location group and the facet map is never queried.
        Collection<FacetCategoryTypes> facetCategoryTypesList = facilityTypeFilters.get(facilityType);
        if (!facetCategoryTypesList.isEmpty()) {
            Map<String, FacilityFacetGroup> facilityFacetGroupMap = facilityRepository.findAllFacetsPerCategoryByFacilityType(facilityType.getDatabaseType());

            FinderFilterGroup filterCategoryWrapper;
            for (FacetCategoryTypes facetCategoryType : facetCategoryTypesList) {
                // A category configured as a group merges the facets of all its member categories
                // under the config's display string, and that group is added even when no member
                // has facets; a plain category uses the facet group's legend and is added only
                // when facets exist for it.
                List<FacetCategoryTypes> categories = facetCategoryConfig.getFacetsForGroup(facetCategoryType);
                if (!categories.isEmpty()) {
                    List<FacilityFacet> categoryFilterItems = new ArrayList<>();
                    for (FacetCategoryTypes category : categories) {
                        // Facet groups are keyed by the config's facet value string for the
                        // category, not by the enum itself.
                        FacilityFacetGroup facetGroup = facilityFacetGroupMap.get(facetCategoryConfig.getFacetValueByType(category));
                        if (facetGroup != null) {
                            categoryFilterItems.addAll(facetGroup.getFacetList());
                        }
                    }
                    filterCategoryWrapper = new FinderFilterGroup(facetCategoryConfig.getFacetDisplayStringByType(facetCategoryType), new FinderFilterCategoryWrapper(facetCategoryType), convertFacilityFacetsIntoFilterItems(categoryFilterItems));
                    filterGroups.add(filterCategoryWrapper);
                } else {
                    String attributeType = facetCategoryConfig.getFacetValueByType(facetCategoryType);
                    FacilityFacetGroup facetGroup = facilityFacetGroupMap.get(attributeType);
                    if (facetGroup != null) {
                        filterCategoryWrapper = new FinderFilterGroup(facetGroup.getLegend(), new FinderFilterCategoryWrapper(facetCategoryType), convertFacilityFacetsIntoFilterItems(facetGroup.getFacetList()));
                        filterGroups.add(filterCategoryWrapper);
                    }
                }
            }
        }

        filterResultsQueryEvent.setResult(filterGroups);
        return filterResultsQueryEvent;
    }

    /**
     * Wraps each facet one to one in a FacilityFilterItem, keeping input order.
     */
    private static List<FilterItem> convertFacilityFacetsIntoFilterItems(List<FacilityFacet> facilityFacets) {
        List<FilterItem> finderFilterItemList = new ArrayList<>();
        for (FacilityFacet facet : facilityFacets) {
            finderFilterItemList.add(new FacilityFilterItem(facet));
        }
        return finderFilterItemList;
    }

    /**
     * Null input yields an empty list and a null filter yields an immutable copy of everything;
     * otherwise the filter decides, given the shared static repository. The result is immutable,
     * and ImmutableList rejects null elements, which transformFacilities already strips.
     */
    public static List<FinderItem> filterFinderItems(Iterable<FinderItem> original, FacilityFilter filter) {
        if (original == null) {
            return Collections.emptyList();
        }

        if (filter == null) {
            return ImmutableList.copyOf(original);
        }


        return ImmutableList.copyOf(filter.filter(original, facilityRepository));
    }

    @Override
    public FacilitiesWithWaitTimesEvent lookupFacilitiesWithWaitTimes(FacilityFilter facilityFilter) {
        // Wait times are fetched first so that only facilities having them are loaded; an empty id
        // list skips the repository call and leaves an empty facility list.
        WaitTimesEvent waitTimesEvent = lookupWaitTimes();

        List<String> facilitiesWithWaitTimes = waitTimesEvent.getFacilitiesWithWaitTimes();
        List<Facility> facilities = new ArrayList<>();
        if (!facilitiesWithWaitTimes.isEmpty()) {
            facilities = facilityRepository.findWithIdList(facilitiesWithWaitTimes);
        }
        List<FinderItem> finderItemsWithWaitTimes = Lists.newArrayList(transformFacilities(facilities));
        // The filter is applied directly rather than through filterFinderItems, so facilityFilter
        // must not be null here; the result is copied into a mutable list.
        finderItemsWithWaitTimes = Lists.newArrayList(facilityFilter.filter(finderItemsWithWaitTimes, facilityRepository));
        return new FacilitiesWithWaitTimesEvent(waitTimesEvent, finderItemsWithWaitTimes);
    }

    /**
     * Loads every facet in the store on each call; callers that transform several lists use the
     * two-argument form with one shared facet multimap instead.
     */
    private List<FinderItem> transformFacilities(List<Facility> facilities) {
        return transformFacilities(facilities, facilityRepository.findAllFacets());
    }

    private List<FinderItem> transformFacilities(List<Facility> facilities, final ArrayListMultimap<String, FacilityFacet> allFacets) {
        if (facilities == null) {
            // Null input gives null, not an empty list; filterFinderItems turns that into an empty
            // list, while other callers pass the null on.
            return null;
        }
        // Ids are wrapped in single quotes for findRelatedFacilitiesAmount, so 123 becomes '123',
        // while the returned map is read below with the bare facility.getId().
        List<String> facilityIds = ImmutableList.copyOf(FluentIterable.from(facilities).transform(new Function<Facility, String>() {
            @Override
            public String apply(Facility input) {
                return String.format("'%s'", input.getId());
            }
        }));
        final Map<String, Integer> mapFacilitiesRelated = facilityRepository.findRelatedFacilitiesAmount(facilityIds);
        // Returns an immutable list in input order with null facilities and facilities of unknown
        // type removed, so it can be shorter than the input.
        return ImmutableList.copyOf(FluentIterable.from(facilities).transform(new Function<Facility, FinderItem>() {
            @Override
            public FinderItem apply(Facility facility) {
                if (facility != null) {
                    // facilities without a known type are skipped
                    FacilityType type = facilityTypeContainer.lookupByFacility(facility);
                    if (type != null) {
                        Integer relatedAmount = mapFacilitiesRelated.get(facility.getId());
                        // Points of interest take the facets of their ancestor facility, so a POI
                        // under guest-service facility X shows X's facets; every other facility
                        // uses its own id.
                        String idToGetFacetsFor = facility.getType() == Facility.FacilityDataType.POINT_OF_INTEREST ? facility.getAncestorFacility() : facility.getId();
                        List<FacilityFacet> facets = allFacets.get(idToGetFacetsFor);
                        // A facility missing from the related-count map gets a count of 0.
                        return new FacilityFinderItem(facility, facets, type, relatedAmount == null ? 0 : relatedAmount);
                    }
                }
                return null;
            }
        }).filter(Predicates.notNull()));
    }

    @Override
    public List<FinderItem> getFacilitiesForList(List<FinderItem> finderItemList, boolean doSortResults) {
        // Null input returns null rather than an empty list.
        if (finderItemList == null) {
            return null;
        }
        List<FinderItem> resultList = new ArrayList<>();
        Multimap<String, FinderItem> poiListMultimap = ArrayListMultimap.create();
        // split POI's.
        for (FinderItem finderItem : finderItemList) {
            // Non-POI items keep their input order and all come before any POI in the result.
            if (finderItem.getType() != FacilityDataType.POINT_OF_INTEREST) {
                resultList.add(finderItem);
            } else {
                poiListMultimap.put(finderItem.getAncestorFacilityId(), finderItem);
            }
        }
        // reinsert suitable POI's to the master list.
        for (String key : poiListMultimap.keySet()) {
            // POI groups are appended in the multimap's key order, which is not necessarily input
            // order; the first item of a group decides for the whole group and must be a
            // FacilityFinderItem, or the cast throws ClassCastException.
            Collection<FinderItem> poiList = poiListMultimap.get(key);
            FacilityFinderItem facilityFinderItem = (FacilityFinderItem) poiList.iterator().next();
            // A group is kept only when its first POI has a guest-service facility type; for
            // example three such POIs under one ancestor are all re-added, while a group whose
            // first POI has any other type is dropped entirely.
            if (facilityFinderItem.facilityType.isGuestService()) {
                resultList.addAll(poiList);
            }
        }
        // Without sorting, results keep the split order: non-POIs in input order, then the kept
        // POI groups.
        if (doSortResults) {
            return finderItemSorter.sort(resultList);
        }

        return resultList;
    }
}
