/*
 * Resolves a plan group to one membership plan. It chooses a uuid, fetches that plan once from the
 * presenter's subscription repository, then hands the result to FreeTrialPlanFallback for a second
 * try.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FreeTrialPlanGroupLookup(val presenter: FreeTrialPaywallPresenter) : Function<MembershipPlanGroup, SingleSource<Optional<MembershipPlan>>> {
    override fun apply(plan: MembershipPlanGroup): SingleSource<Optional<MembershipPlan>> {
        val defaultUuid: CharSequence? = plan.payload?.defaultPlanId
        // A non-empty payload defaultPlanId wins. Otherwise the first plan id is used: with no
        // default and ids [a, b], the uuid is a. With no ids, the uuid is an empty string.
        val uuid = if (defaultUuid.isNullOrEmpty()) {
            plan.plansIds?.takeIf {
                it.isNotEmpty()
            }?. let {
                plan.plansIds?.get(0)?: ""
            } ?: ""
        } else {
            plan.payload?.defaultPlanId
        }
        return presenter.subscriptionRepository.getPlanByUuidOnce(uuid!!)
                .flatMap(FreeTrialPlanFallback(this, plan))
    }
}
