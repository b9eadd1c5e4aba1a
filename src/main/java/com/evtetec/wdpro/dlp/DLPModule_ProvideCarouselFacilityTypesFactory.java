/*
 * Builds the carousel item list from a fixed sequence of twelve DLPFacilityType values, wrapping
 * each one in a FacilityCarouselItem. Unlike the other factories in this package, the list is
 * assembled here rather than by a DLPModule method. Each call to get yields a new ArrayList.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.dlp.model.DLPFacilityType;
import com.evtetec.wdpro.facilityui.model.FacilityCarouselItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.support.fragments.CarouselFragment;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class DLPModule_ProvideCarouselFacilityTypesFactory
    implements Factory<ArrayList<CarouselFragment.CarouselItem>> {
  private final DLPModule module;

  private DLPModule_ProvideCarouselFacilityTypesFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<CarouselFragment.CarouselItem> get() {
    // Facility types shown in the carousel, in display order
    List<CarouselFragment.CarouselItem> items = Lists.transform(
        ImmutableList.copyOf(new FacilityType[] {
            DLPFacilityType.ATTRACTIONS, DLPFacilityType.ENTERTAINMENT,
            DLPFacilityType.PHOTO_PASS, DLPFacilityType.DINING, DLPFacilityType.SHOPPING,
            DLPFacilityType.RESTROOMS, DLPFacilityType.GUEST_SERVICES, DLPFacilityType.EVENTS,
            DLPFacilityType.TOURS, DLPFacilityType.HOTELS, DLPFacilityType.SPAS,
            DLPFacilityType.RECREATION}),
        new Function<FacilityType, CarouselFragment.CarouselItem>() {
          @Override
          public CarouselFragment.CarouselItem apply(FacilityType facilityType) {
            // Produces one FacilityCarouselItem per type, so the output keeps the array's order
            // and length: twelve types in, twelve items out.
            return new FacilityCarouselItem(facilityType);
          }
        });
    // Lists.transform returns a lazy view that reruns apply on each access. Copying it into an
    // ArrayList runs the mapping once per element and gives the caller a mutable list that is
    // separate from the immutable source. A freshly constructed ArrayList is never null, so this
    // check always passes.
    return Preconditions.checkNotNull(
        new ArrayList<>(items),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<CarouselFragment.CarouselItem>> create(DLPModule module) {
    return new DLPModule_ProvideCarouselFacilityTypesFactory(module);
  }
}
