/*
 * Forwards Boolean items from an RxJava stream to one of two static CanvasPresenter methods,
 * picking the method by the selector given at construction and passing the stored presenter as the
 * first argument.
 */
package com.jalmevel.android.ui.canvas;

import io.reactivex.functions.Consumer;

public final class CanvasPresenter$$ExternalSyntheticLambda5 implements Consumer {
    public final int $r8$classId;
    public final CanvasPresenter f$0;

    public CanvasPresenter$$ExternalSyntheticLambda5(CanvasPresenter canvasPresenter, int i) {
        this.$r8$classId = i;
        this.f$0 = canvasPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Only selector 0 takes the first method; every other value, not just 1, takes the second.
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$NIn3SIpjTh__UfaH2PrvbJ3pziM(this.f$0, (Boolean) obj);
                return;
            default:
                CanvasPresenter.$r8$lambda$wads7jG4NZ1E_4NwD9j7i4gDTrY(this.f$0, (Boolean) obj);
                return;
        }
    }
}
