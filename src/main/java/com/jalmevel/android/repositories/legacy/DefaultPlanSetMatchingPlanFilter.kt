package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

// Keeps plan sets that contain a plan naming this set as its default plan set
internal object DefaultPlanSetMatchingPlanFilter: (PlanSetModel) -> Boolean {
    /**
     * Only one matching plan is needed, and find stops at the first.
     */
    override fun invoke(planSet: PlanSetModel): Boolean =
        planSet.plans
                .find { it.payload?.defaultPlanSetId?:"" == planSet.planSetId } != null
}
