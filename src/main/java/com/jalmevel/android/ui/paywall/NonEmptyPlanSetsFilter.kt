/*
 * A predicate that passes a plan-set list only when it holds at least one set.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

object NonEmptyPlanSetsFilter: (List<PlanSetModel>) -> Boolean {

    override fun invoke(it: List<PlanSetModel>): Boolean {
        return !it.isEmpty()
    }
}
