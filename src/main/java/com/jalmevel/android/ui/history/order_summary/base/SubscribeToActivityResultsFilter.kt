package com.jalmevel.android.ui.history.order_summary.base

import com.jalmevel.android.ui.base.reactive.ActivityResult

/**
 * Keeps only activity results with request code 443.
 */
internal object SubscribeToActivityResultsFilter : Function1<ActivityResult, Boolean> {

    /**
     * Results with any other request code never pass this filter.
     */
    override fun invoke(ar: ActivityResult) = ar.requestCode == 443
}
