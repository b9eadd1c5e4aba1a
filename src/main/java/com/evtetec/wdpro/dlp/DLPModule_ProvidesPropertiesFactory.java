/*
 * Supplies the List of Property from the static, argument-free DLPModule.providesProperties, and
 * rejects a null result with a NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facilityui.model.Property;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DLPModule_ProvidesPropertiesFactory implements Factory<List<Property>> {
    private final DLPModule module;

    @Override
    public final List<Property> get() {
        return (List<Property>) Preconditions.checkNotNull(DLPModule.providesProperties(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This is the only way to build the factory, since the constructor is private. module must be
     * non-null when assertions are on.
     */
    public static Factory<List<Property>> create(DLPModule module) {
        return new DLPModule_ProvidesPropertiesFactory(module);
    }

    private DLPModule_ProvidesPropertiesFactory(DLPModule module) {
        assert module != null;
        this.module = module;
    }
}
