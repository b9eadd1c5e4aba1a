package com.evtetec.messaging.mobile.android.lib.service;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;
import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsDeviceData;
import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsSessionHolder;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsTask;
import com.evtetec.messaging.mobile.android.lib.util.DeviceDataUtils;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.evtetec.messaging.mobile.android.lib.webService.analytics.AnalyticsSessionFactory;

import java.util.ArrayList;

/**
 * Starts a session: gathers device, location and guest data, posts them, and on success stores the
 * session and schedules updates.
 */
public class AnalyticsService$1 implements AnalyticsTask {
    final AnalyticsService analyticsService;

    public AnalyticsService$1(AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
    }

    @Override
    public final void execute(Location location) {
        AnalyticsService analyticsService = this.analyticsService;
        UmLog.status("starting analytics session");
        // A start request while a session is open is ignored rather than restarted.
        if (analyticsService.analyticsSessionHolder.isSessionOpen()) {
            UmLog.warning("analytics session already started");
            return;
        }

        AnalyticsSessionFactory analyticsSessionFactory = analyticsService.sessionFactory;
        AnalyticsSession session = new AnalyticsSession();
        // The trigger id is read from the factory's session holder before the rest of the data is
        // filled in.
        session.triggeringBroadcastId = analyticsSessionFactory.analyticsSessionHolder.triggeringBroadcastId;
        AnalyticsSessionFactory.setBasicData(session);
        Context context = ContextProvider.getApplicationContext();
        String manufacturer = Build.MANUFACTURER;
        // deviceData is created on first need and then reused for every field below.
        if (session.deviceData == null) {
            session.deviceData = new AnalyticsDeviceData();
        }
        session.deviceData.manufacturer = manufacturer;
        String model = Build.MODEL;
        if (session.deviceData == null) {
            session.deviceData = new AnalyticsDeviceData();
        }
        session.deviceData.deviceModel = model;
        String os = Build.VERSION.RELEASE;
        if (session.deviceData == null) {
            session.deviceData = new AnalyticsDeviceData();
        }
        session.deviceData.osVersion = os;
        String carrier = DeviceDataUtils.getCarrier(context);
        if (session.deviceData == null) {
            session.deviceData = new AnalyticsDeviceData();
        }
        session.deviceData.carrier = carrier;
        String language = DeviceDataUtils.getLanguage();
        if (session.deviceData == null) {
            session.deviceData = new AnalyticsDeviceData();
        }
        session.deviceData.language = language;
        String appLabel = DeviceDataUtils.getAppLabel(context);
        if (session.deviceData == null) {
            session.deviceData = new AnalyticsDeviceData();
        }
        session.deviceData.appName = appLabel;
        String appVersion = DeviceDataUtils.getAppVersion(context);
        if (session.deviceData == null) {
            session.deviceData = new AnalyticsDeviceData();
        }
        session.deviceData.appVersion = appVersion;
        String country = DeviceDataUtils.getCountry(context);
        if (session.deviceData == null) {
            session.deviceData = new AnalyticsDeviceData();
        }
        session.deviceData.country = country;
        if (session.deviceData == null) {
            session.deviceData = new AnalyticsDeviceData();
        }
        // frameworkVersion is always sent as an empty string.
        session.deviceData.frameworkVersion = "";
        AnalyticsSessionFactory.setLocationData(session, location);
        analyticsSessionFactory.setGuestData(session);
        String startNewSession = analyticsService.startSession(session, 3);

        // A null id means every start attempt failed, so nothing is stored and no update is
        // scheduled.
        if (startNewSession != null) {
            UmLog.status("analytics session started");
            AnalyticsSessionHolder analyticsSessionHolder = analyticsService.analyticsSessionHolder;
            analyticsSessionHolder.currentSessionId = startNewSession;
            analyticsSessionHolder.currentSession = session;
            // The fresh list drops broadcasts recorded before this start.
            analyticsSessionHolder.receivedBroadcasts = new ArrayList<>();
            // The first update is scheduled only once the session and its id are stored.
            analyticsService.scheduleNextUpdate();
        }
    }
}
