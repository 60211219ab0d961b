/*
 * An RxJava Function whose apply chooses one of three static mappers by the selector and passes
 * them the captured object together with the incoming item. Selector 0 captures a ControlsEvent
 * and takes a Unit item. Selector 1 captures an AddressHttp and maps a retrofit Response. Any
 * other value captures a network Data and maps a Throwable item. The casts are checked only when
 * apply runs.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.network.data.Data;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.ui.controls.ControlsEvent;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;

import io.reactivex.functions.Function;

import kotlin.Unit;

import retrofit2.Response;

public final class CanvasPresenter$$ExternalSyntheticLambda32 implements Function {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda32(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$Enbi5IOhBZNRQVvqdRJ5mVC1RjA((ControlsEvent) this.f$0, (Unit) obj);
            case 1:
                return AddressHttp.$r8$lambda$0OolYlXcptBQH2iQHMVDIOjXY5s((AddressHttp) this.f$0, (Response) obj);
            default:
                return GetProductContentUseCase.$r8$lambda$eTDe82fBOdUWJPIrjJJKxAsj__w((Data) this.f$0, (Throwable) obj);
        }
    }
}
