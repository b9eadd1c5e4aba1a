/*
 * List item holding a CTA provider and the call-to-action list that the provider supplied at
 * construction.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.support.views.CTAProvider;
import com.evtetec.wdpro.support.views.CallToAction;

import java.util.ArrayList;
import java.util.List;

public final class ClickToActionItem implements RecyclerViewType {

    public CTAProvider ctaProvider;
    public List<CallToAction> actionList = new ArrayList<>();

    public ClickToActionItem(CTAProvider ctaProvider) {
        this.ctaProvider = ctaProvider;
        // Replaces the empty initial list with whatever getCTAs returns; a null provider throws
        // here.
        actionList = ctaProvider.getCTAs();
    }

    @Override
    public int getViewType() {
        return 15009;
    }
}
