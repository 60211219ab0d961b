/*
 * An RxJava Function that holds a selector and a captured receiver. apply casts both for the
 * chosen branch and returns the result of a static method. Selector 0 maps an Order2 through
 * CanvasPresenter, and any other value maps a retrofit Response through AddressHttp. If the
 * receiver type does not match the selector, the cast fails when apply runs.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.objecttypes.products.Order2;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class CanvasPresenter$$ExternalSyntheticLambda31 implements Function {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda31(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$12tsihhZQEsoeYx_3g60WnT7tnE((CanvasPresenter) this.f$0, (Order2) obj);
            default:
                return AddressHttp.$r8$lambda$Vvghe5ht3jRPptoHVUXfRi6BcpQ((AddressHttp) this.f$0, (Response) obj);
        }
    }
}
