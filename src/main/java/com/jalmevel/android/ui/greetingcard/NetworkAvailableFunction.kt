/*
 * Maps each GreetingCardEvent to the network state reported by NetworkUtils.isNetworkAvailable,
 * checked at the moment each event arrives.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.utils.kotlin.isNetworkAvailable

import io.reactivex.functions.Function

object NetworkAvailableFunction : Function<GreetingCardEvent, Boolean> {
    /**
     * The event itself is ignored, so two identical events can map to different results.
     */
    override fun apply(it: GreetingCardEvent) = NetworkUtils.isNetworkAvailable()
}
