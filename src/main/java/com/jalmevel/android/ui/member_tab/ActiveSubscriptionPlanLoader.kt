/*
 * Turns a user subscription into a stream of (subscription, plan) pairs for the member tab. For an
 * active membership it watches the plan by its id through the view model's repository. It then
 * attaches the scheduled plan through ScheduledPlanLookup and pairs the result with the
 * subscription through ActivePlanPairMapper.
 */
package com.jalmevel.android.ui.member_tab

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class ActiveSubscriptionPlanLoader(
    private val model: MemberTabViewModel
) : Function<Optional<UserSubscription>, Publisher<out Pair<Optional<UserSubscription>, Optional<out MembershipPlan>>>> {
    // Without an active membership the subscription is paired with an empty plan.
    override fun apply(subscription: Optional<UserSubscription>): Publisher<out Pair<Optional<UserSubscription>, Optional<out MembershipPlan>>> = subscription
        .takeIf { it.isPresent && it.get().isActiveMembership() }
        ?.let {
            // The takeIf check ensures the subscription is present, which ScheduledPlanLookup
            // relies on when it calls get(); each plan emitted by getPlanByUuid triggers a fresh
            // lookup.
            model
                .subscriptionRepository
                .getPlanByUuid(it.get().planId)
                .flatMapSingle(ScheduledPlanLookup(model, it))
                .flatMap(ActivePlanPairMapper(it))
        } ?: Flowable.just(Pair(subscription, Optional.of(null)))
}
