package com.evtetec.wdpro.park.dashboard;

import android.content.Context;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.FacilityCardDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.support.recyclerview.ClickableDelegateDecorator;

/**
 * The factories hold it as a constructor argument; only the spotlight adapter is built here.
 */
public final class DashboardModule {

    /**
     * Makes the facility cards open the facility's details and report the tap.
     */
    public DelegateAdapter provideSpotlightAdapter(Context context, FacilityCardDelegateAdapter facilityCardDelegateAdapter,
            DashboardLinkCategoryProvider dashboardLinkCategoryProvider) {
        ClickableDelegateDecorator.Builder builder = new ClickableDelegateDecorator.Builder(facilityCardDelegateAdapter);
        builder.clickNavigationEntryProvider = new FacilityCardNavigationEntryProvider(this, context);
        builder.recyclerViewAnalyticsModelProvider = new FacilityCardAnalyticsModelProvider(this,
                dashboardLinkCategoryProvider);
        return new ClickableDelegateDecorator(builder);
    }
}
