/*
 * An RxJava Consumer that sends each emission, paired with a captured owner, to one of four static
 * handlers on CanvasPresenter, ControlsPresenter, BaseSummaryPresenter or
 * ProductFlowAddImageViewModel. The constructor's id picks the handler.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.ui.controls.ControlsPresenter;
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter;
import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel;

import io.reactivex.functions.Consumer;

public final class CanvasPresenterConsumer44 implements Consumer {
    /**
     * Ids 0, 1 and 2 are explicit. Any other value selects the ProductFlowAddImageViewModel
     * branch.
     */
    public final int $r8$classId;
    public final Object f$0;

    public CanvasPresenterConsumer44(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$oXCBsNZZdzD75aq2oKQxFpSN4bY((CanvasPresenter) this.f$0, (String) obj);
                return;
            case 1:
                ControlsPresenter.$r8$lambda$6ACbaBSwtUJ0MU0IuHhichxJE4c((ControlsPresenter) this.f$0, (Order2) obj);
                return;
            case 2:
                // The emission goes through uncast here, so this branch takes any value type.
                BaseSummaryPresenter.$r8$lambda$px_4AhFUZIR12XcNGnQGMVGumDM((BaseSummaryPresenter) this.f$0, obj);
                return;
            default:
                ProductFlowAddImageViewModel.$r8$lambda$ukgooGPtNwRXD2SBzwrX91dV_UA((ProductFlowAddImageViewModel) this.f$0, (OrderEntity) obj);
                return;
        }
    }
}
