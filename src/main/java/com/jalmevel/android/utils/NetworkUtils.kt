package com.jalmevel.android.utils

import android.content.Context
import com.jalmevel.android.ApplicationController

/**
 * Whether the device has a working connection, for code with or without a context at hand.
 */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(ApplicationController.appContext)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        com.jalmevel.android.core.utils.NetworkUtils.isNetworkAvailable(context)
}
