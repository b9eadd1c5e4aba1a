/*
 * Bundles the data behind one facility detail screen. The constructor copies most incoming lists
 * into new ArrayLists, so later changes to the caller's lists do not reach this object, while
 * mealPeriods keeps the caller's list as given. FinderDetailViewModel reads these fields to build
 * display values. scheduleList, schedulesEvent, waitTimesEvent, finderItem and headerText are not
 * final and can be replaced after construction.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.support.annotation.Nullable;

import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder for all data needed by views related to finders
 */
public final class FinderDetailModel implements Serializable {
  /**
   * Must be non-null whenever getFacilityType or the view model's location logic runs, because
   * both dereference it.
   */
  public FinderItem finderItem;
  public String headerText;
  public final List<MealPeriod> mealPeriods;
  public final ArrayList<FinderItem> relatedFacilities;
  public final ArrayList<FacilityDiscount> facilityDiscounts;
  public final boolean isPrepaid;
  /**
   * May be null. FinderDetailViewModel.getAddress then yields an empty string.
   */
  @Nullable
  final Address address;
  final boolean isParkOpen;
  final ArrayList<FacilityPolicy> facilityPolicies;

  final ArrayList<FacilityFacet> facetList;
  final ArrayList<Property> themeParks;
  ArrayList<Schedule> scheduleList;
  SchedulesEvent schedulesEvent;
  WaitTimesEvent waitTimesEvent;

  public FinderDetailModel(FinderItem finderItem, List<FinderItem> relatedFacilities, List<Schedule> scheduleList,
      List<MealPeriod> mealPeriods, boolean isPrepaid, List<FacilityFacet> facetList,
      List<Property> themeParks, List<FacilityPolicy> facilityPolicies, List<FacilityDiscount> facilityDiscounts,
      @Nullable Address address, boolean isParkOpen) {
    this.finderItem = finderItem;
    this.address = address;
    this.isParkOpen = isParkOpen;
    // Guava's Lists.newArrayList makes a fresh copy and throws NullPointerException on a null
    // argument, so every list parameter except mealPeriods must be non-null.
    this.facilityPolicies = Lists.newArrayList(facilityPolicies);
    this.facilityDiscounts = Lists.newArrayList(facilityDiscounts);
    this.relatedFacilities = Lists.newArrayList(relatedFacilities);
    this.scheduleList = Lists.newArrayList(scheduleList);
    // Stored by reference, unlike the other lists, so this field may be null or shared with the
    // caller.
    this.mealPeriods = mealPeriods;
    this.isPrepaid = isPrepaid;
    this.facetList = Lists.newArrayList(facetList);
    this.themeParks = Lists.newArrayList(themeParks);
  }

  /**
   * Delegates to finderItem and throws if finderItem is null.
   */
  public FacilityType getFacilityType() {
    return finderItem.getFacilityType();
  }
}
