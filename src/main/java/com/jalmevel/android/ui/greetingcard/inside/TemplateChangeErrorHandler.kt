/*
 * Error callback that only logs the throwable, which may be null, at verbose level.
 */
package com.jalmevel.android.ui.greetingcard.inside

import com.jalmevel.android.utils.rx.RxErrorRunnable
import timber.log.Timber

object TemplateChangeErrorHandler : RxErrorRunnable {
    override fun run(e: Throwable?) {
        Timber.v("TnError:  " + e)
    }
}
