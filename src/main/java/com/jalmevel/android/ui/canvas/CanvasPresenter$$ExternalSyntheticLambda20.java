/*
 * Function that maps each value through a helper on the captured object. Id 0 passes a Canvas
 * product to CanvasPresenter. Any other id passes a Retrofit Response to OrderHttp.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.objecttypes.products.Canvas;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda20 implements Function {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda20(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.f$0;
        switch (i) {
            case 0:
                return CanvasPresenter.$r8$lambda$t0KpX24bz2iWmo3fah7no1p6jH4((CanvasPresenter) obj2, (Canvas) obj);
            default:
                // Every id except 0 lands here, so f$0 must then be an OrderHttp and the input a
                // Response.
                return OrderHttp.$r8$lambda$4gnRIazwum_wIEgomV7DfE6nyEU((OrderHttp) obj2, (Response) obj);
        }
    }
}
