/*
 * Wraps the plan set carried by a premium bus event in a Single so it can feed a flatMapSingle
 * chain.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.ui.paywall.premium_bus.PremiumEvent
import io.reactivex.Single
import io.reactivex.SingleSource

internal object PlanSetFromEvent : (PremiumEvent) -> SingleSource<out PlanSetModel> {

    override fun invoke(event: PremiumEvent): SingleSource<out PlanSetModel> {
        return Single.just(event.planSet)
    }

}
