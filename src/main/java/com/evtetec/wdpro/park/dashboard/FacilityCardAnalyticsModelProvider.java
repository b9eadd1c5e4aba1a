/*
 * Builds the analytics record sent when a facility card is tapped. The facility's name becomes the
 * asset id, and the part of its id before the first semicolon becomes a second id. Both go into a
 * PromoTap action model built from the dashboard link category.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.park.dashboard.models.DashboardAnalyticsModel;
import com.evtetec.wdpro.park.dashboard.models.FacilityCardItem;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.support.recyclerview.RecyclerViewAnalyticsModelProvider;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

/**
 * Class responsible for returning analytics details for the facility cards in dashboard section.
 */
final class FacilityCardAnalyticsModelProvider implements RecyclerViewAnalyticsModelProvider {

    private final DashboardLinkCategoryProvider dashboardLinkCategoryProvider;
    private final DashboardModule dashboardModule;

    FacilityCardAnalyticsModelProvider(DashboardModule dashboardModule,
                                       DashboardLinkCategoryProvider dashboardLinkCategoryProvider) {
        this.dashboardModule = dashboardModule;
        this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
    }

    @Override
    public AnalyticsModel getCardAnalyticsModel(RecyclerViewType recyclerViewType) {
        // Every item passed in must be a FacilityCardItem; any other RecyclerViewType throws
        // ClassCastException here.
        FacilityFinderItem facilityFinderItem = ((FacilityCardItem) recyclerViewType).facility;
        // The name, not the id, is reported as the asset id.
        String assetId = facilityFinderItem.facility.getName();
        // Stays empty unless the id is non-empty and contains a semicolon, so ids without one are
        // reported as an empty string.
        String oneSourceId = "";
        if (!Strings.isNullOrEmpty(facilityFinderItem.facility.getId()) && facilityFinderItem.facility.getId().contains(";")) {
         // Example: an id of "A;B;C" yields "A". An id that starts with a semicolon, such as ";B",
         // yields an empty string, because the first split element is empty.
         oneSourceId = facilityFinderItem.facility.getId().split(";")[0];
        }

        // Both context entries are always added, even when oneSourceId is empty.
        return DashboardAnalyticsModel.create(dashboardLinkCategoryProvider)
                .withAction("PromoTap")
                .addContextEntries(Maps.immutableEntry("assetid", assetId),
                        Maps.immutableEntry("oneSourceId", oneSourceId))
                .build();
    }
}
