/*
 * Sets the looked-up plan as the plan set's defaultPlan, or null when the Optional is empty, and
 * returns that same plan set.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Function

internal class SetDefaultPlan(private val planSet: PlanSetModel) :
    Function<Optional<MembershipPlan>, PlanSetModel> {
    @Throws(Exception::class)
    override fun apply(it: Optional<MembershipPlan>) = planSet.apply { defaultPlan = it.orNull() }
}
