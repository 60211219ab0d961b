/*
 * Adapts one RxJava Consumer type to six different callbacks, choosing among them with an integer
 * selector fixed at construction. The constructor stores the selector and one captured receiver.
 * Each accept call switches on the selector, casts the captured receiver and the incoming item to
 * the types that branch expects, and forwards both to a static method of the matching presenter or
 * view model.
 */
package com.jalmevel.android.ui.canvas;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.ui.history.order_summary.base.BaseSummaryPresenter;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodPresenter;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.ui.text_editors.text_editor.TextEditorViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CanvasPresenter$$ExternalSyntheticLambda24 implements Consumer {
    /**
     * Selector: 0 through 4 each pick an explicit branch, and any other value falls to the
     * TextEditorViewModel branch.
     */
    public final int $r8$classId;
    /**
     * Captured receiver, cast anew in each branch. If the selector and the receiver type do not
     * match, the ClassCastException appears only when accept runs, not at construction.
     */
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda24(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$YXkq6l5Or42YQPzTHFlVX363NPQ((CanvasPresenter) this.f$0, (Product) obj);
                return;
            case 1:
                BaseSummaryPresenter.$r8$lambda$tcOe8Bm81yJoCo_14r9sM09qhHs((BaseSummaryPresenter) this.f$0, (List) obj);
                return;
            case 2:
                AddPaymentMethodPresenter.$r8$lambda$zx3MojtddXpQ51bwK_QaRTh6ryQ((AddPaymentMethodPresenter) this.f$0, (Optional) obj);
                return;
            case 3:
                CheckoutViewModel.$r8$lambda$EWco1mNkY_h4Fwn9oKEympmzm5U((CheckoutViewModel) this.f$0, (String) obj);
                return;
            case 4:
                PhotoFramePresenter.$r8$lambda$QPSZWU5il0lrLK4V0HWdZBcNaHM((PhotoFramePresenter) this.f$0, (Boolean) obj);
                return;
            default:
                // The default branch passes the item uncast, so it takes an item of any type.
                TextEditorViewModel.$r8$lambda$dunMbCFUQ7BtW9uh06yGGEuA8zo((TextEditorViewModel) this.f$0, obj);
                return;
        }
    }
}
