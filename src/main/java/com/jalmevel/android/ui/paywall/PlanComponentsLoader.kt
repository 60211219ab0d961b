/*
 * Resolves a plan's component UUIDs into translated component objects that are shown in the
 * paywall, and stores them on the plan. Each UUID is looked up, and UUIDs with no match are
 * dropped. The rest are unwrapped, translated and filtered, then collected and assigned, so the
 * Single emits Unit once that is done.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import io.reactivex.Flowable
import io.reactivex.SingleSource

internal class PlanComponentsLoader(private val presenter: ManageMembershipPresenter) :
        (MembershipPlan) -> SingleSource<out Unit> {

    override fun invoke(plan: MembershipPlan): SingleSource<out Unit> =
            Flowable.fromIterable(plan.components.toList())
                    .flatMapSingle(ComponentByUuidLookup(presenter))
                    .filter(IsComponentPresent)
                    .map(ComponentValue)
                    .map(TranslateComponent(presenter))
                    .filter(ShowInPaywallFilter)
                    .toList()
                    .map(ComponentsAssigner(plan))

}
