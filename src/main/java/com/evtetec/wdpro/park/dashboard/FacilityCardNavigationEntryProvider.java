/*
 * Turns a tapped facility card into navigation to that facility's details screen. It builds the
 * details intent from the card's facility and wraps it in a navigation entry that opens with a
 * sliding-up animation.
 */
package com.evtetec.wdpro.park.dashboard;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.park.dashboard.models.FacilityCardItem;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewNavigationEntryProvider;

final class FacilityCardNavigationEntryProvider implements RecyclerViewNavigationEntryProvider {

    private final Context context;
    private final DashboardModule dashboardModule;

    FacilityCardNavigationEntryProvider(DashboardModule dashboardModule, Context context) {
        this.dashboardModule = dashboardModule;
        this.context = context;
    }

    @Override
    public NavigationEntry getNavigationEntry(RecyclerViewType recyclerViewType) {
        // Like the analytics provider, this supports only FacilityCardItem instances; anything
        // else throws ClassCastException.
        FacilityFinderItem facilityFinderItem = ((FacilityCardItem) recyclerViewType).facility;
        Intent intent = FinderDetailsActivity.createIntentForFacility(context
                , facilityFinderItem, true);

        // The entry is returned to the click decorator set up in DashboardModule, which acts on it
        // when a card is tapped.
        return new IntentNavigationEntry.Builder(intent)
                .withAnimations(new SlidingUpAnimation()).build();
    }
}
