/*
 * Wraps a promotion redeem result in a function over a list of membership plans; invoking it
 * ignores the list, even if empty, and returns the same result captured at construction.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

/** Ignores the loaded plans and passes the redeem result on. */
internal class RedeemGiftResultProvider(private val online: Data<PromotionRedeemResponse, DataError>) : (List<MembershipPlan>) -> Data<PromotionRedeemResponse, DataError> {
    override fun invoke(value: List<MembershipPlan>): Data<PromotionRedeemResponse, DataError> = online
}
