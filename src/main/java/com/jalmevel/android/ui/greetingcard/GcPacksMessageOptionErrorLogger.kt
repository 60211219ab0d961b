/*
 * Logs each Throwable handed to this RxErrorRunnable at Timber's verbose level, behind a fixed
 * prefix.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.utils.rx.RxErrorRunnable
import timber.log.Timber

object GcPacksMessageOptionErrorLogger : RxErrorRunnable {
    override fun run(e: Throwable) {
        Timber.v("TnError:  " + e)
    }
}
