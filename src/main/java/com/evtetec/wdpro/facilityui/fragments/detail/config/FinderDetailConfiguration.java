package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilitySection;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;

import java.util.LinkedHashMap;

/**
 * The result is a LinkedHashMap, so iteration follows insertion order, which is the display order
 * the method promises.
 */
public interface FinderDetailConfiguration {

	/**
	 * Defines the sections and their adapters to show for the given finder detail.
	 * @param finderDetailModel finder detail used for creating the sections.
	 * @return the sections mapped to their adapters, in display order
	 */
	LinkedHashMap<FacilitySection, DelegateAdapter> sectionsAdapterForFinderItem(FinderDetailViewModel finderDetailModel);
}
