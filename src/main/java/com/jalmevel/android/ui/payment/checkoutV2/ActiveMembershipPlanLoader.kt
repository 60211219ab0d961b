/*
 * Maps an optional user subscription to a single pair of membership plan and subscription, for use
 * as an Rx flatMap function. For an active membership it loads the current plan, then the plan
 * named by any scheduled plan change, and attaches the latter to a copy of the current plan.
 * Otherwise it emits a pair of optionals built from null.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ActiveMembershipPlanLoader(
    private val viewModel: CheckoutViewModelV2
) : Function1<Optional<UserSubscription>, SingleSource<out Pair<Optional<out MembershipPlan>, Optional<out UserSubscription>>>> {
    override fun invoke(membership: Optional<UserSubscription>)
    : SingleSource<out Pair<Optional<out MembershipPlan>, Optional<out UserSubscription>>> {
        // Both checks guard the later get() calls, and inactive memberships skip both plan
        // lookups.
        return if (membership.isPresent && membership.get().isActiveMembership()) {
            viewModel.subscriptionRepository
                .getPlanByUuidOnce(membership.get().planId ?: "")
                .flatMap { plan ->
                    viewModel.subscriptionRepository
                        .getPlanByUuidOnce(membership.get().scheduledPlanChange?.toPlanId ?: "")
                        .map { scheduledPlan ->
                            // Attach the scheduled plan change to the active plan
                            val updatedPlan = if (plan.isPresent) {
                                Optional.of(
                                    plan.get().copy(
                                        scheduledPlan = scheduledPlan.orNull()
                                    )
                                )
                            } else {
                                // With no current plan there is nothing to attach the scheduled
                                // plan to, so it is dropped.
                                plan
                            }
                            Pair(updatedPlan, Optional.of(membership.get()))
                        }
                }
        } else {
            Single.just(Pair(Optional.of(null), Optional.of(null)))
        }
    }
}
