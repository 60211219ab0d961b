/*
 * An RxJava Function with two branches. Id 0 maps a ControlsEvent through a CanvasPresenter
 * helper, and any other id maps a Retrofit Response through an OrderHttp helper, returning the
 * helper's result.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.ui.controls.ControlsEvent;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class CanvasPresenterFunction47 implements Function {
    public final int $r8$classId;
    /**
     * Holds a CanvasPresenter for id 0 and an OrderHttp for any other id.
     */
    public final Object f$0;

    public CanvasPresenterFunction47(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$aby3jIqLPCMcvZ1P_VSym_aQNX0((CanvasPresenter) this.f$0, (ControlsEvent) obj);
            default:
                // The emission must be a retrofit2 Response here, and it is passed with the
                // OrderHttp instance to the static helper.
                return OrderHttp.$r8$lambda$Nlocn1avUmi9kPH1yUZQlkrfZbc((OrderHttp) this.f$0, (Response) obj);
        }
    }
}
