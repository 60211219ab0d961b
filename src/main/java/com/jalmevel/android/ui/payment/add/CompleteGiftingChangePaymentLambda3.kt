/*
 * After a promotion redeem returns its Data, invoke maps every emission of the subscriptions
 * stream to that same Data. The path is AddPaymentMethodPresenterExternalSyntheticLambda4 id 2,
 * then mapResult here, then CompleteGiftingChangePaymentLambda3Inner.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import kotlin.jvm.internal.Lambda
import org.reactivestreams.Publisher

internal class CompleteGiftingChangePaymentLambda3(
    internal val presenter: AddPaymentMethodPresenter
) : Lambda<Publisher<out Data<PromotionRedeemResponse, DataError>>>(1),
    Function1<Data<PromotionRedeemResponse, DataError>, Publisher<out Data<PromotionRedeemResponse, DataError>>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(promotionRedeem: Data<PromotionRedeemResponse, DataError>): Publisher<out Data<PromotionRedeemResponse, DataError>> {
        // Unlike CompleteChangeLambda1 there is no take(1), so each subscriptions emission repeats
        // the redeem result downstream, and the mapped stream is cast to Publisher.
        val jalmevelSubscriptions = this.presenter.subscriptionRepository.getJalmevelSubscriptions()
        val mapper = CompleteGiftingChangePaymentLambda3Inner(promotionRedeem)
        return jalmevelSubscriptions.map(AddPaymentMethodPresenterExternalSyntheticLambda4(mapper, 2)) as Publisher<out Data<PromotionRedeemResponse, DataError>>
    }

    companion object {
        fun mapResult(o: Any, function: Function1<*, *>): Data<*, *> {
            return invokeMapper(function, o)
        }

        @Suppress("UNCHECKED_CAST")
        private fun invokeMapper(function: Function1<*, *>, o: Any): Data<*, *> {
            return (function as Function1<Any, Any>).invoke(o) as Data<*, *>
        }
    }
}
