/*
 * Starts a gift redemption for a promotion and returns a Publisher of its result. The promotion
 * gets the current gifting promo code and is redeemed with the selected payment method. Each
 * result is then expanded by OnRedeemGiftRedeemLambda, reached through CheckoutViewModelLambda16
 * with id 2.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.jalmevel.android.objecttypes.promotions.Promotion;
import io.reactivex.Flowable;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

final class OnRedeemGiftPromotionLambda implements Function1<Promotion, Publisher<?>> {
    final CheckoutViewModel model;

    public OnRedeemGiftPromotionLambda(CheckoutViewModel checkoutViewModel) {
        this.model = checkoutViewModel;
    }

    // Applies the given function to the value; used by CheckoutViewModelLambda16.
    public static Publisher callFunction(Object o, Function1 function) {
        return (Publisher) function.invoke(o);
    }

    @NotNull
    public final Publisher<?> invoke(@NotNull Promotion promotion) {
        Function1 function1;
        // Mutates the passed promotion before the redeem call, so the code held by the repository
        // at this moment is what redeemAddOnProduct receives.
        promotion.setPromoCode(this.model.promotionsRepository.getCurrentGiftingPromoCode());
        Flowable single = this.model.promotionsRepository.redeemAddOnProduct(promotion, this.model.paymentMethodViewModel.getPaymentMethod()).toFlowable();
        function1 = new OnRedeemGiftRedeemLambda(this.model);
        // flatMap lets one redeem result become a stream of several items when the plans are
        // reloaded.
        return single.flatMap(new CheckoutViewModelLambda16(function1, 2));
    }
}
