package com.jalmevel.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.utils.NetworkUtils
import timber.log.Timber

/**
 * Follows the connectivity broadcasts. When the device comes back online, the address book changes
 * made offline are sent and the server's are fetched, as the old receiver sent the cards that had
 * waited for the network.
 */
class NetworkStateReceiver(context: Context) : BroadcastReceiver() {

    private var connected: Boolean = NetworkUtils.isNetworkAvailable(context)

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the extra counts as connected.
        val nowConnected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
        val reconnected = nowConnected && !connected
        connected = nowConnected
        Timber.d("Network connected: %s", nowConnected)
        if (reconnected) {
            (context.applicationContext as? ApplicationController)?.syncAddresses()
        }
    }
}
