/*
 * Takes the plan set out of its Optional. The caller must first make sure a value is present,
 * which PlanSetPresenceCheck tests.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

object PlanSetUnwrapper : (Optional<PlanSetModel>) -> PlanSetModel {
    override fun invoke(planSet: Optional<PlanSetModel>): PlanSetModel = planSet.get()
}
