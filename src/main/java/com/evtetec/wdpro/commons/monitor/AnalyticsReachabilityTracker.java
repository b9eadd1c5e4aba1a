/*
 * Records network reachability changes to analytics along with the last known location. Either a
 * NetworkReachabilityEvent from the bus or a location event caught by the inner listener leads to
 * handleNetworkReachabilityChange. That method builds an analytics context with previous and
 * current reachability, coordinates and connectivity, tracks it, then keeps the network as
 * previousEvent for the next call. The inner listener unregisters itself on its first event and
 * queries the current active network itself.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AnalyticsReachabilityTracker {

	public final AtomicBoolean isRunning = new AtomicBoolean(false);
	final Context context;
	public final LocationMonitor locationMonitor;
	private final AnalyticsHelper analyticsHelper;
	public final ReachabilityMonitor reachabilityMonitor;
	public final Bus bus;
	public final OnSingleLocationUpdateListener locationListener;
	/**
	 * Network from the previous report; it is null before the first one, so the first report gives
	 * previous reachability as Unreachable.
	 */
	private NetworkInfo previousEvent;

	@Inject
	public AnalyticsReachabilityTracker(Context context,
			Bus bus,
			ReachabilityMonitor reachabilityMonitor,
			LocationMonitor locationMonitor,
			AnalyticsHelper analyticsHelper) {
		this.context = context;
		this.locationMonitor = locationMonitor;
		this.analyticsHelper = analyticsHelper;
		this.reachabilityMonitor = reachabilityMonitor;
		this.bus = bus;
		this.locationListener = new OnSingleLocationUpdateListener();
	}

	/**
	 * Upon receiving a network reachability change event, capture current location, and record the
	 * reachability event.
	 * @param event from reachability monitor.
	 */
	@Subscribe
	public void onNetworkReachabilityEvent(ReachabilityMonitor.NetworkReachabilityEvent event) {
		// Events without a networkChangedEvent are dropped and leave previousEvent unchanged.
		if (null != event.networkChangedEvent) {
			handleNetworkReachabilityChange(event.networkChangedEvent.networkInfo);
		}
	}

	/**
	 * Handle the reachability change.
	 */
	void handleNetworkReachabilityChange(final NetworkInfo activeNetwork) {
		Location lastLocation = locationMonitor.getLastKnownLocation(true);
		Map<String, Object> analyticsContext = analyticsHelper.getDefaultContext();

		// Read before previousEvent is overwritten at the end, so this describes the prior report.
		analyticsContext.put("previous.reachability", getConnectionStatus(previousEvent));
		// Coordinates are added only when a location is known; otherwise the context carries
		// reachability alone.
		if (lastLocation != null) {
			analyticsContext.put("lat", lastLocation.getLatitude());
			analyticsContext.put("long", lastLocation.getLongitude());
		}
		// Example: a connected Wi-Fi network gives connectivity 1 and reachability WiFi, while a
		// null network gives 0 and Unreachable.
		analyticsContext.put("connectivity", activeNetwork != null && activeNetwork.isConnected() ? "1" : "0");
		analyticsContext.put("reachability", getConnectionStatus(activeNetwork));

		analyticsHelper.trackLocation(lastLocation, analyticsContext);
		this.previousEvent = activeNetwork;
	}

	/**
	 * Returns Unreachable for a null or disconnected network, WiFi for a connected TYPE_WIFI
	 * network, and Phone Carrier for any other connected type.
	 */
	private static String getConnectionStatus(NetworkInfo activeNetwork) {
		String connectionStatus = "Unreachable";
		if (null != activeNetwork && activeNetwork.isConnected()) {
			boolean isWiFi = (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
			connectionStatus = isWiFi ? "WiFi" : "Phone Carrier";
		}
		return connectionStatus;
	}

	public final class OnSingleLocationUpdateListener {
		@Subscribe
		public final void onLocationUpdateEvent(LocationMonitorEventListener.LocationUpdateEvent event) {
			locationEventAction();
		}

		@Subscribe
		public final void onNoLocationEvent(LocationMonitorEventListener.LocationNoProviderEvent event) {
			locationEventAction();
		}

		@Subscribe
		public final void onLocationUnchangedEvent(LocationMonitorEventListener.LocationUnchangedEvent event) {
			locationEventAction();
		}

		private void locationEventAction() {
			// Unregistering first makes the listener single-shot: whichever of the three location
			// events arrives first triggers exactly one report.
			bus.unregister(locationListener);
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// The network is queried now rather than taken from an event, so the report reflects
			// the state when the location event arrived.
			handleNetworkReachabilityChange(connMgr.getActiveNetworkInfo());
		}

	}

}
