/*
 * Serves four callback interfaces from one object holding a selector and one captured receiver.
 * Only test consults the selector. onBackClick, run and onComplete each cast the receiver to one
 * fixed type whatever the selector is. An instance is therefore usable only through the interface
 * whose receiver type matches what was captured. Each method forwards the receiver and its
 * argument to a static method on the class that method belongs to.
 */
package com.jalmevel.android.ui.canvas;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity;
import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientViewModel;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodPresenter;
import com.jalmevel.android.ui.rating.RatingBottomSheetDialog;
import com.jalmevel.android.utils.rx.RxErrorRunnable;
import com.jalmevel.android.views.Toolbar;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class CanvasPresenter$$ExternalSyntheticLambda26 implements Predicate, Toolbar.OnBackClickListener, RxErrorRunnable, OnCompleteListener {
    public final int $r8$classId;
    /**
     * Captured receiver: a CanvasPresenter or Function1 for test, an AddCreditNewActivity for
     * onBackClick, a FamilyRecipientViewModel for run, and a RatingBottomSheetDialog for
     * onComplete.
     */
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda26(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$wz7Xvp0OARz9OmUgq3_oHsrjcOQ((CanvasPresenter) this.f$0, (ControlsEvent) obj);
            default:
                // Every selector other than 0 treats the receiver as a Kotlin Function1 and passes
                // the item uncast.
                return AddPaymentMethodPresenter.$r8$lambda$LKtECu57PGbRhpZp8EQVPNfcTeY((Function1) this.f$0, obj);
        }
    }

    @Override // com.jalmevel.android.views.Toolbar.OnBackClickListener
    public final void onBackClick() {
        AddCreditNewActivity.$r8$lambda$Iwr2jGL78Ugy_IN9I4qq_u1lKlU((AddCreditNewActivity) this.f$0);
    }

    @Override // com.jalmevel.android.utils.rx.RxErrorRunnable
    public final void run(Throwable th) {
        FamilyRecipientViewModel.$r8$lambda$p3147I2bVixsb60EpAP4KVC4iAI((FamilyRecipientViewModel) this.f$0, th);
    }

    @Override // com.google.android.play.core.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        RatingBottomSheetDialog.$r8$lambda$l2dHHepiewDECuC__WkeqlS_5dw((RatingBottomSheetDialog) this.f$0, task);
    }
}
