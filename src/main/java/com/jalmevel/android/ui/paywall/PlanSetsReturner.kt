/*
 * Discards the collected Unit results and returns the plan-set list given at construction,
 * unchanged.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

class PlanSetsReturner(val planSets: List<PlanSetModel>) : (List<Unit>) -> List<PlanSetModel> {

    override fun invoke(it: List<Unit>): List<PlanSetModel> {
        return planSets
    }
}
