package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.broadcastreceiver.NetworkBroadcastReceiver;
import com.squareup.otto.Bus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks network connectivity and whether the service base URL is reachable, posting changes on the bus.
 * 
 */
@Singleton
public final class ReachabilityMonitor implements NetworkBroadcastReceiver.NetworkBroadcastListener {

    /**
     * Reachability result together with the last known network status.
     */
    public final class NetworkReachabilityEvent {

        /**
         * last event time (boot time).
         */
        private final long lastEventTime;

        public final boolean reachable;
        final NetworkBroadcastReceiver.NetworkChangedEvent networkChangedEvent;

        /**
         * elapsedRealtime counts from boot, so the stamp is unaffected by wall-clock changes.
         */
        NetworkReachabilityEvent(final boolean reachable, final NetworkBroadcastReceiver.NetworkChangedEvent networkEvent) {
            lastEventTime = SystemClock.elapsedRealtime();
            this.reachable = reachable;
            networkChangedEvent = networkEvent;
        }

    }

    /**
     * Task that checks whether the service baseUrl is reachable and posts the result on the main thread.
     */
    public final class EmitTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer's thread. The host is probed only while the last broadcast
            // reported a connection.
            final boolean hasConnection;

            if (isConnected.get()) {
                hasConnection = NetworkUtils.isHostReachable(environment.getServiceBaseUrl());
            } else {
                hasConnection = false;
            }

            final boolean finalHasConnection = hasConnection;
            // The comparison, state changes and bus post all happen on the main thread, so they
            // are serialized across timer runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    final NetworkReachabilityEvent event =
                            new NetworkReachabilityEvent(finalHasConnection, lastNevNetworkChangedEvent);
                    // An event is posted on the first result, on a change in reachability, or once
                    // after a forced refresh. A change in network type alone posts nothing.
                    if (forceRefreshed || previousEvent == null || previousEvent.reachable != event.reachable) {
                        previousEvent = event;
                        forceRefreshed = false;
                        bus.post(event);
                    }
                }
            });
        }
    }

    /**
     * True if the monitoring is running, False otherwise.
     */
    public final AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Starts true so the host is probed before any network broadcast has arrived.
     */
    final AtomicBoolean isConnected = new AtomicBoolean(true);

    /**
     * system context.
     */
    public final Context context;

    /**
     * system environment.
     */
    final CommonsEnvironment environment;

    /**
     * The otto bus to send the reachability change event.
     */
    final Bus bus;

    /**
     * inner receiver of the network status changing.
     */
    public final NetworkBroadcastReceiver networkBroadcastReceiver;

    /**
     * last network event.
     */
    NetworkBroadcastReceiver.NetworkChangedEvent lastNevNetworkChangedEvent;
    /**
     * Previous reachability event.
     */
    public volatile NetworkReachabilityEvent previousEvent;

    /**
     * The periodic timer.
     */
    public Timer timer;


    /**
     * When set, the next reachability event is posted even if unchanged.
     */
    boolean forceRefreshed;

    /**
     * Network Connectivity monitor.
     * 
     * @param context
     */
    @Inject
    public ReachabilityMonitor(final Context context, final Bus eventBus, final CommonsEnvironment environment) {
        // Construction starts nothing: the receiver is built but not registered here, and no timer
        // is scheduled.
        this.bus = eventBus;
        this.context = context;
        this.environment = environment;
        this.networkBroadcastReceiver = new NetworkBroadcastReceiver(this);
    }

    @Override
    public void onNetworkChangedEvent(final NetworkBroadcastReceiver.NetworkChangedEvent event) {
        // Atomic because the timer thread reads it.
        isConnected.set(event.hasConnection());
        lastNevNetworkChangedEvent = event;
    }

    /**
     * return the last network status.
     * 
     * @return NetworkChangedEvent
     */
    public final NetworkBroadcastReceiver.NetworkChangedEvent getLastNetworkChangedEvent() {
        if (lastNevNetworkChangedEvent == null) {
            // With no broadcast seen yet, the receiver is invoked directly with a null intent. The
            // value returned depends on that call reaching onNetworkChangedEvent and may still be
            // null.
            networkBroadcastReceiver.onReceive(context, null);
        }
        return lastNevNetworkChangedEvent;
    }

}
