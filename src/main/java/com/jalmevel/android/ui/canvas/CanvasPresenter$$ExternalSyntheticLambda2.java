/*
 * Consumer that forwards each emission to one of three CanvasPresenter handlers, each of which
 * receives the captured presenter first.
 */
package com.jalmevel.android.ui.canvas;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda2 implements Consumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CanvasPresenter f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda2(CanvasPresenter canvasPresenter, int i) {
        this.$r8$classId = i;
        this.f$0 = canvasPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        CanvasPresenter canvasPresenter = this.f$0;
        switch (i) {
            case 0:
                // Id 0 expects Kotlin's Unit, which carries no data, so only the arrival of the
                // event matters to the handler.
                CanvasPresenter.$r8$lambda$l3irFgyJvZxAPOS5sFJnenDUGEw(canvasPresenter, (Unit) obj);
                return;
            case 1:
                CanvasPresenter.$r8$lambda$1APrihS3PyX1CbeIhDlGwIB6Ybg(canvasPresenter, (CanvasEvent) obj);
                return;
            // Ids 2 and above pass the value without a cast, so an emission of any type is
            // accepted here.
            default:
                CanvasPresenter.$r8$lambda$kxWRnvNPGjFej6eD3eVBDGUwOSk(canvasPresenter, obj);
                return;
        }
    }
}
