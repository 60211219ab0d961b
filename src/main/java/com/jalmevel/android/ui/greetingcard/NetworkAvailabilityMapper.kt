/*
 * Ignores the incoming Boolean and maps each emission to the network availability reported by
 * NetworkUtils at the moment apply runs.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import io.reactivex.functions.Function

object NetworkAvailabilityMapper : Function<Boolean, Boolean> {
    override fun apply(it: Boolean): Boolean {
        return NetworkUtils.isNetworkAvailable()
    }
}
