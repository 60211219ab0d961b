/*
 * Redeems a gift add-on promotion as a flowable for an Rx flatMap. It sets the current gifting
 * promo code on the promotion and redeems it with the selected payment method. On success it
 * re-emits the result for each subscription emission.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class RedeemGiftPromotionHandler(
    private val viewModel: CheckoutViewModelV2
) : Function1<Promotion, Publisher<out Data<PromotionRedeemResponse, DataError>>> {
    override fun invoke(promotion: Promotion): Publisher<out Data<PromotionRedeemResponse, DataError>> {
        // This mutates the passed promotion in place, so the caller's object keeps the promo code
        // afterwards.
        promotion.promoCode = viewModel.promotionsRepository.getCurrentGiftingPromoCode()
        return viewModel.promotionsRepository.redeemAddOnProduct(
            promotion,
            viewModel.paymentMethodViewModel.paymentMethod
        )
            .toFlowable()
            .flatMap { redeem ->
                if (redeem.isSuccessful) {
                    // Refresh subscriptions before passing the redeem result on
                    viewModel.subscriptionRepository
                        .jalmevelSubscriptions
                        .map { redeem }
                } else {
                    // A failed redeem is emitted once, with no subscription fetch.
                    Flowable.just(redeem)
                }
            }
    }
}
