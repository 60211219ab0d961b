/*
 * Broadcast receiver that tracks whether it is registered, and on each broadcast posts an I/O pool
 * task built from the receiving context instead of working on the receiving thread. register and
 * unregister set the flag that isRegistered reports.
 */
package com.instabug.library.networkv2.detectors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.instabug.library.c$$ExternalSyntheticLambda8;
import com.instabug.library.util.threading.PoolProvider;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public boolean registered;

    public void register(Context context, IntentFilter filter) {
        context.registerReceiver(this, filter);
        // Set only after registerReceiver returns, so a registration that throws leaves the flag
        // false.
        registered = true;
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PoolProvider.postIOTask(new c$$ExternalSyntheticLambda8(context, 2));
    }

    /**
     * Checks whether the receiver is registered or not.
     *
     * @return boolean indicating receiver's state
     */
    public boolean isRegistered() {
        return registered;
    }
}
