/*
 * Chooses the ordered detail-page section keys for a shop. Header, schedule, discounts,
 * merchandise and description sections appear only when the view model holds data for them. Image,
 * title and call-to-action are always included, in that order.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ShopDetailConfig extends BaseDetailConfig {

  @Inject
  public ShopDetailConfig(FacilityDetailsProvider detailsProvider) {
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

    if(finderDetailModel.shouldShowScheduleSection()) {
      sections.add("schedule_section");
    }
    // facilityDiscounts is read without a null check, so it must be non-null; an empty collection
    // only skips the discounts section.
    if (!finderDetailModel.finderDetailModel.facilityDiscounts.isEmpty()) {
      sections.add("discounts_section");
    }
    if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.MERCHANDISE).isEmpty()) {
      sections.add("merchandise_section");
    }

    // A null or empty description omits the last section, but finderItem itself must be non-null
    // or getDescription() throws.
    if(!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.finderItem.getDescription())) {
      sections.add("description_section");
    }

    return sections;
  }
}
