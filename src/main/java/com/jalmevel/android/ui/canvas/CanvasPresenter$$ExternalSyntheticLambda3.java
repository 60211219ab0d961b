/*
 * A Consumer bound to one CanvasPresenter that forwards each item to one of two of its static
 * methods according to the selector. Selector 0 passes the item uncast, so it accepts any type.
 * Every other value casts the item to ControlsEvent, which throws ClassCastException for an item
 * of another type.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.ui.controls.ControlsEvent;

import io.reactivex.functions.Consumer;

public final class CanvasPresenter$$ExternalSyntheticLambda3 implements Consumer {
    public final int $r8$classId;
    public final CanvasPresenter f$0;

    public CanvasPresenter$$ExternalSyntheticLambda3(CanvasPresenter canvasPresenter, int i) {
        this.$r8$classId = i;
        this.f$0 = canvasPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$_aya_coCC9Ep_y8aoC9TR0OHN3A(this.f$0, obj);
                return;
            default:
                CanvasPresenter.$r8$lambda$ZXcjTvp896zsiWitSUVO96M15cY(this.f$0, (ControlsEvent) obj);
                return;
        }
    }
}
