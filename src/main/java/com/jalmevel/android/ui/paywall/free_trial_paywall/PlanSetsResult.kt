/*
 * Ignores the per-plan Unit results and returns the list given at construction, whose plans were
 * already mutated upstream.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import io.reactivex.functions.Function

internal class PlanSetsResult(private val plansSets: List<PlanSetModel>) : Function<List<Unit>, List<PlanSetModel>> {
    override fun apply(unit: List<Unit>): List<PlanSetModel> {
        return plansSets
    }
}
