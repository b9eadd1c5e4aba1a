/*
 * Turns a detail view model into an ordered map from section to adapter. It picks the
 * DetailScreenConfig for the item's facility type from the wrapper and asks that config for
 * section keys. It then pairs each key with the adapter that the wrapper's sections map holds
 * under the same string. The @Singleton annotation asks the injector for a single shared instance.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilitySection;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;
import com.evtetec.wdpro.facilityui.model.FacilityType;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DefaultFinderDetailConfiguration implements FinderDetailConfiguration {
	private FacilityDetailScreenConfigsWrapper facilityDetailScreenConfigsWrapper;

	@Inject
	public DefaultFinderDetailConfiguration(FacilityDetailScreenConfigsWrapper configWrapper) {
		facilityDetailScreenConfigsWrapper = configWrapper;
	}

	@Override
	public final LinkedHashMap<FacilitySection, DelegateAdapter> sectionsAdapterForFinderItem(FinderDetailViewModel detailModel) {
		// LinkedHashMap keeps insertion order, so the adapters iterate in exactly the order the
		// config listed the sections.
		LinkedHashMap<FacilitySection, DelegateAdapter> screenAdapters = new LinkedHashMap<>();
		FacilityType.FacilityTypes type = detailModel.finderDetailModel.finderItem.getFacilityType().getType();
		DetailScreenConfig config = facilityDetailScreenConfigsWrapper.getDetailScreenConfig(type);
		List<String> sections = config.getSections(detailModel);
		for (String section : sections) {
			screenAdapters.put(new FacilitySection(section), facilityDetailScreenConfigsWrapper.sections.get(section));
		}
		return screenAdapters;
	}
}
