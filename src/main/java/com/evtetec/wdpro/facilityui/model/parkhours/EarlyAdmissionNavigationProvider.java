/*
 * Supplies the navigation entry for early-admission rows in a recycler view. The entry opens a
 * swipe-to-dismiss activity with a header that hosts the early-admission options entry from the
 * park hours config, and the activity slides up into view.
 */
package com.evtetec.wdpro.facilityui.model.parkhours;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewNavigationEntryProvider;

import javax.inject.Inject;

public final class EarlyAdmissionNavigationProvider implements RecyclerViewNavigationEntryProvider {

    private final Context context;
    private final ParkHoursConfig parkHoursConfig;

    @Inject
    public EarlyAdmissionNavigationProvider(Context context, FacilityConfig facilityConfig) {
        this.context = context;
        // Only the park hours config is kept, and it is read once here.
        parkHoursConfig = facilityConfig.getParkHoursConfig();
    }

    @Override
    public NavigationEntry getNavigationEntry(RecyclerViewType viewType) {
        // The view type is ignored. Each call builds a fresh intent carrying a visible title and a
        // separate accessibility title, both taken from string resources.
        Intent intent = SwipeToDismissWithHeaderActivity.newIntent(context,
                parkHoursConfig.parkHoursNavigationEntries.getEarlyAdmissionOptionsNavigationEntry(),
                context.getString(R.string.early_admission_options),
                context.getString(R.string.accessibility_early_admission_title));
        return new IntentNavigationEntry.Builder(intent)
                .withAnimations(new SlidingUpAnimation())
                .build();
    }

}
