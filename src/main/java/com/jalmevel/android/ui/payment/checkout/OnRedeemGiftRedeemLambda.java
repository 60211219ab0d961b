/*
 * Decides what follows a gift redemption result. A successful result is emitted again for each
 * emission of the subscription plans stream, and an unsuccessful one is emitted exactly once on
 * its own. OnRedeemGiftPlansLambda, applied through CheckoutViewModelLambda16 with id 3, replaces
 * the plans values with the redeem result.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import io.reactivex.Flowable;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

final class OnRedeemGiftRedeemLambda implements Function1<Data<? extends PromotionRedeemResponse, ? extends DataError>, Publisher<?>> {
    final CheckoutViewModel model;

    public OnRedeemGiftRedeemLambda(CheckoutViewModel checkoutViewModel) {
        this.model = checkoutViewModel;
    }

    // Applies the given function to the value; used by CheckoutViewModelLambda16.
    public static Data callFunction(Object o, Function1 function) {
        return (Data) function.invoke(o);
    }

    @NotNull
    public final Publisher<?> invoke(@NotNull Data redeem) {
        Flowable just;
        // Only a successful result reloads the plans. On failure no repository call is made, so
        // the error result reaches the subscriber without waiting.
        if (redeem.isSuccessful) {
            Function1 function1 = new OnRedeemGiftPlansLambda(redeem);
            // Unlike the card change path there is no take(1), so later plan updates emit the same
            // redeem result again.
            just = this.model.subscriptionRepository.getJalmevelSubscriptions().map(new CheckoutViewModelLambda16(function1, 3));
        } else {
            just = Flowable.just(redeem);
        }
        return just;
    }
}
