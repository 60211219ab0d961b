/*
 * Maps each plan list from the subscriptions stream to the redeem result captured by
 * CompleteGiftingChangePaymentLambda3, so the list contents, even when empty, never change the
 * output.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import kotlin.jvm.internal.Lambda

// Ignores the refreshed plans and passes the redeem response through
internal class CompleteGiftingChangePaymentLambda3Inner(
    internal val promotionRedeem: Data<PromotionRedeemResponse, DataError>
) : Lambda<Data<PromotionRedeemResponse, DataError>>(1),
    Function1<List<MembershipPlan>, Data<PromotionRedeemResponse, DataError>> {

    /**
     * Runs once per stream emission and returns the same object each time.
     */
    override fun invoke(it: List<MembershipPlan>): Data<PromotionRedeemResponse, DataError> {
        return this.promotionRedeem
    }
}
