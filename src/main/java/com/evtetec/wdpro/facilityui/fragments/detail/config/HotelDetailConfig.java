/*
 * Chooses the ordered section keys for a hotel or resort detail screen, adding an address section
 * when the model has an address.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Finder detail configuration for Hotel and Resort
 */
public final class HotelDetailConfig extends BaseDetailConfig {

	@Inject
	public HotelDetailConfig(FacilityDetailsProvider provider) {
		super(provider);
	}

	@Override
	public List<String> getSections(FinderDetailViewModel finderDetailModel) {
		List<String> sections = new ArrayList<>();
		// A null or empty headerText leaves out header_section; the other sections follow in a
		// fixed order.
		if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.headerText)) {
			sections.add("header_section");
		}
		sections.add("image_section");
		sections.add("title_section");
		sections.add("cta_section");
		// The address section comes after cta and before description. For example, a non-null
		// address with an empty header and an empty description gives image, title, cta, address.
		if (finderDetailModel.getAddress() != null) {
			sections.add("address_section");
		}
		if (!Strings.isNullOrEmpty(finderDetailModel.finderDetailModel.finderItem.getDescription())) {
			sections.add("description_section");
		}

		return sections;
	}
}
