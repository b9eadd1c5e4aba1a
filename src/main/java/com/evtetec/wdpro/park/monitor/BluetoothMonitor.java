package com.evtetec.wdpro.park.monitor;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.dlog.DLog;

/**
 * Registered while the app is in the foreground; notes each change of the Bluetooth adapter's
 * state.
 */
public final class BluetoothMonitor extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DLog.d("Bluetooth state changed to %d", intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
    }
}
