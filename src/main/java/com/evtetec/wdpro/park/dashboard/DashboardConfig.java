package com.evtetec.wdpro.park.dashboard;

/**
 * The dashboards a product configures. The finder shows the anonymous one while no user is signed
 * in.
 */
public final class DashboardConfig {

    public final Dashboard anonymousDashboard;

    /**
     * The byte argument is ignored. This public overload exists only to reach the private
     * constructor.
     */
    public DashboardConfig(Builder builder, byte unused) {
        this(builder);
    }

    private DashboardConfig(Builder builder) {
        this.anonymousDashboard = builder.anonymousDashboard;
    }

    public static final class Builder {
        public Dashboard anonymousDashboard;
    }
}
