/*
 * Turns each received broadcast into a network snapshot. onReceive asks the system
 * ConnectivityManager for the active network, wraps it in a NetworkChangedEvent and hands it at
 * once to the listener given at construction. The intent is never inspected, so which broadcasts
 * trigger a snapshot depends only on how the receiver is registered.
 */
package com.evtetec.wdpro.commons.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkBroadcastReceiver extends BroadcastReceiver {

    /**
     * Called on every onReceive; it must be non-null or onReceive throws.
     */
    private final NetworkBroadcastListener listener;

    public NetworkBroadcastReceiver(NetworkBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangedEvent event = new NetworkChangedEvent(connMgr.getActiveNetworkInfo());

        listener.onNetworkChangedEvent(event);
    }

    public interface NetworkBroadcastListener {
        void onNetworkChangedEvent(NetworkChangedEvent event);
    }

    public static final class NetworkChangedEvent {

        public final NetworkInfo networkInfo;

        private NetworkChangedEvent(NetworkInfo networkInfo) {
            this.networkInfo = networkInfo;
        }

        public final boolean hasConnection() {
            // The active network info is null when no network is active, and that case counts as
            // no connection.
            return networkInfo != null ? networkInfo.isConnected() : false;
        }
    }

}
