/*
 * Holds one target object and serves two callback interfaces. captionEditFinished casts the target
 * to GCImageEditor2 and calls its static onCaptionEditFinished. run casts the target to
 * CheckoutViewModelV2 and passes the error on. Each call needs the matching target type, or the
 * cast throws.
 */
package com.jalmevel.android.views.imageManipulation;

import com.jalmevel.android.ui.payment.checkoutV2.CheckoutViewModelV2;
import com.jalmevel.android.utils.rx.RxErrorRunnable;

public final /* synthetic */ class GCImageEditor2$$ExternalSyntheticLambda1 implements CaptionsHolder.OnCaptionEditFinishedListener, RxErrorRunnable {
    public final /* synthetic */ Object target;

    public /* synthetic */ GCImageEditor2$$ExternalSyntheticLambda1(Object obj) {
        this.target = obj;
    }

    public final void captionEditFinished() {
        GCImageEditor2.onCaptionEditFinished((GCImageEditor2) this.target);
    }

    public final void run(Throwable th) {
        CheckoutViewModelV2.$r8$lambda$0wdGStmGwo3g6q20jodOJxEHyx0((CheckoutViewModelV2) this.target, th);
    }
}
