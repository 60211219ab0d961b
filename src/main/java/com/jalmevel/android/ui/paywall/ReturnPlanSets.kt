package com.jalmevel.android.ui.paywall

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

// The plans were updated in place, so the original plan sets are returned
internal class ReturnPlanSets(private val planSets: List<PlanSetModel>) :
        (List<Unit>) -> List<PlanSetModel> {

    /**
     * The list of Units only signals that every plan set finished loading.
     */
    override fun invoke(it: List<Unit>): List<PlanSetModel> = planSets

}
