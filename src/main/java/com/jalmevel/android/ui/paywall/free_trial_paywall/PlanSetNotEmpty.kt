/*
 * Accepts a plan-set list only when it holds at least one element. An empty list tests false.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.functions.Predicate

object PlanSetNotEmpty : Predicate<List<PlanSetModel>> {
    override fun test(list: List<PlanSetModel>): Boolean {
        return list.isNotEmpty()
    }
}
