/*
 * Maps single stream items through RxJava's Function by forwarding to one of three static methods
 * chosen by the selector. The stored object is the first argument: a CanvasPresenter with a Tuple
 * item, an AddressHttp with a retrofit Response, or, for any other selector, a Data value.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.network.data.Data;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class CanvasPresenter$$ExternalSyntheticLambda52 implements Function {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda52(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$R7yna3Wuw8fdRzIWjuX7bYA4oG4((CanvasPresenter) this.f$0, (Tuple) obj);
            case 1:
                return AddressHttp.$r8$lambda$wRjuzWp_LBvAgUeGH5LGwk4BEnA((AddressHttp) this.f$0, (Response) obj);
            default:
                // The item is passed uncast as Object here, so this branch takes any emitted type,
                // with the stored Data first.
                return GetProductContentUseCase.$r8$lambda$gOGp76q3kKM802N24ylVEO4oOMc((Data) this.f$0, obj);
        }
    }
}
