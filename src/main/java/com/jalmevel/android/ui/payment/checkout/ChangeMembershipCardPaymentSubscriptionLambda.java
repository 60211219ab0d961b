/*
 * Ignores the plans list it receives and returns the subscription result captured at construction,
 * so a plans reload can be chained before that result moves on. ChangeMembershipCardPaymentLambda
 * builds it, and CheckoutViewModelLambda16 calls it through callFunction.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan;
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

final class ChangeMembershipCardPaymentSubscriptionLambda implements Function1<List<? extends MembershipPlan>, Data<? extends UserSubscriptionsResponse, ? extends DataError>> {
    final Data subscriptionResponse;

    public ChangeMembershipCardPaymentSubscriptionLambda(Data data) {
        this.subscriptionResponse = data;
    }

    @NotNull
    public final Data<UserSubscriptionsResponse, DataError> invoke(@NotNull List<? extends MembershipPlan> it) {
        // The argument is unused. Every call returns the same captured object, whatever the list
        // holds, including an empty list.
        return this.subscriptionResponse;
    }
}
