/*
 * One object serves three callback roles: it counts text length for a TextInputLayout, filters
 * POPEvent values as an RxJava predicate, and hands a Throwable to OnBoardingViewModel as an error
 * handler. The constructor's integer, kept in $r8$classId, matters only to test(); the other two
 * methods behave the same whatever id was given.
 */
package com.jalmevel.android.ui.canvas;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.ui.onboarding.OnBoardingViewModel;
import com.jalmevel.android.ui.order_proposition.POPEvent;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.utils.rx.RxErrorRunnable;

import io.reactivex.functions.Predicate;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda0 implements TextInputLayout.LengthCounter, Predicate, RxErrorRunnable {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final int countLength(Editable editable) {
        int i = TextInputLayout.DEF_STYLE_RES;
        // A null Editable counts as 0 instead of throwing, so an unset field and an empty field
        // both report zero characters.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public final void run(Throwable th) {
        OnBoardingViewModel.$r8$lambda$omijFAmWp3XSX_AOtWvWNdgAEMo(th);
    }

    @Override
    public final boolean test(Object obj) {
        // Id 0 sends the event to CanvasPresenter's filter, and every other id goes to
        // PhotoFramePresenter's, not only id 1.
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$ZnwRu8QjfaDgT3hsqRSeMaQdhPw((POPEvent) obj);
            default:
                return PhotoFramePresenter.$r8$lambda$cZzUqmUjUl9HktqBQjU9CAqN4A0((POPEvent) obj);
        }
    }
}
