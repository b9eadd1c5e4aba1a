/*
 * Chooses the ordered detail-page section keys for a spa. Only the header, schedule and
 * description sections are optional. Image, title and call-to-action always appear between the
 * header and the schedule.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SpaDetailConfig extends BaseDetailConfig {

  @Inject
  public SpaDetailConfig(FacilityDetailsProvider detailsProvider) {
    super(detailsProvider);
  }

  @Override
  public List<String> getSections(FinderDetailViewModel finderDetailModel) {
    List<String> sections = new ArrayList<>();

    // Null and empty header text are handled the same way by Strings.isNullOrEmpty.
    if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.headerText)) {
      sections.add("header_section");
    }

    sections.add("image_section");
    sections.add("title_section");
    sections.add("cta_section");

    if(finderDetailModel.shouldShowScheduleSection()) {
      sections.add("schedule_section");
    }

    // finderItem must be non-null; only the description string may be null or empty.
    if(!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.finderItem.getDescription())) {
      sections.add("description_section");
    }

    return sections;
  }
}
