/*
 * Chooses the ordered section keys for this finder detail type. The provider is only passed up to
 * BaseDetailConfig.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Finder detail configuration for PhotoPass
 */
public final class PhotoPassDetailConfig extends BaseDetailConfig {

	@Inject
	public PhotoPassDetailConfig(FacilityDetailsProvider provider) {
		super(provider);
	}

	@Override
	public List<String> getSections(FinderDetailViewModel finderDetailModel) {
		// Example: header "Welcome" and a null description give header, image, title, cta. Image,
		// title and cta are added whatever the model contains.
		List<String> sections = new ArrayList<>();
		if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.headerText)) {
			sections.add("header_section");
		}
		sections.add("image_section");
		sections.add("title_section");
		sections.add("cta_section");
		// A null finderItem throws here, so the model must be fully populated before this call.
		if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.finderItem.getDescription())) {
			sections.add("description_section");
		}

		return sections;
	}
}
