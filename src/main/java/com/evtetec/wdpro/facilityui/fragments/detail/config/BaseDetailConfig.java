/*
 * Holds the details provider shared by every detail config and exposes it through a final getter,
 * so subclasses cannot return a different one.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

public abstract class BaseDetailConfig implements DetailScreenConfig {
    protected final FacilityDetailsProvider provider;

    public BaseDetailConfig(FacilityDetailsProvider provider) {
        this.provider = provider;
    }

    @Override public final FacilityDetailsProvider getDataProvider() {
        return this.provider;
    }
}
