/*
 * Serves as the RxErrorRunnable that receives the Throwable when an Rx stream fails.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.utils.rx.RxErrorRunnable

object AddressesSelectedErrorLogger : RxErrorRunnable {
    override fun run(e: Throwable) {
        e.localizedMessage
    }
}
