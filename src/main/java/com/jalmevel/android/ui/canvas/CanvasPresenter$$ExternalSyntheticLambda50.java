/*
 * Implements RxJava's Function so a stream can map items through one of two static methods.
 * Selector 0 passes a Uri with the stored CanvasPresenter, and any other value passes a retrofit
 * Response with the stored OrderHttp.
 */
package com.jalmevel.android.ui.canvas;

import android.net.Uri;

import com.jalmevel.android.network.managers.OrderHttp;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class CanvasPresenter$$ExternalSyntheticLambda50 implements Function {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda50(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Nothing is cast on the way out, so the downstream item type is set by whichever method
        // runs.
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$jzRGRyYHt1UUZtu2GaYLxApr9cI((CanvasPresenter) this.f$0, (Uri) obj);
            default:
                return OrderHttp.$r8$lambda$CEe10XpYX5iqeECEINAV6KbKJy4((OrderHttp) this.f$0, (Response) obj);
        }
    }
}
