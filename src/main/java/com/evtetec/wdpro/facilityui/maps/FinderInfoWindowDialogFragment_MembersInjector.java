/*
 * Fills eight fields of a FinderInfoWindowDialogFragment from javax.inject providers, one provider
 * per field. create builds the injector from the providers in a fixed order and stores them. Each
 * injectMembers call then asks every provider for a value and assigns it straight to the matching
 * field of the given fragment. The fragment's fields must therefore be visible from this package
 * rather than private.
 */
package com.evtetec.wdpro.facilityui.maps;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.Property;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FinderInfoWindowDialogFragment_MembersInjector implements
        MembersInjector<FinderInfoWindowDialogFragment> {
    /**
     * Each provider is queried again on every injectMembers call, so whether fragments share one
     * object depends on the provider, not on this class.
     */
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Time> timeProvider;
    private final Provider<FacetCategoryConfig> facetCategoryConfigProvider;
    private final Provider<FacilityLocationRule> facilityLocationRuleProvider;
    private final Provider<FacilityStatusRule> facilityStatusRuleProvider;
    private final Provider<List<Property>> propertiesProvider;
    private final Provider<FinderItemSorter> sorterProvider;
    private final Provider<FacilityConfig> facilityConfigProvider;

    /**
     * Rejects a null fragment with NullPointerException before any provider is touched, then
     * assigns the fields in declaration order; if a provider throws, the fields before it are
     * already set and the rest are not.
     */
    @Override
    public final void injectMembers(FinderInfoWindowDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analyticsHelper = this.analyticsHelperProvider.get();
        instance.time = this.timeProvider.get();
        instance.facetCategoryConfig = this.facetCategoryConfigProvider.get();
        instance.facilityLocationRule = this.facilityLocationRuleProvider.get();
        instance.facilityStatusRule = this.facilityStatusRuleProvider.get();
        instance.properties = this.propertiesProvider.get();
        instance.sorter = this.sorterProvider.get();
        instance.facilityConfig = this.facilityConfigProvider.get();

    }

    /**
     * Private, so instances come only from create.
     */
    private FinderInfoWindowDialogFragment_MembersInjector(
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<Time> timeProvider,
            Provider<FacetCategoryConfig> facetCategoryConfigProvider,
            Provider<FacilityLocationRule> facilityLocationRuleProvider,
            Provider<FacilityStatusRule> facilityStatusRuleProvider,
            Provider<List<Property>> propertiesProvider,
            Provider<FinderItemSorter> sorterProvider,
            Provider<FacilityConfig> facilityConfigProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored here and fails with NullPointerException at its first get in injectMembers.
        assert analyticsHelperProvider != null;
        this.analyticsHelperProvider = analyticsHelperProvider;
        assert timeProvider != null;
        this.timeProvider = timeProvider;
        assert facetCategoryConfigProvider != null;
        this.facetCategoryConfigProvider = facetCategoryConfigProvider;
        assert facilityLocationRuleProvider != null;
        this.facilityLocationRuleProvider = facilityLocationRuleProvider;
        assert facilityStatusRuleProvider != null;
        this.facilityStatusRuleProvider = facilityStatusRuleProvider;
        assert propertiesProvider != null;
        this.propertiesProvider = propertiesProvider;
        assert sorterProvider != null;
        this.sorterProvider = sorterProvider;
        assert facilityConfigProvider != null;
        this.facilityConfigProvider = facilityConfigProvider;
    }

    /**
     * Static factory that passes its arguments to the private constructor in the same order; the
     * distinct Provider types keep a swapped argument from compiling.
     */
    public static MembersInjector<FinderInfoWindowDialogFragment> create(
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<Time> timeProvider,
            Provider<FacetCategoryConfig> facetCategoryConfigProvider,
            Provider<FacilityLocationRule> facilityLocationRuleProvider,
            Provider<FacilityStatusRule> facilityStatusRuleProvider,
            Provider<List<Property>> propertiesProvider,
            Provider<FinderItemSorter> sorterProvider,
            Provider<FacilityConfig> facilityConfigProvider) {
        return new FinderInfoWindowDialogFragment_MembersInjector(analyticsHelperProvider, timeProvider, facetCategoryConfigProvider, facilityLocationRuleProvider, facilityStatusRuleProvider, propertiesProvider, sorterProvider, facilityConfigProvider);
    }
}
