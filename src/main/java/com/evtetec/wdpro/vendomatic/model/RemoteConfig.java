/*
 * Serializable model of the remote configuration response, filled by Gson in
 * RemoteConfigApiClientImpl. The outer object holds ttl and a nested Values of feature flags,
 * minimum version strings and settings. Gson sets private fields by reflection, so private members
 * are filled from JSON just like public ones. Boxed fields stay null when their key is absent,
 * while primitive ones default to false or zero. Both classes render every field through Guava's
 * toStringHelper.
 */
package com.evtetec.wdpro.vendomatic.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * RemoteConfig fields.
 */
public final class RemoteConfig implements Serializable {

    /**
     * A fixed UID keeps serialized instances compatible as long as the class structure stays
     * compatible; changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1662401859455612341L;
    /**
     * Null when the response has no values object, so callers must check it before reading flags.
     */
    public Values values;
    /**
     * Primitive, so it reads 0 when the key is missing.
     */
    private int ttl;

    /* Values the server sends to the app, such as the minimum app version supported by the server. */
    public static final class Values implements Serializable {

        /**
         * Values needs its own Serializable and UID because serializing a RemoteConfig also writes
         * its values field; otherwise that would throw NotSerializableException.
         */
        private static final long serialVersionUID = -5358780188391878810L;

        /**
         * Version thresholds are kept as raw strings and never parsed here, so any comparison with
         * the running app happens in the caller.
         */
        private String minOSVersionForceUpgradeAndroid;

        public String minAppVersionForceUpgradeAndroid;

        public String minAppVersionForDistinctlyDisneyAnimations;

        private String minAppVersionForNextBusSchedules;

        public String minAppVersionForFastPass;

        private String minAppVersionForNotificationPreferences;

        /**
         * A boxed Boolean is null when the key is absent, which differs from false; unboxing it in
         * a boolean context throws NullPointerException.
         */
        private Boolean enablePhotoPass;

        private Boolean enablePhotoPassCommerce;

        private Boolean enableTicketSales;

        private String minAppVersionCodeForTicketSalesAndroid;

        private String minAppVersionCodeForPhotoPassCommerceAndroid;

        /**
         * Unlike the boxed flags, this primitive cannot tell an absent key from false: both read
         * false.
         */
        private boolean specialEngagementDiamondDaysEnabled;

        private Boolean enableBeaconAnalyticsAndroid;

        private String beaconConfig;

        private Boolean enableInternationalPhoneNumberSupport;

        private Boolean enableDineMods;
        private Boolean enableResortOLCI;
        /**
         * Null when absent, distinct from a gate of 0.
         */
        private Integer resortOLCIGate;
        private Boolean enableResortDigitalKey;
        private Boolean enableResortDiningPlans;
        private Boolean enableResortFolio;
        private Boolean enableProfileGCv5;
        private Boolean enableDineCakeBanner;

        private Boolean enableMerchIntegrationAndroid;

        private Boolean useLexVASForCommerce;

        private String oneDayTicketExpirationDate;

        /**
         * Primitive int, so a missing key reads 0.
         */
        private int remoteConfigUpdateInterval;

        private Boolean enableDineBooking;

        private String globalDiningPhoneNumber;

        private Boolean enableWayfinding;

        public String mapTilesVersion;

        private Boolean enableDineMobileOrder;
        private Boolean enableDineMobileOrderFeature;
        private Boolean enableDineMobileOrderPickupInstructions;
        private Boolean enableDineMobileOrderAwarenessNotifications;
        private Boolean enableDineMobileOrderDoubleConfirm;

        public String minVersionEnableInstallTutorial;
        public String minVersionEnableUpgradeTutorial;

        private String minAppVersionForDineMobileOrderBeaconDetection;

        private String minAppForMoJWT;

        public String minAppMobileOrderEnableDinePlan;

        /**
         * Primitive long, so a missing key reads 0 rather than null.
         */
        private long dineMobileOrderBeaconRangingDurationMillis;

        private String dineMobileOrderPushNotificationWarningStates;

