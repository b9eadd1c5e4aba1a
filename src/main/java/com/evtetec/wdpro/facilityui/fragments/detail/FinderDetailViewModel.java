/*
 * Wraps one FinderDetailModel as a single recycler row and derives the values the detail delegate
 * adapters display. Facet lookups translate a category type into its configured facet value
 * through FacetCategoryConfig, then filter the model's facets. Schedule lookups filter the model's
 * schedules to today using the injected Time and SchedulesFilter. Location and address strings are
 * assembled from the finder item and FacilityLocationRule. The methods can be called in any order.
 * The only one that writes is getAccessibilityCategories, which sets display strings on category
 * objects held in the config's map.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.support.annotation.VisibleForTesting;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.model.AccessibilityCategory;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.evtetec.wdpro.facility.model.Schedule.ScheduleType.OPERATING;
import static com.evtetec.wdpro.facility.model.Schedule.ScheduleType.SPECIAL_TICKETING_EVENT;
import static com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes.EXPECTANT_MOTHERS;
import static com.evtetec.wdpro.facilityui.model.FacetCategory.FacetCategoryTypes.HEALTH_CONCERNS;

public final class FinderDetailViewModel implements RecyclerViewType {

  @VisibleForTesting
  public final FinderDetailModel finderDetailModel;
  private final FacetCategoryConfig facetCategoryConfig;
  private final boolean hideRelatedLocationArea;
  @VisibleForTesting
  final Time time;
  @VisibleForTesting
  final SchedulesFilter schedulesFilter;
  @VisibleForTesting
  final FacilityTypeContainer facilityTypeContainer;

  public final boolean isOppFlow;
  private final FacilityLocationRule facilityLocationRule;

  public FinderDetailViewModel(final FinderDetailModel itemModel, Time time, SchedulesFilter schedulesFilter,
      FacilityTypeContainer facilityTypeContainer, FacetCategoryConfig facetCategoryConfig,
      FacilityLocationRule facilityLocationRule, boolean isOppFlow, boolean hideRelatedLocationArea) {
    this.finderDetailModel = itemModel;
    this.time = time;
    this.schedulesFilter = schedulesFilter;
    this.facilityTypeContainer = facilityTypeContainer;
    this.facetCategoryConfig = facetCategoryConfig;
    this.facilityLocationRule = facilityLocationRule;
    this.isOppFlow = isOppFlow;
    this.hideRelatedLocationArea = hideRelatedLocationArea;
  }

  @Override
  public int getViewType() {
    // Every instance reports the same view type, 0.
    return 0;
  }

  public List<FacilityFacet> getFacetByCategory(FacetCategoryTypes categoryType) {
    // Looks up the facet value configured for the category type, then keeps only the model's
    // facets filed under that value.
    return FacilityFacet.filterByCategory(finderDetailModel.facetList, facetCategoryConfig.getFacetValueByType(categoryType));
  }

  public List<FacilityFacet> getFacetsListForGroup(FacetCategoryTypes value) {
    // Results follow the order of the group's types. A facet that matches more than one listed
    // type is added once per type.
    List<FacetCategoryTypes> typesList = facetCategoryConfig.getFacetsForGroup(value);
    List<FacilityFacet> facetList = new ArrayList<>();
    for (FacetCategoryTypes categoryType : typesList) {
      facetList.addAll(getFacetByCategory(categoryType));
    }
    return facetList;
  }

  public String getFacetValueByType(FacetCategoryTypes value) {
    return facetCategoryConfig.getFacetValueByType(value);
  }

  public String getFacetDisplayStringByType(FacetCategoryTypes value) {
    return facetCategoryConfig.getFacetDisplayStringByType(value);
  }

  /**
   * Compares the resource id string to the one on the returned facet to confirm what it is and sets its display string
   * to the facet's value
   * @return All facet categories for accessibility type facets
   */
  public List<AccessibilityCategory> getAccessibilityCategories() {
    List<AccessibilityCategory> accessibilityCategories = new ArrayList<>();
    List<FacilityFacet> facilityFacetList = new ArrayList<>();

    // collect hearing/visual, mobility and service animal facets
    facilityFacetList.addAll(getFacetByCategory(FacetCategoryTypes.ACCESSIBILITY_HEARING_VISUAL));
    facilityFacetList.addAll(getFacetByCategory(FacetCategoryTypes.ACCESSIBILITY_MOBILITIES));
    facilityFacetList.addAll(getFacetByCategory(FacetCategoryTypes.ACCESSIBILITY_SERVICE_ANIMALS));

    // match each facet id to its configured accessibility category
    for (FacilityFacet facilityFacet : facilityFacetList) {
      String value = facilityFacet.getFacetId();
      FacetCategory matchedCategory = null;
      // Linear scan in the map's iteration order; the first category whose resource string equals
      // the facet id wins. Null map entries get an empty value instead of being dereferenced.
      for (FacetCategory candidate : facetCategoryConfig.facetCategoryMap.values()) {
        String candidateValue = candidate != null
            ? facetCategoryConfig.context.getString(candidate.getValueResourceId()) : "";
        if (candidateValue.equals(value)) {
          matchedCategory = candidate;
          break;
        }
      }
      // The cast requires any matched category to be an AccessibilityCategory; another
      // FacetCategory subtype would throw ClassCastException.
      AccessibilityCategory category = (AccessibilityCategory) matchedCategory;

      if (category != null) {
        // This changes an object shared through facetCategoryConfig, so each call overwrites its
        // display string. Two facets matching the same category add the same object twice.
        category.setDisplayString(facilityFacet.getValue());
        accessibilityCategories.add(category);
      }
    }
    return accessibilityCategories;
  }

  public boolean shouldShowAccessibilityAndInformation() {
    // The section shows if any one of four sources has content. The value -1 is the "none" result
    // of getPhysicalConsiderationsDescription.
    return !(getAccessibilityCategories().isEmpty() &&
        getFacetByCategory(FacetCategoryTypes.INTERESTS).isEmpty() &&
        finderDetailModel.facilityPolicies.isEmpty() &&
        getPhysicalConsiderationsDescription() == -1);
  }

  public boolean shouldShowScheduleSection() {
    // Special ticketing events count as well as regular operating hours.
    List<Schedule> operatingSchedules = getScheduleTypeForToday(OPERATING, SPECIAL_TICKETING_EVENT);
    return !operatingSchedules.isEmpty();
  }

  /**
   * Returns a string resource id, or -1 when nothing applies. Health concerns takes precedence: a
   * facility carrying both the health-concerns and expectant-mothers facets gets the health
   * advisory text.
   */
  public int getPhysicalConsiderationsDescription() {
    int physicalConsiderations = -1;
    List<FacilityFacet> categoryFacets = FacilityFacet.filterByCategory(
        finderDetailModel.facetList, getFacetValueByType(FacetCategoryTypes.ACCESSIBILITY_PHYSICAL_CON));
    if (categoryFacets.isEmpty()) {
      return physicalConsiderations;
    }

    List<FacilityFacet> healthConcernsList = FacilityFacet.filterById(
        categoryFacets, getFacetValueByType(HEALTH_CONCERNS));
    if (!healthConcernsList.isEmpty()) {
      physicalConsiderations = R.string.physical_considerations_health_advisory;
    } else if (!FacilityFacet.filterById(categoryFacets, getFacetValueByType(EXPECTANT_MOTHERS)).isEmpty()) {
      physicalConsiderations = R.string.physical_considerations_expecting_mother;
    }
    return physicalConsiderations;
  }

  public List<Schedule> getScheduleTypeForToday(final ScheduleType... scheduleTypes) {
    // Filters to today's date from the injected clock. A null result from the filter becomes an
    // empty list below.
    List<Schedule> scheduleList = schedulesFilter.filterByDay(
            time.getNowTrimedCalendar().getTime(), finderDetailModel.scheduleList);
    Preconditions.checkNotNull(scheduleTypes);
    if (scheduleList == null) {
      return Collections.emptyList();
    }
    return Lists.newArrayList(Collections2.filter(scheduleList,
            new Predicate<Schedule>() {
              @Override
              public boolean apply(Schedule schedule) {
                // Keeps schedules whose type is among the arguments, so passing no types returns
                // an empty list.
                return Arrays.asList(scheduleTypes).contains(schedule.getType());
              }
            }));
  }

  public String getLocationString() {
    // Two early exits come first: related facilities present with the hide flag set, and guest
    // services facilities. Both return an empty string.
    if (hideRelatedLocationArea &&
        finderDetailModel.relatedFacilities.size() > 0) {
      return "";
    }

    FinderItem finderItem = finderDetailModel.finderItem;
    if (finderItem.getFacilityType().getType() == FacilityType.FacilityTypes.GUEST_SERVICES) {
      return "";
    }

    String s;
    // With related facilities, the ancestor land, theme park, water park, resort and venue names
    // go to FinderAdapterUtils.either, with an empty string as the last candidate. Otherwise the
    // location rule picks the multi-park or single-park form, based on how many theme parks it
    // holds.
    if (!finderDetailModel.relatedFacilities.isEmpty()) {
      s = FinderAdapterUtils.either(new String[]{finderItem.getAncestorLand(),
          finderItem.getAncestorThemePark(), finderItem.getAncestorWaterPark(),
          finderItem.getAncestorResort(), finderItem.getAncestorEntertainmentVenue(), ""});
    } else if (facilityLocationRule.themeParks.size() > 1) {
      s = FacilityLocationRule.getLocationForMultiParks(finderItem, true);
    } else {
      s = FacilityLocationRule.getLocationForSinglePark(finderItem);
    }
    // Character items with a spot get it appended after a comma.
    if (finderItem instanceof CharacterFinderItem) {
      CharacterFinderItem characterFinderItem = (CharacterFinderItem) finderItem;
      if (!Strings.isNullOrEmpty(characterFinderItem.getCharacterSpot())) {
        s += ", " + characterFinderItem.getCharacterSpot();
      }
    }
    return s;
  }

  /**
   * @return true if there is a facilityfacet with a matching id on this facility
   */
  public boolean isFacilityFacet(FacetCategoryTypes type) {
    // Matches facet ids exactly against the configured value, rather than filtering by category.
    // An empty or null configured value always gives false.
    String facilityFacetId = getFacetValueByType(type);
    if(finderDetailModel.facetList.isEmpty() ||
        Strings.isNullOrEmpty(facilityFacetId)) {
      return false;
    }
    for(FacilityFacet facilityFacet : finderDetailModel.facetList) {
      if(facilityFacetId.equals(facilityFacet.getFacetId())) {
        return true;
      }
    }
    return false;
  }

  public String getAddress() {
    String locationString = "";
    // The layout is: first line, an optional second line, then city, state and postal code on the
    // last line.
    if (null != finderDetailModel.address) {
      locationString = finderDetailModel.address.getFirstLine() +
          (Strings.isNullOrEmpty(finderDetailModel.address.getSecondLine()) ? "" : "\n" + finderDetailModel.address.getSecondLine()) +
          "\n" + finderDetailModel.address.getCity() + ", " + finderDetailModel.address.getState() +
          " " + finderDetailModel.address.getPostalCode();
    }
    return locationString;
  }

  @VisibleForTesting
  String getTimeToFastPass(String time12Hour) {
    // Parses a 12-hour time such as "2:30 PM" and returns the difference between its minute-of-day
    // and the current minute-of-day, as text, or null if parsing fails. The current moment comes
    // from new Date(), the system clock, not from the injected Time.
    DateFormat sdf = time.createFormatter("h:mm a");

    try {
      final Date parse = sdf.parse(time12Hour);
      final String fastPassTime = String.valueOf(Time.getMinuteOfDay(time.trimToHourAndMinute(parse).getTime()) -
          Time.getMinuteOfDay(new Date().getTime()));

      return fastPassTime;
    } catch (ParseException ignored) {
    }

    return null;
  }
}
