/*
 * Chooses which detail-page sections a recreation facility shows, returning section keys in
 * display order. The choice is driven by the header text, schedule visibility, activity-type and
 * age facets, and the item description held by the FinderDetailViewModel.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class RecreationDetailConfig extends BaseDetailConfig {

  @Inject
  public RecreationDetailConfig(FacilityDetailsProvider detailsProvider) {
    super(detailsProvider);
  }

  @Override
  public List<String> getSections(FinderDetailViewModel finderDetailModel) {
    List<String> sections = new ArrayList<>();
    // Strings.isNullOrEmpty treats a null header and an empty header alike, so either one omits
    // the header section; the nested finderDetailModel must itself be non-null.
    if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.headerText)) {
      sections.add("header_section");
    }
    sections.add("image_section");
    sections.add("title_section");
    sections.add("cta_section");
    if(finderDetailModel.shouldShowScheduleSection()) {
      sections.add("schedule_section");
    }
    // isEmpty() is called directly on the lookup result, so getFacetByCategory must return a
    // non-null collection here and for the age check.
    if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.ACTIVITY_TYPE).isEmpty()) {
      sections.add("activity_type_section");
    }
    if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.AGE).isEmpty()) {
      sections.add("age_section");
    }
    if(!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.finderItem.getDescription())) {
      sections.add("description_section");
    }

    return sections;
  }
}
