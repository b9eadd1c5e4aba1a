/*
 * Builds the analytics grouping model for facility cards. It is given the card found among the
 * tracked view types, or null when none was found, and records in the model's context whether a
 * card was present and, for a facility card, the facility's name.
 */
package com.evtetec.wdpro.park.dashboard.adapters.tracking;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.dashboard.commons.AnalyticsCardGroupingTracker;
import com.evtetec.wdpro.park.dashboard.models.FacilityCardItem;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FacilityCardGroupingTracker implements AnalyticsCardGroupingTracker {

    @Inject
    public FacilityCardGroupingTracker() {
    }

    @Override
    public final AnalyticsModel getAnalyticsGroupingModel(RecyclerViewType cardFound) {
        AnalyticsModel.Builder analyticsModelBuilder = new AnalyticsModel.Builder("");

        // A null card yields "0"; any found card yields "1", even one that is not a
        // FacilityCardItem.
        analyticsModelBuilder.addContextEntry("asset.start", cardFound == null ? "0" : "1");

        if (cardFound instanceof FacilityCardItem) {
            FacilityCardItem card = (FacilityCardItem) cardFound;
            analyticsModelBuilder.addContextEntry("assetid",
                    card.facility.facility.getName());
        }

        return analyticsModelBuilder.build();
    }

    @Override
    public final Set<Integer> getViewTypes() {
        // Both listed view types map to this tracker, and each call returns a new mutable set.
        return Sets.newHashSet(15016, 15012);
    }
}
