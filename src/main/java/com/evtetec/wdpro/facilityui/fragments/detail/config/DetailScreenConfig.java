/*
 * Contract for a per-facility-type screen: an ordered list of section keys for a view model, plus
 * the data provider behind the screen.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import java.util.List;

public interface DetailScreenConfig {
	List<String> getSections(FinderDetailViewModel detailViewModel);

	FacilityDetailsProvider getDataProvider();
}
