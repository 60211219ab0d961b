package com.jalmevel.android.ui.paywall

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import io.reactivex.Flowable
import io.reactivex.SingleSource

class PlanToComponentsSingle(private val presenter: MembershipPaywallPresenter) : (MembershipPlan) -> SingleSource<Unit> {

    override fun invoke(plan: MembershipPlan): SingleSource<Unit> {
        // flatMapSingle may emit results out of source order. An empty component list still yields
        // an empty list, which PlanResultMapper then receives.
        return Flowable.fromIterable(plan.components.toList())
                .flatMapSingle(ComponentSingleMapper(presenter))
                .filter(ComponentPredicate)
                .map(ComponentToPremium)
                .map(ComponentConverter(presenter))
                .filter(PremiumComponentPredicate)
                .toList()
                .map(PlanResultMapper(plan))
    }
}
