package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import io.reactivex.Flowable
import io.reactivex.SingleSource

class PlanToComponentsSingle(private val presenter: MembershipPaywallPresenter) : (MembershipPlan) -> SingleSource<Unit> {

    override fun invoke(plan: MembershipPlan): SingleSource<Unit> {
        // flatMapSingle may emit results out of source order. An empty component list still yields
        // an empty list, which ComponentsAssigner then receives.
        return Flowable.fromIterable(plan.components.toList())
                .flatMapSingle(ComponentLookup(presenter))
                .filter(IsComponentPresent)
                .map(ComponentValue)
                .map(ComponentTranslator(presenter))
                .filter(ShowInPaywallFilter)
                .toList()
                .map(ComponentsAssigner(plan))
    }
}
