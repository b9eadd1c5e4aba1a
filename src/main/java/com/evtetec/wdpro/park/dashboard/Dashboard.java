package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of one dashboard, in the order they are shown. A section is either a
 * DashboardSectionConfiguration, which the adapter expands into rows, or a row of its own.
 */
public final class Dashboard {

    public final List<RecyclerViewType> dashboardSections;

    /**
     * The byte argument is ignored. This public overload exists only to reach the private
     * constructor.
     */
    public Dashboard(Builder builder, byte unused) {
        this(builder);
    }

    private Dashboard(Builder builder) {
        this.dashboardSections = builder.dashboardSections;
    }

    public static final class Builder {
        final List<RecyclerViewType> dashboardSections = new ArrayList<>();

        public Builder withSection(RecyclerViewType section) {
            dashboardSections.add(section);
            return this;
        }
    }
}
