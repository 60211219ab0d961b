/*
 * An RxJava Function bound to one CanvasPresenter. Its id picks whether the value is mapped as a
 * ControlsEvent (id 0) or as a CanvasEvent (any other id).
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.ui.controls.ControlsEvent;

import io.reactivex.functions.Function;

public final class CanvasPresenterFunction4 implements Function {
    public final int $r8$classId;
    /**
     * Declared as CanvasPresenter, so, unlike the sibling classes, no cast of the receiver is
     * needed. Only the emitted value is cast per branch.
     */
    public final CanvasPresenter f$0;

    public CanvasPresenterFunction4(CanvasPresenter canvasPresenter, int i) {
        this.$r8$classId = i;
        this.f$0 = canvasPresenter;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$1HziGPiviIxWrtEIkfhskEOwyb0(this.f$0, (ControlsEvent) obj);
            default:
                return CanvasPresenter.$r8$lambda$dmZujikrgnXeDdMXKnB2ALoFI9A(this.f$0, (CanvasEvent) obj);
        }
    }
}
