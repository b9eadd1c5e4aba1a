/*
 * Builds the ordered section keys for an entertainment detail screen. After the header, image and
 * title, it adds wait times for configured facility types, then the call to action. It then adds
 * today's performances, a non-zero duration, entertainment-type and age facets, FastPass sections,
 * accessibility and description. FacilityConfig is read only for the wait-time check.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class EntertainmentDetailConfig extends BaseDetailConfig {

   private final FacilityConfig facilityConfig;

   @Inject public EntertainmentDetailConfig(FacilityConfig facilityConfig,
      FacilityDetailsProvider provider) {
      super(provider);
      this.facilityConfig = facilityConfig;
   }

   /**
    * These are private defaults read on each getSections call; with these values only the how-to
    * FastPass section can be added.
    */
   private boolean displayHowToGetFastPass = true;
   private boolean displayDisneyFastPassService = false;

   @Override public final List<String> getSections(FinderDetailViewModel finderDetailModel) {
      // The cast throws ClassCastException for other item types; the cast item also supplies the
      // facility duration read below.
      FacilityFinderItem finderItem = (FacilityFinderItem) finderDetailModel.finderDetailModel.finderItem;

      List<String> sectionList = new ArrayList<>();
      if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.headerText)) {
         sectionList.add("header_section");
      }

      sectionList.add("image_section");
      sectionList.add("title_section");

      if (facilityConfig.getFacilityTypesWithWaitTime().contains(finderItem.facilityType)) {
         sectionList.add("wait_times_fast_pass_return_times_section");
      }

      sectionList.add("cta_section");

      // The performances section is added when the view model reports any operating,
      // performance-time or special-ticketing schedule for today.
      boolean hasPerformanceTimes = !finderDetailModel.getScheduleTypeForToday(
         Schedule.ScheduleType.OPERATING, Schedule.ScheduleType.PERFORMANCE_TIME,
         Schedule.ScheduleType.SPECIAL_TICKETING_EVENT).isEmpty();

      if (hasPerformanceTimes) {
         sectionList.add("performances_section");
      }

      String duration = finderItem.facility.getDuration();
      // Null, empty, "0" and "00:00:00:0" all count as no duration. For example, "00:30:00:0"
      // passes and adds the section, and so does any other string outside those exact values.
      if (!Strings.isNullOrEmpty(duration) && !"0".equals(duration) && !"00:00:00:0"
         .equals(duration)) {
         sectionList.add("entertainment_duration_section");
      }

      if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.ENTERTAINMENT_TYPE).isEmpty()) {
         sectionList.add("entertainment_type_section");
      }

      if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.AGE).isEmpty()) {
         sectionList.add("age_section");
      }

      if (displayDisneyFastPassService && finderDetailModel.finderDetailModel.finderItem.hasFastPass()) {

         sectionList.add("disney_fastpass_service_section");
      }

      if (displayHowToGetFastPass && finderDetailModel.finderDetailModel.finderItem.hasFastPass()) {
         sectionList.add("how_to_get_fp_section");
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
