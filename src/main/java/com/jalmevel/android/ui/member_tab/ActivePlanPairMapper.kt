/*
 * Wraps a loaded membership plan in an Optional and pairs it with the subscription given at
 * construction, for use in a flatMap step.
 */
package com.jalmevel.android.ui.member_tab

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class ActivePlanPairMapper(
    private val subscription: Optional<UserSubscription>
) : Function<MembershipPlan, Publisher<out Pair<Optional<UserSubscription>, Optional<MembershipPlan>>>> {
    /**
     * Emits exactly one pair per plan, so the outer flatMap forwards one result for each plan it
     * receives.
     */
    override fun apply(it: MembershipPlan) = Flowable.just(Pair(subscription, Optional.of(it)))
}
