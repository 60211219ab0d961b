/*
 * Decides which membership plan, if any, to offer in an upgrade banner, emitting it as an Optional
 * or emitting empty. Synchronous checks on the repositories run first: whether the banner may
 * show, whether the offer has expired, and the user's credit balances. Only then does it require
 * an active subscription and load plans with change-plan costs. It keeps plans whose first cost
 * leads from the active subscription and is rewarded, then sorts them by priority. The first
 * remaining plan's id is then looked up again.
 */
package com.jalmevel.android.use_cases.membership

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Single
import java.util.ArrayList
import java.util.Comparator
import javax.inject.Inject

class MemberUpgradeOfferBannerUseCase @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository
) : ReactiveUseCase.SingleUseCase<MemberUpgradeOfferParams, Optional<MembershipPlan>> {

    /**
     * Shared empty result, returned by every early exit.
     */
    private val empty = Optional.empty<MembershipPlan>()

    override fun getAction(params: MemberUpgradeOfferParams): Single<Optional<MembershipPlan>> {
        return when {
            // Outside checkout, the banner is offered only after the member offer has been seen;
            // otherwise the result is empty and no stream is queried.
            params.isCheckoutBanner || subscriptionRepository.isMemberOfferSeen -> when {
                // For example, user credits of 5 still pass, 6 gives empty, and any membership
                // credits above 0 give empty.
                subscriptionRepository.isMemberUpgradeOfferExpired || accountRepository.getMembershipCredits() > 0 || accountRepository.getUserCredits() > 5 -> Single.just(empty)
                else -> {
                    subscriptionRepository.activeSubscription.flatMap { activeMembership ->
                        when {
                            // Without an active subscription there is nothing to upgrade from, so
                            // the result is empty.
                            activeMembership.isPresent -> {
                                subscriptionRepository.getSubscriptionWithChangePlanCost()
                                    .map { subscriptionList ->
                                        subscriptionList.filter { singleSubscription ->
                                            singleSubscription.changePlanCosts.isNotEmpty()
                                        }
                                    }.map { subscriptionList ->
                                        ArrayList<MembershipPlan>().apply {
                                            subscriptionList.forEach { singleList ->
                                                val isEligibleOffer =
                                                    activeMembership.get().subscriptionId == singleList.changePlanCosts[0].subscriptionId && singleList.changePlanCosts[0].rewards != null && ((singleList.changePlanCosts[0].rewards?.creditAmount
                                                        ?: 0) > 0) && singleList.changePlanCosts[0].payload?.isDowngrade == false
                                                if (isEligibleOffer) {
                                                    add(singleList)
                                                }
                                            }
                                            // Ascending order, with a missing priority counted as
                                            // 0. For example, priorities 3 and 1 put the plan with
                                            // 1 first.
                                            sortWith(PriorityComparator())
                                        }
                                    }.flatMap { singleList -> subscriptionRepository.getPlanByUuidOnce(if (singleList.isEmpty()) "" else singleList[0].subscriptionId) }
                            }

                            else -> Single.just(empty)
                        }
                    }
                }
            }

            else -> Single.just(empty)
        }
    }

    /**
     * Index 0 is reachable here only because every sorted plan passed the non-empty filter.
     */
    inner class PriorityComparator : Comparator<MembershipPlan> {
        override fun compare(left: MembershipPlan, right: MembershipPlan): Int {
            return (left.changePlanCosts[0].payload?.priority ?: 0).compareTo(right.changePlanCosts[0].payload?.priority ?: 0)
        }
    }
}
