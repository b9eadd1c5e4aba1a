/*
 * Builds the ordered section keys for an event detail screen. It adds the optional header, then
 * image, title and call to action. It then adds age, schedule and event dates when both are set,
 * plus experience type, accessibility and description. Unlike the attraction and entertainment
 * configs, it needs no FacilityConfig.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class EventDetailConfig extends BaseDetailConfig {
    @Inject
    public EventDetailConfig(FacilityDetailsProvider provider) {
        super(provider);
    }

    @Override public final List<String> getSections(FinderDetailViewModel finderDetailModel) {
        List<String> sectionList = new ArrayList<>();
        if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.headerText)) {
            sectionList.add("header_section");
        }

        sectionList.add("image_section");
        sectionList.add("title_section");

        sectionList.add("cta_section");

        if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.AGE).isEmpty()) {
            sectionList.add("age_section");
        }

        if (finderDetailModel.shouldShowScheduleSection()) {
            sectionList.add("schedule_section");
        }

        // The cast throws ClassCastException for items that are not FacilityFinderItem; it is
        // needed to reach the facility's start and end dates.
        FacilityFinderItem finderItem = (FacilityFinderItem) finderDetailModel.finderDetailModel.finderItem;
        // Both dates are required, so an event with only a start date gets no date section.
        if (null != finderItem.facility.getStartDate() && null != finderItem.facility.getEndDate()) {
            sectionList.add("events_date_section");
        }

        if (!finderDetailModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE).isEmpty()) {
            // This key is used as-is when the adapter is looked up by string, so it must match the
            // section map entry exactly.
            sectionList.add("experience");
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
