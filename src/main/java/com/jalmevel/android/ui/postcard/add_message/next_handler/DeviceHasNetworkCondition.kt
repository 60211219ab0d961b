/*
 * Next-step condition that is met when the device is offline, and then yields event code 10.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler

import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.ui.postcard.PostcardEvent
import com.jalmevel.android.utils.kotlin.isNetworkAvailable

class DeviceHasNetworkCondition : NextHandlerCondition {

    // No-network error event
    override fun getEvent(): PostcardEvent =
        PostcardEvent(10)

    /**
     * The negation means "met" signals a problem: it is true exactly when no network is available.
     */
    override fun isConditionMet(): Boolean =
        !NetworkUtils.isNetworkAvailable()

}
