/*
 * Turns a user's subscription, as a function passed into a reactive chain, into a Single of the
 * membership plan paired with that subscription. The plan is looked up through the view model's
 * subscription repository only when the subscription is present and active; otherwise an empty
 * pair is emitted at once.
 */
package com.jalmevel.android.ui.payment.checkout

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import io.reactivex.Single
import io.reactivex.SingleSource

class CheckoutViewModelSubscribeToUserActiveMembershipS1(
    private val viewModel: CheckoutViewModel
) : (Optional<UserSubscription>) -> SingleSource<out Pair<Optional<out MembershipPlan>, Optional<out UserSubscription>>> {
    override fun invoke(
        membership: Optional<UserSubscription>
    ): SingleSource<out Pair<Optional<out MembershipPlan>, Optional<out UserSubscription>>> {
        // A missing or inactive subscription never reaches the repository, and both sides of the
        // resulting pair are built from null.
        return if (membership.isPresent && membership.get().isActiveMembership()) {
            // A null planId becomes an empty string, so the lookup still runs.
            viewModel.subscriptionRepository.getPlanByUuidOnce(membership.get().planId ?: "")
                .flatMap { plan: Optional<MembershipPlan> ->
                    // Also looks up the plan of any scheduled plan change before pairing.
                    viewModel.subscriptionRepository
                        .getPlanByUuidOnce(
                            membership.get().scheduledPlanChange?.toPlanId ?: ""
                        )
                        .map { changePlan: Optional<MembershipPlan> ->
                            Pair(plan, membership)
                        }
                }
        } else {
            Single.just(
                Pair(
                    Optional.of<MembershipPlan>(null),
                    Optional.of<UserSubscription>(null),
                )
            )
        }
    }
}
