/*
 * Declares the object graph for the facility UI: five accessors hand out shared objects, and ten
 * inject overloads fill the injected members of fragments, an adapter and a dialog fragment. A
 * class gets this component, for example through FacilityUIComponentProvider, and calls the inject
 * overload for its own type before reading any injected field.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.FinderMapFragment;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterFragment;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.BlockoutCalendarFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkHoursFragment;
import com.evtetec.wdpro.facilityui.fragments.parkhours.ParkInfoTodayFragment;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;

import javax.inject.Singleton;

/**
 * The javax.inject Singleton scope makes objects bound with that scope shared for the lifetime of
 * one component instance.
 */
@Singleton
public interface FacilityUIComponent {

    BaseMapProvider getDisneyMapProvider();
    FacilityConfig getFacilityConfig();
    FacilityTypeContainer getFacilityTypeContainer();
    MapConfiguration getMapConfiguration();
    Time getTime();

    /**
     * Overloads are picked by the argument's static type, so a subclass passed as one of these
     * types gets only that type's members injected.
     */
    void inject(DetailMapFragment detailMapFragment);
    void inject(FinderMapFragment finderMapFragment);
    void inject(FinderDetailAdapter finderDetailAdapter);
    void inject(FinderDetailFragment finderDetailFragment);
    void inject(FinderFilterFragment finderFilterFragment);
    void inject(FinderListFragment finderListFragment);
    void inject(BlockoutCalendarFragment blockoutCalendarFragment);
    void inject(ParkHoursFragment parkHoursFragment);
    void inject(ParkInfoTodayFragment parkInfoTodayFragment);
    void inject(FinderInfoWindowDialogFragment finderInfoWindowDialogFragment);
}
