/*
 * Maps a payment method to a Publisher that emits it alongside the repository's active default
 * plan sets.
 */
package com.jalmevel.android.ui.member_tab

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import org.reactivestreams.Publisher

// Pairs the user's payment method with the currently active default plan sets.
internal class SubscribeToUserMembershipMapper(private val model: MemberTabViewModel) : (Optional<PaymentMethod>) -> Publisher<out Pair<Optional<PaymentMethod>, List<PlanSetModel>>> {
    override fun invoke(paymentMethod: Optional<PaymentMethod>): Publisher<out Pair<Optional<PaymentMethod>, List<PlanSetModel>>> {
        // Each list the repository emits yields one pair, so the same paymentMethod is repeated
        // with every update of the plan sets.
        return model.subscriptionRepository.getActiveDefaultPlanSets().map { activePlanSets ->
            Pair(
                paymentMethod,
                activePlanSets
            )
        }
    }
}
