/*
 * Passes a plan-set list only when it holds at least one set.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

object PlanSetsNotEmptyCheck : (List<PlanSetModel>) -> Boolean {
    override fun invoke(it: List<PlanSetModel>): Boolean = it.isNotEmpty()
}
