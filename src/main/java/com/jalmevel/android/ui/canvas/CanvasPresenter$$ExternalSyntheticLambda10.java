/*
 * Adapts an RxJava Function to one of two mapping helpers, chosen by the constructor's id. Id 0
 * maps a Boolean through a captured CanvasPresenter. Any other id treats f$0 as network Data and
 * the input as a Throwable, and passes both to GetProductContentUseCase.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.network.data.Data;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;

import io.reactivex.functions.Function;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda10 implements Function {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda10(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Both fields are read into locals once, and the chosen helper's return value is passed
        // back unchanged.
        int i = this.$r8$classId;
        Object obj2 = this.f$0;
        switch (i) {
            case 0:
                return CanvasPresenter.$r8$lambda$PL45XeqaxqeMphJbzYdxpeU_SF8((CanvasPresenter) obj2, (Boolean) obj);
            default:
                return GetProductContentUseCase.$r8$lambda$6vu_BW1lGcv06cy_zGNCYrDs5pg((Data) obj2, (Throwable) obj);
        }
    }
}
