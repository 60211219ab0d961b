/*
 * Reports whether an optional plan set holds a value. It can serve as the check before
 * PlanSetUnwrapper, which needs a value.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

object PlanSetPresenceCheck : (Optional<PlanSetModel>) -> Boolean {
    override fun invoke(planSet: Optional<PlanSetModel>): Boolean = planSet.isPresent
}
