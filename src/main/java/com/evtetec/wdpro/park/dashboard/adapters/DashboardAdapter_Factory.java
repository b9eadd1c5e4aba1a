/*
 * Dagger factory that builds a DashboardAdapter from the provided section-adapter map and then
 * runs the members injector on it. Instances come only from create, since the constructor is
 * private, and each get() builds a new adapter.
 */
package com.evtetec.wdpro.park.dashboard.adapters;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.Map;

import javax.inject.Provider;

public final class DashboardAdapter_Factory implements Factory<DashboardAdapter> {
    private final MembersInjector<DashboardAdapter> dashboardAdapterMembersInjector;
    private final Provider<Map<Integer, DelegateAdapter>> sectionAdaptersProvider;

    @Override
    public final DashboardAdapter get() {
        // Constructor injection happens first with the provider's map, then member injection on
        // the finished adapter.
        return (DashboardAdapter) MembersInjectors.injectMembers(this.dashboardAdapterMembersInjector, new DashboardAdapter(this.sectionAdaptersProvider.get()));
    }

    private DashboardAdapter_Factory(MembersInjector<DashboardAdapter> dashboardAdapterMembersInjector, Provider<Map<Integer, DelegateAdapter>> provider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // as given.
        assert dashboardAdapterMembersInjector != null;
        this.dashboardAdapterMembersInjector = dashboardAdapterMembersInjector;
        assert provider != null;
        this.sectionAdaptersProvider = provider;
    }

    public static Factory<DashboardAdapter> create(MembersInjector<DashboardAdapter> dashboardAdapterMembersInjector, Provider<Map<Integer, DelegateAdapter>> provider) {
        return new DashboardAdapter_Factory(dashboardAdapterMembersInjector, provider);
    }
}
