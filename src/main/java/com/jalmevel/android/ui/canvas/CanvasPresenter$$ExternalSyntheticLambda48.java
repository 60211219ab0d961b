/*
 * Adapts four targets to RxJava's Consumer. The constructor stores a target object and a selector,
 * and accept casts the received item and passes it, with the target, to a static method on the
 * class the selector picks. Values 0 to 2 pick CanvasPresenter, OnBoardingViewModel and
 * CheckoutViewModel, and any other value falls through to TextEditorViewModel.
 */
package com.jalmevel.android.ui.canvas;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel;
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class CanvasPresenter$$ExternalSyntheticLambda48 implements Consumer {
    /**
     * Picks which forwarding branch accept takes; it is set once, at construction.
     */
    public final int $r8$classId;
    /**
     * Receiver passed as the first argument to the chosen static method; typed Object because the
     * branches expect different classes.
     */
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda48(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The selector must agree with both the class stored in f$0 and the type the stream emits,
        // or the casts below throw ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$vdR7iNDQsIWuC39H88kgHG_g568((CanvasPresenter) this.f$0, (Boolean) obj);
                return;
            case 1:
                OnBoardingViewModel.$r8$lambda$hUjCIxknqboJyhdsroe7RdL9o5Y((OnBoardingViewModel) this.f$0, (SocialAuthUseCase.SocialAuthState) obj);
                return;
            case 2:
                CheckoutViewModel.$r8$lambda$XMeEYiWDcxE5eH170MBB1Q2s_r0((CheckoutViewModel) this.f$0, (Optional) obj);
                return;
            default:
                TextEditorViewModel.$r8$lambda$9TkDAHtKuOJ07qtRWw__ynT9Isg((TextEditorViewModel) this.f$0, (Pair) obj);
                return;
        }
    }
}
