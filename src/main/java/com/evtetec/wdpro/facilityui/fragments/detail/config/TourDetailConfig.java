/*
 * Chooses the ordered detail-page section keys for a tour. Image, title and call-to-action are
 * always included. Times, price, discounts, age, experience, accessibility and description
 * sections are added only when the view model holds matching data. Unlike a general schedule flag,
 * tour times depend only on today's operating schedule.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class TourDetailConfig extends BaseDetailConfig {

  @Inject
  public TourDetailConfig(FacilityDetailsProvider detailsProvider) {
    super(detailsProvider);
  }

  @Override
  public List<String> getSections(FinderDetailViewModel finderDetailModel) {
    List<String> sections = new ArrayList<>();

    if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.headerText)) {
      sections.add("header_section");
    }

    sections.add("image_section");
    sections.add("title_section");
    sections.add("cta_section");

    // Only today's OPERATING entries count, so a tour with other schedule types or other days'
    // hours gets no times section; the returned collection must be non-null.
    if (!finderDetailModel.getScheduleTypeForToday(Schedule.ScheduleType.OPERATING).isEmpty()) {
      sections.add("tour_times_section");
    }

    if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.PRICE).isEmpty()) {
      sections.add("tour_price_section");
    }

    // facilityDiscounts must be non-null; an empty collection skips the section.
    if (!finderDetailModel.finderDetailModel.facilityDiscounts.isEmpty()) {
      sections.add("discounts_section");
    }

    if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.AGE).isEmpty()) {
      sections.add("age_section");
    }

    if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE).isEmpty()) {
      // This key is the bare string experience, without the _section suffix the other keys use, so
      // any code that matches keys must use exactly this value.
      sections.add("experience");
    }

    // The view model decides alone whether accessibility and information are shown.
    if (finderDetailModel.shouldShowAccessibilityAndInformation()) {
      sections.add("accessibility_section");
    }

    if(!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.finderItem.getDescription())) {
      sections.add("description_section");
    }

    return sections;
  }
}
