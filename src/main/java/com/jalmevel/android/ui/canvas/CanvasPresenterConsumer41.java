/*
 * An RxJava Consumer that passes each emitted value, together with the owner object captured at
 * construction, to one of seven static handlers on presenters and view models. The integer given
 * to the constructor fixes the handler once, and accept casts both the owner and the value to the
 * types that handler expects.
 */
package com.jalmevel.android.ui.canvas;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.ui.controls.ControlsPresenter;
import com.jalmevel.android.ui.family_plan.invite.InviteViewModel;
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel;
import com.jalmevel.android.ui.panels.PanelsViewModel;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel;
import com.jalmevel.android.ui.productflow.main.viewmodel.ProductFlowMainViewModel;
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;

public final class CanvasPresenterConsumer41 implements Consumer {
    /**
     * Values 0 through 5 pick specific handlers. Any other value, including a negative one, falls
     * to the ProductFlowMainViewModel branch.
     */
    public final int $r8$classId;
    /**
     * The receiver handed to the chosen handler as its first argument. Its type must match the
     * branch, for example a CanvasPresenter when the id is 0, or accept throws ClassCastException.
     */
    public final Object f$0;

    public CanvasPresenterConsumer41(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Worked example: an instance built with id 3 sends a String emission to the
        // CountrySelectionViewModel handler, with f$0 cast to that view model.
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$TirDa_BX_7atSYzxMEzOqQa8kdg((CanvasPresenter) this.f$0, (Unit) obj);
                return;
            case 1:
                ControlsPresenter.$r8$lambda$SWSqih_cz55K_N2GU2McWhEKvCw((ControlsPresenter) this.f$0, (Product) obj);
                return;
            case 2:
                InviteViewModel.$r8$lambda$sZKCPH2AyP_hc2T2KNYCjSFtrRE((InviteViewModel) this.f$0, (Optional) obj);
                return;
            case 3:
                CountrySelectionViewModel.$r8$lambda$WG_U6DVLnuBQLf7KiPtyQHGqwhM((CountrySelectionViewModel) this.f$0, (String) obj);
                return;
            case 4:
                PanelsViewModel.$r8$lambda$K880jPgzuXvKG6nUyGPwS7gEYuU((PanelsViewModel) this.f$0, (List) obj);
                return;
            case 5:
                CheckoutViewModel.$r8$lambda$IyNUblqhSMww_B8pFv2YqFOmVbw((CheckoutViewModel) this.f$0, (PayForBundleUseCase.Result) obj);
                return;
            default:
                ProductFlowMainViewModel.$r8$lambda$0pRMnNw4rrKZW0nQG9YLInut6jg((ProductFlowMainViewModel) this.f$0, (OrderEntity) obj);
                return;
        }
    }
}
