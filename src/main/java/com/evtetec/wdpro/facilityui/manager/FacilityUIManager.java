/*
 * Declares the finder screen's query contract. Each lookup takes a filter, type, id or search text
 * and returns a ResponseEvent subtype whose result holds finder items, filter groups, a detail
 * model, characters or schedules. The nested event classes add context that the result alone
 * lacks, such as the FacilityType that was queried or the wait-time data. getFacilitiesForList is
 * the one method without @UIEvent, and it returns its list directly.
 */
package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailModel;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterGroup;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterItem;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.manager.ResponseEvent;
import com.google.common.collect.ArrayListMultimap;

import java.util.List;

public interface FacilityUIManager {

    final class FacilityQueryEvent extends ResponseEvent<List<FinderItem>> {

        /**
         * Holds the type that the query was for; the no-argument constructor leaves it null.
         */
        public FacilityType facilityType;

        public FacilityQueryEvent() {

        }

        public FacilityQueryEvent(FacilityType facilityType) {
            this.facilityType = facilityType;
        }
    }

    final class FacilityInformationEvent extends ResponseEvent<FinderDetailModel> {
    }

    final class FacilitiesWithWaitTimesEvent extends ResponseEvent<List<FinderItem>> {
        public WaitTimesEvent waitTimesEvent;

        /**
         * Unlike the other events here, this one receives its result at construction and keeps the
         * raw WaitTimesEvent beside it.
         */
        public FacilitiesWithWaitTimesEvent(final WaitTimesEvent waitTimesEvent, final List<FinderItem> items) {
            this.waitTimesEvent = waitTimesEvent;
            setResult(items);
        }

    }

    @UIEvent
    FacilitiesWithWaitTimesEvent lookupFacilitiesWithWaitTimes(FacilityFilter filter);

    List<FinderItem> getFacilitiesForList(List<FinderItem> facilities, boolean isMagicalStory);

    @UIEvent
    FacilityQueryEvent lookupRecreationAndRecreationActivities(FacilityFilter facilityFilter);

    @UIEvent
    FacilityQueryEvent lookupDiningEventsAndDiningFacilities(FacilityFilter facilityFilter);

    @UIEvent
    FacilityQueryEvent lookupPhotoPasses(FacilityFilter facilityFilter);

    @UIEvent
    FacilityQueryEvent lookupRestrooms(FacilityFilter facilityFilter);

    /**
     * Takes free text instead of a FacilityFilter and reports through the same FacilityQueryEvent
     * as the filter-based lookups.
     */
    @UIEvent
    FacilityQueryEvent remoteFacilitySearch(String searchString);

    final class FilterFacetsQueryEvent extends ResponseEvent<List<FinderFilterGroup>> {
    }

    @UIEvent
    FilterFacetsQueryEvent lookupFilterFacets(FacilityType facilityType,
            List<LocationFilterItem> ancestorLocationFetchFacets);

    @UIEvent
    CharactersEvent lookupCharacters(FacilityFilter facilityFilter, List<Property> properties,
            FacilityType facilityType);

    @UIEvent
    CharactersEvent lookupCharacterById(String id, List<Property> properties);

    @UIEvent
    WaitTimesEvent lookupWaitTimes();

    @UIEvent
    SchedulesEvent lookupTodaySchedules(String facilityId);

    @UIEvent
    SchedulesEvent lookupSchedules(Facility.FacilityDataType facilityDataType);

    final class FindFacilityByIdEvent extends ResponseEvent<FinderItem> {
    }

    @UIEvent
    FacilityUIManager.FindFacilityByIdEvent getFinderItemByFacilityId(String facilityId);

    /**
     * Takes the facility types to leave out together with the filter, and reports through
     * GuestServicePOIQueryEvent.
     */
    @UIEvent
    GuestServicePOIQueryEvent lookupGuestServicePOIsExcept(List<FacilityType.FacilityTypes> ignoredFacilityTypes,
            FacilityFilter facilityFilter);

    /**
     * The result is a multimap from a String key to finder items, so one key can hold several
     * items. facilityType and ancestorFacilities are public fields set apart from the result.
     */
    final class GuestServicePOIQueryEvent extends
            ResponseEvent<ArrayListMultimap<String, FinderItem>> {

        public FacilityType facilityType;
        public List<FinderItem> ancestorFacilities;
    }

    @UIEvent
    FacilityInformationEvent fetchFacilityInformation(FinderItem facilityItem);

    /**
     * Queries by the repository-level data type instead of a FacilityType.
     */
    @UIEvent
    FacilityQueryEvent lookupFacilities(Facility.FacilityDataType databaseType, FacilityFilter facilityFilter);
}
