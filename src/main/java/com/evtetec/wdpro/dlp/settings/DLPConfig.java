/*
 * Supplies the settings that the map, facility, park-hours, finder and profile modules read,
 * through one injected singleton. Most getters return constants. The tile version depends on a
 * remote value held by Vendomatic, and getMapUrl and getTilesDatabaseCompleteName both build on
 * it, so they stay in step. The cluster zoom comes from default shared preferences, and the
 * dine-plan flag compares a remote minimum app version.
 */
package com.evtetec.wdpro.dlp.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.dlp.model.DLPFacilityType;
import com.evtetec.wdpro.dlp.model.LocationFilter;
import com.evtetec.wdpro.dlp.model.ThemePark;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.WayfindingFacilityConfig;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterItem;
import com.evtetec.wdpro.facilityui.navigation.ParkHoursNavigationEntries;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment;
import com.evtetec.wdpro.park.fragments.ParkEarlyAdmissionFragment;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import fr.disneylandparis.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The DLP implementation of {@link AppConfiguration}, {@link CommonsMapConfiguration}, {@link FacilityConfig},
 * {@link FacilityServicesConfiguration}, {@link MapConfiguration}.
 */

@Singleton
public final class DLPConfig implements CommonsMapConfiguration, FacilityServicesConfiguration, FacilityConfig,
        MapConfiguration, AppConfiguration, FinderConfiguration, ProfileConfiguration {

    private final Vendomatic vendomatic;
    private final Context context;
    private final SharedPreferences prefs;

    /**
     * The default shared preferences are fetched once here and read again on every getClusterZoom
     * call, so a new value for that debug key takes effect on the next call.
     */
    @Inject
    public DLPConfig(final Vendomatic vendomatic, final Context context) {
        this.vendomatic = vendomatic;
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public final String getMbtilesDb() {
        return "dlp.mbtiles";
    }

    @Override
    public final int getCoordinateSystemType() {
        return CoordinateSystemType.WGS;
    }

    /**
     * Examples: a remote value of "17" returns "17", while "12", "15", null or an empty string
     * return "15". A remote value that is not an integer makes parseInt throw
     * NumberFormatException out of this getter and out of the two getters built on it.
     */
    @Override
    public final String getTileMapVersion() {
        // Remote tiles are only used when newer than the bundled version 15
        return Strings.isNullOrEmpty(vendomatic.mapTilesVersion) ||
                Integer.parseInt(vendomatic.mapTilesVersion) <= Integer.parseInt("15") ?
                "15" : vendomatic.mapTilesVersion;
    }

    /**
     * The chosen tile version is the last path segment, so the remote tile location follows
     * getTileMapVersion.
     */
    @Override
    public final String getMapUrl() {
        return "http://cdn1.tiles.example/media/maps/prod/park/" + getTileMapVersion();
    }

    /**
     * The preference stores text, so it is parsed on each call. With the key unset the zoom is
     * 16.4, and a stored value that is not a number makes Float.valueOf throw
     * NumberFormatException.
     */
    @Override
    public final float getClusterZoom() {
        return Float.valueOf(prefs.getString("debug_start_clustering_at", "16.4"));
    }

    @Override
    public final Float getUserLocationInitialZoom() {
        return 17.4F;
    }

    /**
     * The south-west corner comes first, then the north-east corner, in degrees;
     * getMapPanningBounds is centred on this box.
     */
    @Override
    public final LatitudeLongitudeBounds getDestinationPropertyBounds() {
        return new LatitudeLongitudeBounds(new LatitudeLongitude(48.8283, 2.763554),
                new LatitudeLongitude(48.880556, 2.831581));
    }

    @Override
    public final LatitudeLongitudeBounds getMapPanningBounds() {
        // The north-east corner mirrors the south-west one about the centre of the destination's
        // property bounds, which so lie in the middle of the panning area.
        return new LatitudeLongitudeBounds(new LatitudeLongitude(48.812598961938825, 2.636568211019039),
                new LatitudeLongitude(48.896257, 2.958567));
    }

    /**
     * With the bundled version this yields "dlp.mbtiles_15.db". Locale.US keeps the result
     * independent of the device locale.
     */
    @Override
    public final String getTilesDatabaseCompleteName() {
        return String.format(Locale.US, "%s_%s.db", getMbtilesDb(), getTileMapVersion());
    }

    @Override
    public final String getAppVersionName() {
        return "4.10.3";
    }

    @Override
    public final String getAppBuildInfo() {
        return "20181026.2";
    }

    @Override
    public final String getAppDestinationCode() {
        return "DLP";
    }

    @Override
    public final String getAppSupportEmailAddress() {
        return "app.support@themepark.example";
    }

    @Override
    public final String getContentAuthority() {
        return "com.evtetec.wdpro.dlp.sync";
    }

    /**
     * Unlike the other identifiers, this one comes from a string resource, which is what the kept
     * Context is used for.
     */
    @Override
    public final String getAccountType() {
        return context.getString(R.string.account_type);
    }

    @Override
    public final String getDestination() {
        return "dlp;entityType=destination";
    }

    /**
     * A new set is built on each call, so a caller that edits it changes only its own copy.
     */
    @Override
    public final Set<FacilityType> getFacilityTypesWithWaitTime() {
        Set<FacilityType> facilityTypesWithWaitTime = new HashSet<FacilityType>();

        // If new attraction facility type added please add it here too
        facilityTypesWithWaitTime.add(DLPFacilityType.ATTRACTIONS);

        return facilityTypesWithWaitTime;
    }

    @Override
    public final ParkHoursConfig getParkHoursConfig() {
        ParkHoursConfig.Builder builder = new ParkHoursConfig.Builder();

        builder.showEarlyAdmission = true;

        // Each request for the entry creates a new early-admission fragment, so no fragment
        // instance is shared between navigations.
        builder.parkHoursNavigationEntries = new ParkHoursNavigationEntries() {
            @Override
            public FragmentNavigationEntry getEarlyAdmissionOptionsNavigationEntry() {
                FragmentNavigationEntry.Builder navigationBuilder =
                        new FragmentNavigationEntry.Builder(new ParkEarlyAdmissionFragment());
                navigationBuilder.noPush = true;
                return navigationBuilder.build();
            }
        };

        List<String> parksSortOrder =
                Arrays.asList(LocationFilter.DISNEYLAND_PARK.facilityId,
                        LocationFilter.WALT_DISNEY_STUDIOS_PARK.facilityId,
                        LocationFilter.DISNEY_VILLAGE.facilityId);
        // Arrays.asList gives a fixed-size list backed by its array, so the order is copied into
        // an ArrayList that can grow or shrink.
        builder.parksSortOrder = new ArrayList<String>(parksSortOrder);

        // attributes of the parks used in search
        List<Integer> parksToFilter =
                Arrays.asList(ThemePark.DISNEYLAND_PARK.nameResourceId,
                        ThemePark.WALT_DISNEY_STUDIOS_PARK.nameResourceId);
        // This list is copied for the same reason. It holds name string resource ids of the two
        // parks, not facility ids.
        builder.parksToFilter = new ArrayList<Integer>(parksToFilter);

        // These are the same three locations as the sort order, in the same order.
        List<LocationFilterItem> locationFilterItems = Lists.newArrayList(
                LocationFilter.DISNEYLAND_PARK,
                LocationFilter.WALT_DISNEY_STUDIOS_PARK,
                LocationFilter.DISNEY_VILLAGE);
        builder.locationFilterItems = locationFilterItems;

        builder.parkHoursTabs.add(ParkHoursConfig.ParkHourTabType.TODAY_TAB);
        builder.parkHoursTabs.add(ParkHoursConfig.ParkHourTabType.PARK_HOURS_TAB);
        return new ParkHoursConfig(builder, (byte) 0);
    }

    /**
     * No builder fields are set, so the result carries only the builder's defaults.
     */
    @Override
    public final WayfindingFacilityConfig getWayfindingFacilityConfig() {
        WayfindingFacilityConfig.Builder builder = new WayfindingFacilityConfig.Builder();

        return builder.build();
    }

    @Override
    public final Fragment getWelcomeDashboard() {
        return new DashboardAnonymousFragment();
    }

    /**
     * When nothing has been saved yet, an empty Values object supplies the minimum version, so the
     * comparison still runs. The result is Vendomatic's comparison of that minimum, called with
     * false as its second argument.
     */
    @Override
    public final boolean isMobileOrderDinePlansEnabled() {
        RemoteConfig savedConfiguration = vendomatic.getSavedConfiguration();
        RemoteConfig.Values values = savedConfiguration != null ? savedConfiguration.values : new RemoteConfig.Values();
        return vendomatic.isLowerOrEqualThanTheAppVersion(values.minAppMobileOrderEnableDinePlan, false);
    }
}
