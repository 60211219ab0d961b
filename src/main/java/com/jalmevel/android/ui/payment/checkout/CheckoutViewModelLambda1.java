/*
 * Each instance forwards an Rx error to one of seven CheckoutViewModel error handlers, chosen by
 * the id given at construction. It passes the stored view model and the Throwable unchanged.
 * Because the id is final, one instance always reports to the same handler.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.jalmevel.android.utils.rx.RxErrorRunnable;

// Routes Rx error callbacks to the CheckoutViewModel handler selected by classId.
public final class CheckoutViewModelLambda1 implements RxErrorRunnable {
    public final int classId;
    public final CheckoutViewModel viewModel;

    public CheckoutViewModelLambda1(CheckoutViewModel checkoutViewModel, int classId) {
        this.classId = classId;
        this.viewModel = checkoutViewModel;
    }

    public final void run(Throwable th) {
        // Ids 0 to 5 map one to one onto handlers. Every other value, negative ones included, goes
        // to the default handler.
        switch (this.classId) {
            case 0:
                CheckoutViewModel.$r8$lambda$2qfbUDoz2gBlOcK8gBfTTNFWFWw(this.viewModel, th);
                return;
            case 1:
                CheckoutViewModel.$r8$lambda$W56vEKgVLJOsEOeaN6Wo89U9Ts0(this.viewModel, th);
                return;
            case 2:
                CheckoutViewModel.$r8$lambda$_KLBPSRnuovRKVSxc46_aeNyYFw(this.viewModel, th);
                return;
            case 3:
                CheckoutViewModel.$r8$lambda$P3Mm60p7FN6CIVMoCiAFu6XmZuA(this.viewModel, th);
                return;
            case 4:
                CheckoutViewModel.$r8$lambda$v4frGXyfiBkjvX3BXRdoOE_huSA(this.viewModel, th);
                return;
            case 5:
                CheckoutViewModel.$r8$lambda$X_t8IxDVHt2o3RNBd4zlgO83XWQ(this.viewModel, th);
                return;
            default:
                CheckoutViewModel.$r8$lambda$KBygcyK7KJD_T62Y_mC7UOmyFf4(this.viewModel, th);
                return;
        }
    }
}
