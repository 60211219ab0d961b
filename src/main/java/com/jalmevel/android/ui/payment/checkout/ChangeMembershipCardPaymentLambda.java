/*
 * After a membership card payment change returns a subscription result, this function reloads the
 * subscription plans once and then passes on the original result unchanged. It wraps that result
 * in ChangeMembershipCardPaymentSubscriptionLambda. CheckoutViewModelLambda16 with id 1 then sends
 * the plans list through callFunction, so the Single emits the original result.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import io.reactivex.SingleSource;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

final class ChangeMembershipCardPaymentLambda implements Function1<Data<? extends UserSubscriptionsResponse, ? extends DataError>, SingleSource<?>> {
    /**
     * View model whose subscriptionRepository supplies the plans stream.
     */
    final CheckoutViewModel model;

    public ChangeMembershipCardPaymentLambda(CheckoutViewModel checkoutViewModel) {
        this.model = checkoutViewModel;
    }

    // Applies the given function to the value; used by CheckoutViewModelLambda16.
    public static Data callFunction(Object o, Function1 function) {
        return (Data) function.invoke(o);
    }

    @NotNull
    public final SingleSource<?> invoke(@NotNull Data subscriptionResponse) {
        Function1 function1 = new ChangeMembershipCardPaymentSubscriptionLambda(subscriptionResponse);
        // take(1) and singleOrError turn the plans stream into a Single of its first emission. If
        // the stream completes empty, the Single fails instead of emitting. The map then discards
        // the plans list itself.
        return this.model.subscriptionRepository.getJalmevelSubscriptions().take(1).singleOrError().map(new CheckoutViewModelLambda16(function1, 1));
    }
}
