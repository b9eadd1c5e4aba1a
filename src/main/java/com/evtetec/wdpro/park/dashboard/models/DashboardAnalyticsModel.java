/*
 * Analytics model for dashboard links that adds a link category to the tracked context. create
 * returns the Builder typed as an AnalyticsTrackingAction, so callers must set the action with
 * withAction before they can call build. The built model keeps the Builder and reads its provider
 * each time the context is requested.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;

import java.util.Map;

public final class DashboardAnalyticsModel extends AnalyticsModel {

    private final Builder builder;

    private DashboardAnalyticsModel(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    @Override
    public Map<String, Object> getAnalyticsContext() {
        // Entries merge in order: first the helper's default context, then the base model's
        // entries, then the link category. A later entry overwrites an earlier one that has the
        // same key.
        Map<String, Object> context = builder.dashboardLinkCategoryProvider.analyticsHelper.getDefaultContext();
        for (Map.Entry<String, Object> entry :
                super.getAnalyticsContext().entrySet()) {
            context.put(entry.getKey(), entry.getValue());
        }
        Map.Entry<String, String> linkCategory = builder.dashboardLinkCategoryProvider.getLinkCategory();
        context.put(linkCategory.getKey(), linkCategory.getValue());
        return context;
    }

    public static AnalyticsTrackingAction create(DashboardLinkCategoryProvider model) {
        return new DashboardAnalyticsModel.Builder(model);
    }

    public interface AnalyticsTrackingAction {
        DashboardAnalyticsModel.Builder withAction(String action);
    }

    public static final class Builder extends AnalyticsModel.Builder implements AnalyticsTrackingAction {

        DashboardLinkCategoryProvider dashboardLinkCategoryProvider;

        public Builder(DashboardLinkCategoryProvider model) {
            super(null);
            this.dashboardLinkCategoryProvider = model;
        }

        @Override
        public Builder withAction(String action) {
            // Writes the action field inherited from AnalyticsModel.Builder and returns this
            // builder so calls can be chained.
            this.action = action;
            return this;
        }

        @Override
        public AnalyticsModel build() {
            return new DashboardAnalyticsModel(this);
        }

    }
}
