/*
 * Picks the subscription to show as an incentive upgrade for the active membership, and emits its
 * subscriptionId or an empty string when no offer applies. The Rx chain reads the active
 * subscription and stores its current plan. It then keeps plans whose first change-plan cost
 * targets that subscription, grants credits and is not a downgrade, sorted by ascending priority.
 * Non-trial members get the first plan only when their credits are low and a DateFormatter date
 * check passes; others depend on the params flags and the repository's seen and expired state.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.DateFormatter
import io.reactivex.Single
import java.util.Collections
import java.util.Comparator
import javax.inject.Inject

class IncentiveOfferUseCase @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository
) : ReactiveUseCase.SingleUseCase<IncentiveOfferUseCaseParams, String> {

    /**
     * The home banner needs the offer already seen, while other flows need it unseen.
     */
    private fun getConditionBasedOnFlow(isHomeBanner: Boolean) =
        if (isHomeBanner) subscriptionRepository.isIncentiveOfferSeen() else !subscriptionRepository.isIncentiveOfferSeen()

    override fun getAction(params: IncentiveOfferUseCaseParams): Single<String> =
        subscriptionRepository.activeSubscription.flatMap { activeMembership ->
            if (!activeMembership.isPresent) {
                Single.just("")
            } else {
                var userPlan: MembershipPlan? = null

                // userPlan is assigned here before the later map steps read it, since they run
                // after this flatMap emits.
                subscriptionRepository.getPlanByUuidOnce(activeMembership.get().planId).flatMap {
                    userPlan = it.orNull()

                    subscriptionRepository.getSubscriptionWithChangePlanCost()
                }.map { plans ->
                    plans.filter {
                        it.changePlanCosts.isNotEmpty()
                    }
                }.map { premiumPlans ->
                    premiumPlans.filter {
                        // Only the first change-plan cost counts: a missing credit amount counts
                        // as 0, and a null payload or downgrade flag rejects the plan.
                        it.changePlanCosts[0].subscriptionId == activeMembership.get().subscriptionId
                                && it.changePlanCosts[0].rewards?.creditAmount ?: 0 > 0
                                && it.changePlanCosts[0].payload?.isDowngrade == false
                    }
                }.map { filteredList ->
                    Collections.sort(filteredList, PriorityComparator())

                    filteredList
                }.map { plans ->
                    if (plans.isEmpty()) {
                        return@map ""
                    }

                    // This is false when userPlan, its payload or isTrial is null, so those cases
                    // take the flag-based path below.
                    val isNotFreeTrial = userPlan?.payload?.isTrial == false

                    if (isNotFreeTrial) {
                        // For example, 0 membership credits and 5 user credits qualify, but 6 user
                        // credits give an empty string.
                        if (accountRepository.getMembershipCredits() <= 0 && accountRepository.getUserCredits() <= 5) {
                            val rewardsProcess = activeMembership.get().rewardsProcess
                            var initialProcessDate = rewardsProcess?.initialProcessDate

                            // The start date falls back to billingCycleStartDate, then to
                            // validFrom if it is still null or 0.
                            if (rewardsProcess == null || initialProcessDate == null) {
                                initialProcessDate = activeMembership.get().billingCycleStartDate
                            }

                            if (initialProcessDate == null || initialProcessDate == 0L) {
                                initialProcessDate = activeMembership.get().validFrom
                            }

                            // Missing plan validity counts as 0 months and 0 days.
                            val shouldLaunch = DateFormatter(initialProcessDate)
                                .getDatesRanges(
                                    userPlan?.validMonths ?: 0,
                                    userPlan?.validDays ?: 0
                                )
                                .shouldShowUpgradeOffer(subscriptionRepository.membershipUpgradeOfferSeenTimestamp)

                            return@map if (shouldLaunch) {
                                plans[0].subscriptionId
                            } else {
                                ""
                            }
                        }

                        return@map ""
                    }

                    // An offer needs credits requested, the flow's seen condition met and the
                    // offer not expired.
                    if (params.needsCredits && getConditionBasedOnFlow(params.isHomeBanner)) {
                        if (!subscriptionRepository.isIncentiveOfferExpired()) {
                            return@map plans[0].subscriptionId
                        }
                    }

                    ""
                }
            }
        }

    /**
     * Orders plans by their first change-plan cost's priority, ascending, with a missing priority
     * treated as 0, so plans[0] holds the lowest value.
     */
    inner class PriorityComparator : Comparator<MembershipPlan> {
        override fun compare(left: MembershipPlan, right: MembershipPlan): Int {
            return (left.changePlanCosts[0].payload?.priority ?: 0)
                .compareTo(right.changePlanCosts[0].payload?.priority ?: 0)
        }
    }
}
