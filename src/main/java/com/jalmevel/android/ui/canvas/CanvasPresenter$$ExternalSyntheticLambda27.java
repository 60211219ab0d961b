/*
 * An RxJava Function that maps each item through one of two static methods, chosen by the selector
 * set at construction, with the captured receiver as the first argument. Selector 0 expects a
 * CanvasPresenter receiver and a ControlsEvent item. Any other value expects an OrderHttp receiver
 * and a retrofit Response. apply returns whatever the chosen method returns.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.ui.controls.ControlsEvent;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class CanvasPresenter$$ExternalSyntheticLambda27 implements Function {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda27(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$14OGKkTiVvFKNwrGTYqtC_08vz0((CanvasPresenter) this.f$0, (ControlsEvent) obj);
            default:
                return OrderHttp.$r8$lambda$MdCrCLVVv7EpRak87K2mZB2cXRk((OrderHttp) this.f$0, (Response) obj);
        }
    }
}
