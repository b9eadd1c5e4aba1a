/*
 * Builds the ordered section keys for a dining detail screen. After a fixed image, title and
 * call-to-action block, it chooses either the meal-period section or the schedule and price-range
 * sections. It then adds discounts, dining plans, dining experiences, cuisine, accessibility and
 * description when the view model supports them. Only the dining-plan check consults
 * FacilityConfig.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class DiningDetailConfig extends BaseDetailConfig {
   /**
    * Package-private and false by default, so meal periods stay hidden until something in this
    * package sets it.
    */
   boolean showMealPeriods;
   private final FacilityConfig facilityConfig;

   @Inject
   public DiningDetailConfig(FacilityDetailsProvider provider, FacilityConfig config) {
      super(provider);
      facilityConfig = config;
   }

   @Override
   public final List<String> getSections(FinderDetailViewModel finderDetailModel) {
      List<String> sectionList = new ArrayList<>();
      if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.headerText)) {
         sectionList.add("header_section");
      }

      sectionList.add("image_section");
      sectionList.add("title_section");
      sectionList.add("cta_section");

      // This is an either-or choice. With the flag true and a non-empty meal-period list, schedule
      // and price range are skipped. With the flag false or an empty list, the else branch checks
      // them instead.
      if (showMealPeriods && !finderDetailModel.finderDetailModel.mealPeriods.isEmpty()) {
         sectionList.add("meal_period_section");
      } else {
         if (finderDetailModel.shouldShowScheduleSection()) {
            sectionList.add("schedule_section");
         }

         if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.PRICE_RANGE).isEmpty()) {
            sectionList.add("price_range_section");
         }
      }

      if (!finderDetailModel.finderDetailModel.facilityDiscounts.isEmpty()) {
         sectionList.add("discounts_section");
      }

      // The flow test reduces to "not the OPP flow, or dine plans enabled". For example, isOppFlow
      // true with the flag off drops the section even when dining-plan facets exist.
      if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.DINING_PLAN).isEmpty()
         && (!finderDetailModel.isOppFlow || (finderDetailModel.isOppFlow && facilityConfig
         .isMobileOrderDinePlansEnabled()))) {
         sectionList.add("dining_plans_section");
      }

      // This check uses the group lookup, while the other facet checks use the single-category
      // lookup.
      if (!finderDetailModel.getFacetsListForGroup(FacetCategory.FacetCategoryTypes.DINING_EXP).isEmpty()) {
         sectionList.add("dining_exp_section");
      }

      if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.CUISINE).isEmpty()) {
         sectionList.add("cuisine_section");
      }

      if (finderDetailModel.shouldShowAccessibilityAndInformation()) {
         sectionList.add("accessibility_section");
      }

      if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.finderItem.getDescription())) {
         sectionList.add("description_section");
      }

      return sectionList;
   }
}
