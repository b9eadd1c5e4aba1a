/*
 * Chooses the ordered list of section keys for a guest-service detail screen. The provider is only
 * passed on to BaseDetailConfig.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Finder detail configuration for guest services
 */
public final class GuestServiceDetailConfig extends	BaseDetailConfig {

	@Inject
	public GuestServiceDetailConfig(FacilityDetailsProvider provider) {
		super(provider);
	}

	@Override
	public List<String> getSections(FinderDetailViewModel finderDetailModel) {
		List<String> sections = new ArrayList<>();
		// Guava's isNullOrEmpty treats null and "" alike but not " ", so a header of one space
		// still adds header_section. The nested model and its finderItem must be non-null, or this
		// method throws.
		if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.headerText)) {
			sections.add("header_section");
		}
		sections.add("image_section");
		sections.add("title_section");
		sections.add("cta_section");
		if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.finderItem.getDescription())) {
			sections.add("description_section");
		}

		return sections;
	}
}
