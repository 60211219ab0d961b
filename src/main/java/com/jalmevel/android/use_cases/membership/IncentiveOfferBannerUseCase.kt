/*
 * Chooses one membership plan to show in an incentive-offer banner, or emits an empty Optional
 * when the offer has expired or no subscription is active. Otherwise it chains repository lookups
 * in one Single: the current plan, then plans with change-plan costs, which are filtered and
 * sorted by priority, and finally the plan for the top entry.
 */
package com.jalmevel.android.use_cases.membership

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import java.util.Comparator
import javax.inject.Inject

class IncentiveOfferBannerUseCase @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
) : ReactiveUseCase.SingleUseCase<IncentiveOfferParams, Optional<MembershipPlan>> {

    override fun getAction(params: IncentiveOfferParams): Single<Optional<MembershipPlan>> =

        if (subscriptionRepository.isIncentiveOfferExpired()) Single.just(
                empty)
        else subscriptionRepository.activeSubscription.flatMap { activeMembership ->

            if (activeMembership.isPresent) {
                // Set by the first flatMap and read later inside the filter, so the plan lookup
                // must finish before filtering. If no plan is found it stays null, which makes
                // isTrial false and empties the list.
                var userPlan: MembershipPlan? = null
                subscriptionRepository.getPlanByUuidOnce(activeMembership.get().planId)
                    .flatMap {
                        userPlan = it.orNull()
                        subscriptionRepository.getSubscriptionWithChangePlanCost()
                    }
                    .map {
                        it.filter {
                            it.changePlanCosts.isNotEmpty()
                        }
                    }
                    .map {
                        it.filter {
                            // Only the first cost of each plan is checked, and the earlier filter
                            // ensures index 0 exists. A null payload fails the isDowngrade ==
                            // false check, and a missing credit amount counts as 0.
                            val costs = it.changePlanCosts[0]
                            val isTrial = userPlan?.payload?.isTrial ?: false
                            costs.subscriptionId == activeMembership.get().subscriptionId &&
                                    (costs.rewards?.creditAmount ?: 0) > 0 &&
                                    costs.payload?.isDowngrade == false &&
                                    isTrial

                        }.sortedWith(PriorityComparator())
                    }
                .flatMap { list ->
                    val id = if (list.isEmpty()) "" else list[0].subscriptionId
                    subscriptionRepository.getPlanByUuidOnce(id)
                }
            } else Single.just(empty)
        }

    private val empty = Optional.empty<MembershipPlan>()

    inner class PriorityComparator : Comparator<MembershipPlan> {
        // Sorts ascending and treats a missing payload as priority 0, so of priorities 3 and 1,
        // the plan with 1 comes first and is the one offered.
        override fun compare(left: MembershipPlan, right: MembershipPlan) = (left.changePlanCosts[0].payload?.priority ?: 0)
            .compareTo(right.changePlanCosts[0].payload?.priority ?: 0)
    }
}
