/*
 * Holds the row lists of one dashboard section, filled from its DashboardSectionConfiguration in
 * the constructor: the configured rows plus an optional call-to-action row form the initial rows,
 * and a RefreshItem, when configured, becomes the only dynamic control row.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.dashboard.models.ClickToActionItem;
import com.evtetec.wdpro.park.dashboard.models.LoaderItem;
import com.evtetec.wdpro.park.dashboard.models.RefreshItem;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.evtetec.wdpro.support.views.CTAProvider;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public final class DashboardSectionViewModel {

    public List<RecyclerViewType> dynamicRowsControls = new ArrayList<>();
    public List<RecyclerViewType> dynamicRows = new ArrayList<>();
    public List<RecyclerViewType> initialRows = new ArrayList<>(); // initial data
    public LoaderItem loader;
    public DashboardSectionConfiguration dashboardSectionConfig;
    public boolean hidden; // if must be hidden or not


    public DashboardSectionViewModel(final DashboardSectionConfiguration config) {
        dashboardSectionConfig = config;
        loader = new LoaderItem();

        // A null config throws here. Given three configured rows and a CTA provider, initialRows
        // ends with four items, the ClickToActionItem last.
        initialRows.addAll(config.getRows());

        final CTAProvider callToActionsProvider = config.getCallToActionsProvider();
        if (callToActionsProvider != null) {
            initialRows.add(new ClickToActionItem(callToActionsProvider));
        }

        // The loader flag is reset before the item is exposed; any other refresh section type, or
        // null, leaves dynamicRowsControls as the empty list it started as.
        if (dashboardSectionConfig.getRefreshSection() instanceof RefreshItem) {
            ((RefreshItem) dashboardSectionConfig.getRefreshSection()).isDisplayingLoader = false;
            dynamicRowsControls = Lists.<RecyclerViewType>newArrayList(dashboardSectionConfig.getRefreshSection());
        }
    }

    public final boolean hasCommand() {
        return dashboardSectionConfig.getCommand() != null;
    }

    public enum LoaderType {
        INNER,
        NORMAL
    }
}
