/*
 * Acts as an RxJava Consumer that passes each emitted item to one of six handlers, chosen by
 * $r8$classId: keyboard state for CanvasActivity, controls state for ProductFlowPresenter, canvas
 * events for CanvasPresenter, data for a summary callback, photo frame orders for
 * PhotoFramePresenter, or a Boolean for ProductFlowMainViewModel. Both the captured object and the
 * emitted item are cast to the types the chosen branch expects.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.repositories.data.Data2;
import com.jalmevel.android.ui.base.ProductFlowPresenter;
import com.jalmevel.android.ui.base.reactive.KeyboardState;
import com.jalmevel.android.ui.controls.ControlsViewState;
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.ui.productflow.main.viewmodel.ProductFlowMainViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

public final class CanvasActivity$$ExternalSyntheticLambda17 implements Consumer {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasActivity$$ExternalSyntheticLambda17(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$7oRYgUuuJIn4bzAvbIBNbuArflc((CanvasActivity) this.f$0, (KeyboardState) obj);
            return;
        }
        if (i == 1) {
            ProductFlowPresenter.$r8$lambda$O4JsZkppgeAidX_Le0kSrV_2rNE((ProductFlowPresenter) this.f$0, (ControlsViewState) obj);
            return;
        }
        if (i == 2) {
            CanvasPresenter.$r8$lambda$cBAbG_AzH9gp5HEAeSGmxLL0LbU((CanvasPresenter) this.f$0, (CanvasEvent) obj);
            return;
        }
        if (i == 3) {
            // Here the captured object is a Function0 rather than a presenter, and the handler
            // receives it together with the emitted Data2.
            BaseSummaryPresenter.$r8$lambda$qL0GEi_Goojz2egAysftiwVHPdw((Function0) this.f$0, (Data2) obj);
        } else if (i == 4) {
            PhotoFramePresenter.$r8$lambda$wbv5MgsjsVm6ydnWCzUzuGkJBcQ((PhotoFramePresenter) this.f$0, (PhotoFrameOrder) obj);
        } else {
            // Every id other than 0 to 4 lands here and expects a Boolean emission.
            ProductFlowMainViewModel.$r8$lambda$zghcdgIiRrgRZx83_X0bNmfZcj4((ProductFlowMainViewModel) this.f$0, (Boolean) obj);
        }
    }
}
