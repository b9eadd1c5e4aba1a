/*
 * Builds the ordered list of section keys for an attraction detail screen. It reads the view
 * model's header text, facility type, facets, schedule and accessibility checks and description,
 * plus two public FastPass toggles. The order of the adds is the order of the returned list.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class AttractionDetailConfig extends BaseDetailConfig {

	/**
	 * Supplies the set of facility types that get the wait-time section.
	 */
	private final FacilityConfig facilityConfig;

	@Inject
	public AttractionDetailConfig(FacilityConfig facilityConfig, FacilityDetailsProvider provider) {
		super(provider);
		this.facilityConfig = facilityConfig;
	}

	/**
	 * Public and mutable, so code holding the instance can switch either FastPass section on or
	 * off; getSections reads both on every call.
	 */
	public boolean displayHowToGetFastPass = true;
	public boolean displayDisneyFastPassService = false;

    @Override
    public final List<String> getSections(FinderDetailViewModel detailViewModel) {
        List<String> sectionsList = new ArrayList<>();
        // The cast throws ClassCastException for any other finder-item type, so this config only
        // works for items that are FacilityFinderItem instances.
        FacilityFinderItem finderItem = (FacilityFinderItem) detailViewModel.finderDetailModel.finderItem;

        if (!Strings.isNullOrEmpty(detailViewModel.finderDetailModel.headerText)) {
            sectionsList.add("header_section");
        }

        sectionsList.add("image_section");
        sectionsList.add("title_section");

        // A type missing from the configured set skips the wait-time section, but the
        // call-to-action section below is still added.
        if (facilityConfig.getFacilityTypesWithWaitTime().contains(finderItem.facilityType)) {
            sectionsList.add("wait_times_fast_pass_return_times_section");
        }

        sectionsList.add("cta_section");

        if (!detailViewModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.HEIGHT).isEmpty()) {
            sectionsList.add("height_section");
        }

        if (!detailViewModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.AGE).isEmpty()) {
            sectionsList.add("age_section");
        }

        if (!detailViewModel.getFacetByCategory(FacetCategory.FacetCategoryTypes.THRILL_LEVEL).isEmpty()) {
            sectionsList.add("thrill_section");
        }

        if (detailViewModel.shouldShowScheduleSection()) {
            sectionsList.add("schedule_section");
        }

        // Both FastPass sections need hasFastPass to be true; with the defaults (how-to true,
        // service false) only the how-to section is added.
        if (displayDisneyFastPassService && detailViewModel.finderDetailModel.finderItem.hasFastPass()) {
            sectionsList.add("disney_fastpass_service_section");
        }

        if (displayHowToGetFastPass && detailViewModel.finderDetailModel.finderItem.hasFastPass()) {
            sectionsList.add("how_to_get_fp_section");
        }

        if (detailViewModel.shouldShowAccessibilityAndInformation()) {
            sectionsList.add("accessibility_section");
        }

        if (!Strings.isNullOrEmpty(detailViewModel.finderDetailModel.finderItem.getDescription())) {
            sectionsList.add("description_section");
        }
        return sectionsList;
    }
}
