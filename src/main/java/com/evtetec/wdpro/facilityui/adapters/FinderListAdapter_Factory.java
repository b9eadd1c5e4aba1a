/*
 * Dagger factory for FinderListAdapter. Each get call pulls a context and both rules from their
 * providers, builds a new adapter, and then runs the members injector on it.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.content.Context;

import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinderListAdapter_Factory implements Factory<FinderListAdapter> {
    private final MembersInjector<FinderListAdapter> finderListAdapterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<FacilityLocationRule> facilityLocationRuleProvider;
    private final Provider<FacilityStatusRule> facilityStatusRuleProvider;

    /**
     * The constructor is private, so instances come from create. The null checks are plain asserts
     * and only run when assertions are enabled.
     */
    private FinderListAdapter_Factory(MembersInjector<FinderListAdapter> finderListAdapterMembersInjector, Provider<Context> contextProvider, Provider<FacilityLocationRule> facilityLocationRuleProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider) {
        assert finderListAdapterMembersInjector != null;
        this.finderListAdapterMembersInjector = finderListAdapterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert facilityLocationRuleProvider != null;
        this.facilityLocationRuleProvider = facilityLocationRuleProvider;
        assert facilityStatusRuleProvider != null;
        this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    }

    @Override
    public FinderListAdapter get() {
        // Provider values are fetched on every call, so whether adapters share their dependencies
        // depends on how those providers are scoped.
        return (FinderListAdapter) MembersInjectors.injectMembers(this.finderListAdapterMembersInjector, new FinderListAdapter(this.contextProvider.get(), this.facilityLocationRuleProvider.get(), this.facilityStatusRuleProvider.get()));
    }

    public static Factory<FinderListAdapter> create(MembersInjector<FinderListAdapter> finderListAdapterMembersInjector, Provider<Context> contextProvider, Provider<FacilityLocationRule> facilityLocationRuleProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider) {
        return new FinderListAdapter_Factory(finderListAdapterMembersInjector, contextProvider, facilityLocationRuleProvider, facilityStatusRuleProvider);
    }
}