        /**
         * Every declared Values field is added, in an order unlike the declaration order, and null
         * fields are printed as null because omitNullValues is not used. A new field shows up only
         * if it is also added here.
         */
        @Override
        public String toString() {
            final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
            helper.add("minOSVersionForceUpgradeAndroid", this.minOSVersionForceUpgradeAndroid);
            helper.add("minAppVersionForceUpgradeAndroid", this.minAppVersionForceUpgradeAndroid);
            helper.add("minAppVersionForFastPass", this.minAppVersionForFastPass);
            helper.add("enablePhotoPass", this.enablePhotoPass);
            helper.add("enablePhotoPassCommerce", this.enablePhotoPassCommerce);
            helper.add("enableTicketSales", this.enableTicketSales);
            helper.add("minAppVersionCodeForTicketSalesAndroid", this.minAppVersionCodeForTicketSalesAndroid);
            helper.add("minAppVersionCodeForPhotoPassCommerceAndroid", this.minAppVersionCodeForPhotoPassCommerceAndroid);
            helper.add("minAppVersionForDistinctlyDisneyAnimations", this.minAppVersionForDistinctlyDisneyAnimations);
            helper.add("remoteConfigUpdateInterval", this.remoteConfigUpdateInterval);
            helper.add("specialEngagementDiamondDaysEnabled", this.specialEngagementDiamondDaysEnabled);
            helper.add("enableDineBooking", this.enableDineBooking);
            helper.add("enableDineMods", this.enableDineMods);
            helper.add("enableResortOLCI", this.enableResortOLCI);
            helper.add("resortOLCIGate", this.resortOLCIGate);
            helper.add("enableResortDigitalKey", this.enableResortDigitalKey);
            helper.add("enableResortDiningPlans", this.enableResortDiningPlans);
            helper.add("enableResortFolio", this.enableResortFolio);
            helper.add("globalDiningPhoneNumber", this.globalDiningPhoneNumber);
            helper.add("mapTilesVersion", this.mapTilesVersion);
            helper.add("enableWayfinding", this.enableWayfinding);
            helper.add("enableMerchIntegrationAndroid", this.enableMerchIntegrationAndroid);
            helper.add("useLexVASForCommerce", this.useLexVASForCommerce);
            helper.add("oneDayTicketExpirationDate", this.oneDayTicketExpirationDate);
            helper.add("enableBeaconAnalyticsAndroid", this.enableBeaconAnalyticsAndroid);
            helper.add("beaconConfig", this.beaconConfig);
            helper.add("enableDineMobileOrder", this.enableDineMobileOrder);
            helper.add("enableDineMobileOrderFeature", this.enableDineMobileOrderFeature);
            helper.add("enableDineMobileOrderPickupInstructions", this.enableDineMobileOrderPickupInstructions);
            helper.add("enableDineMobileOrderAwarenessNotifications", this.enableDineMobileOrderAwarenessNotifications);
            helper.add("enableDineMobileOrderDoubleConfirm", this.enableDineMobileOrderDoubleConfirm);
            helper.add("minAppVersionForDineMobileOrderBeaconDetection", this.minAppVersionForDineMobileOrderBeaconDetection);
            helper.add("minAppForMoJWT", this.minAppForMoJWT);
            helper.add("minAppMobileOrderEnableDinePlan", this.minAppMobileOrderEnableDinePlan);
            helper.add("dineMobileOrderBeaconRangingDurationMillis", this.dineMobileOrderBeaconRangingDurationMillis);
            helper.add("dineMobileOrderPushNotificationWarningStates", this.dineMobileOrderPushNotificationWarningStates);
            helper.add("minAppVersionForNotificationPreferences", this.minAppVersionForNotificationPreferences);
            helper.add("enableProfileGCv5", this.enableProfileGCv5);
            helper.add("enableDineCakeBanner", this.enableDineCakeBanner);
            helper.add("minAppVersionForNextBusSchedules", this.minAppVersionForNextBusSchedules);
            helper.add("minVersionEnableInstallTutorial", this.minVersionEnableInstallTutorial);
            helper.add("minVersionEnableUpgradeTutorial", this.minVersionEnableUpgradeTutorial);
            helper.add("enableInternationalPhoneNumberSupport", this.enableInternationalPhoneNumberSupport);
            return helper.toString();
        }
    }

    /**
     * The nested values print through Values.toString, so ttl 300 with no values gives
     * RemoteConfig{ttl=300, values=null}.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(RemoteConfig.class)
                .add("ttl", this.ttl)
                .add("values", this.values)
                .toString();
    }
}
