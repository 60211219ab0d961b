/*
 * Discards the plans list it is given and returns the redeem result it was built with. This lets
 * OnRedeemGiftRedeemLambda reload the plans after a successful redeem and still emit that result.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan;
import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

final class OnRedeemGiftPlansLambda implements Function1<List<? extends MembershipPlan>, Data<? extends PromotionRedeemResponse, ? extends DataError>> {
    final Data redeem;

    public OnRedeemGiftPlansLambda(Data data) {
        this.redeem = data;
    }

    @NotNull
    public final Data<PromotionRedeemResponse, DataError> invoke(@NotNull List<? extends MembershipPlan> it) {
        // Each emission of the plans stream yields this same captured result.
        return this.redeem;
    }
}
