/*
 * Feeds values from an RxJava stream into one of two CanvasPresenter handlers, each of which takes
 * the captured presenter as its first argument. Id 0 expects each emission to be a List, and any
 * other id expects a CanvasEvent.
 */
package com.jalmevel.android.ui.canvas;

import io.reactivex.functions.Consumer;

import java.util.List;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda11 implements Consumer {
    public final /* synthetic */ int $r8$classId;
    /**
     * Presenter that receives each callback; this field keeps it strongly referenced for as long
     * as this consumer is reachable.
     */
    public final /* synthetic */ CanvasPresenter f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda11(CanvasPresenter canvasPresenter, int i) {
        this.$r8$classId = i;
        this.f$0 = canvasPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        CanvasPresenter canvasPresenter = this.f$0;
        switch (i) {
            case 0:
                CanvasPresenter.$r8$lambda$F7LxvQtLE1sQ_yJBSxCophYk_6U(canvasPresenter, (List) obj);
                return;
            default:
                CanvasPresenter.$r8$lambda$E0gXm73IxqRGEVccgt72diKHW_w(canvasPresenter, (CanvasEvent) obj);
                return;
        }
    }
}
