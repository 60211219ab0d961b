/*
 * Forwards a downgrade flag to the view model's setDowngradeMembershipViewState.
 */
package com.jalmevel.android.ui.payment.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SetDeterminePaymentResultLambda implements Function1<Boolean, Unit> {
    final CheckoutViewModel model;

    public SetDeterminePaymentResultLambda(CheckoutViewModel checkoutViewModel) {
        this.model = checkoutViewModel;
    }

    public Unit invoke(Boolean downgrade) {
        // The boxed Function1 entry point unboxes the flag and delegates. A null Boolean fails at
        // this unboxing, and Unit is returned to satisfy Function1.
        invoke(downgrade.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean downgrade) {
        this.model.setDowngradeMembershipViewState(downgrade);
    }
}
