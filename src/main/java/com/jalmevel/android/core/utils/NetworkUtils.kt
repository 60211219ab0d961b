/*
 * Reports whether the device has a connected active network by reading ConnectivityManager's
 * activeNetworkInfo through a private helper. JvmStatic exposes isNetworkAvailable to Java callers
 * as a static method.
 */
package com.jalmevel.android.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
class NetworkUtils {

    companion object {

        private fun getActiveNetworkInfo(context: Context): NetworkInfo? {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val networkInfo = getActiveNetworkInfo(context)
            // With no active network the info is null, and the elvis operator turns that into
            // false.
            return networkInfo?.isConnected ?: false
        }

    }

}
