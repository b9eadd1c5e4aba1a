package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.support.views.CallToAction;

import java.util.List;

/**
 * The Call To Action provider, i.e. the thing that creates navigationEntries from FacilityDetailModel
 * objects.
 * 
 */
public interface CTAProvider {
    /**
     * Returns a list of ctas for the given facility detail model.
     * 
     * @param facilityDetailModel
     *            The model to use to populate the navigation entries
     * @return A list of call to actions, which can be empty.
     */
    public List<CallToAction> getCTAs(FinderDetailViewModel facilityDetailModel);
}
