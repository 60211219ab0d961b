/*
 * Receives connectivity broadcasts and starts TNNotificationService to try sending pending cards,
 * unless the broadcast reports no connectivity.
 */
package com.jalmevel.android.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to false, so such a broadcast counts as connected.
        boolean noConnectivity = intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

        if (!noConnectivity) {
			TNNotificationService
					.sendAnyCardsAndNotifyResult(context, TNNotificationService.START_REASON_NETWORK_AVAILABLE);
        }
    }
}
