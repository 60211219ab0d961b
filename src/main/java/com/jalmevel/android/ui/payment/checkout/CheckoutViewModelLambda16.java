/*
 * Lets Kotlin functions be used where RxJava expects an io.reactivex Function, as in the map and
 * flatMap calls of the checkout lambdas. The stored function and the input go to one of nine
 * static helpers chosen by the id, and the helper's result is returned as it is.
 * ChangeMembershipCardPaymentLambda uses id 1, OnRedeemGiftPromotionLambda uses id 2 and
 * OnRedeemGiftRedeemLambda uses id 3.
 */
package com.jalmevel.android.ui.payment.checkout;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx Function; classId selects the adapter to use.
public final class CheckoutViewModelLambda16 implements Function {
    public final int classId;
    public final Function1 function;

    public CheckoutViewModelLambda16(Function1 function1, int classId) {
        this.classId = classId;
        this.function = function1;
    }

    public final Object apply(Object obj) {
        // The id decides the cast applied to the result. Ids 1 and 3 return Data and id 2 returns
        // a Publisher, so the id must match the operator and function it is used with. Ids above 7
        // all reach the default helper.
        switch (this.classId) {
            case 0:
                return CheckoutViewModel.$r8$lambda$mfQXfNpIA4bGvyEVdoFs0CB4yW8(obj, this.function);
            case 1:
                return ChangeMembershipCardPaymentLambda.callFunction(obj, this.function);
            case 2:
                return OnRedeemGiftPromotionLambda.callFunction(obj, this.function);
            case 3:
                return OnRedeemGiftRedeemLambda.callFunction(obj, this.function);
            case 4:
                return SubscribeToUserActiveMembershipLambda.$r8$lambda$swJWaXFIRfVBSC0r_I593_WG8G0(obj, this.function);
            case 5:
                return SubscribeToUserActiveMembershipPlanLambda.$r8$lambda$1uHu0DU1MtopTf29HQs2p_6ucJI(obj, this.function);
            case 6:
                return CheckoutViewModel.$r8$lambda$4blPEx9HrtAGt5xi2hJpZq3ABNM(obj, this.function);
            case 7:
                return CheckoutViewModel.$r8$lambda$SL_d5LG5BSPKyvolGtdMX5XLLMY(obj, this.function);
            default:
                return CheckoutViewModel.$r8$lambda$Y0v1UwUCTCE7r6TbK2pxsCPDm1Y(obj, this.function);
        }
    }
}
