/*
 * Sends a membership join request from the details-and-method pair that JoinMembershipDetails
 * produces. It then chains a credits refresh, which passes the join result through unchanged.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.SingleSource

class JoinMembershipRequest(private val helper: PayWithGPayHelper) :
    (Pair<PaymentDetails, PaymentMethod>) -> SingleSource<out Data<UserSubscriptionsResponse, DataError>> {

    /**
     * The arguments go as the method, then product id, total price, recurring flag and
     * shceduledPlanId from PaymentDetails.
     */
    override fun invoke(pair: Pair<PaymentDetails, PaymentMethod>): SingleSource<out Data<UserSubscriptionsResponse, DataError>> =
        helper.subscriptionRepository.joinMembership(
            pair.second,
            pair.first.productId,
            pair.first.totalPrice,
            pair.first.isRecurring,
            pair.first.shceduledPlanId)
            .flatMap(CheckCreditsAfterMembership(helper))

}
