/*
 * Maps a plan-set lookup back to the plan it was fetched for, passing any present plan set to the
 * presenter's freeTrialPlanSet.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Function

internal class AcceptFreeTrialPlanSet(private val outer: FetchPlanSetForPlan, private val plan: MembershipPlan) :
    Function<Optional<PlanSetModel>, MembershipPlan> {
    /**
     * An absent Optional skips the accept call, but the original plan is still returned.
     */
    override fun apply(it: Optional<PlanSetModel>) =
        plan.apply { if (it.isPresent) outer.presenter.freeTrialPlanSet.accept(it.get()) }
}
