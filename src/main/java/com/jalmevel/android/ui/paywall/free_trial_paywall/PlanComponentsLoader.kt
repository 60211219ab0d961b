/*
 * Fills one plan's components. Each component uuid is fetched from the repository, and absent ones
 * are dropped. The rest are translated, those not flagged for the paywall are dropped, and the
 * survivors are stored on the plan.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class PlanComponentsLoader(private val flow: MembershipPlansFlow) : Function<MembershipPlan, SingleSource<Unit>> {
    override fun apply(plan: MembershipPlan): SingleSource<Unit> {
        // flatMapSingle merges the lookups as they complete, so the stored list need not follow
        // the order of plan.components.
        return Flowable.fromIterable<String>(plan.components.toList())
                .flatMapSingle<Optional<TnPremiumComponent>> { uuid -> flow.presenter.subscriptionRepository.getComponentByUuid(uuid) }
                .filter(PresentComponentFilter)
                .map(ComponentExtractor)
                .map { component ->
                    component.translate(flow.presenter.translationManager)
                    // The same object is returned, so the filter that follows sees the translated
                    // component.
                    component
                }
                .filter(ShowInPaywallFilter)
                .toList()
                .map(ComponentsAssigner(plan))
    }
}
