/*
 * One Rx Consumer class serves fifteen CheckoutViewModel callbacks and picks one by the integer
 * fixed at construction. Each branch casts the emitted value to the type its handler takes and
 * calls a static CheckoutViewModel method with the stored view model. Because of this, one
 * instance always reaches the same handler. The id and the stream's item type must agree, or the
 * cast fails at runtime with a ClassCastException.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.objecttypes.payments.PaymentDetails;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase;
import com.jalmevel.android.use_cases.results.DeterminePaymentResult;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

// Routes Rx consumer callbacks to the CheckoutViewModel handler selected by classId.
public final class CheckoutViewModelLambda0 implements Consumer {
    /**
     * Fixed for each instance. Values 0 through 13 pick a specific handler, and any other value
     * falls through to the PaymentDetails handler.
     */
    public final int classId;
    /**
     * Passed as the first argument to every handler, so the callbacks act on this view model's
     * state.
     */
    public final CheckoutViewModel viewModel;

    public CheckoutViewModelLambda0(CheckoutViewModel checkoutViewModel, int classId) {
        this.classId = classId;
        this.viewModel = checkoutViewModel;
    }

    public final void accept(Object obj) {
        // Ids 0, 3 and 7 expect Data. Ids 2, 4, 6 and 9 expect a String, and ids 11 and 12 expect
        // a Pair. Each remaining id expects its own type.
        switch (this.classId) {
            case 0:
                CheckoutViewModel.$r8$lambda$JHeG8lWYJ9BghqsYR1OEzYFaMfs(this.viewModel, (Data) obj);
                return;
            case 1:
                CheckoutViewModel.$r8$lambda$SV5BaFhvZ8f2bdNNWw5ts80xQUM(this.viewModel, (Optional) obj);
                return;
            case 2:
                CheckoutViewModel.$r8$lambda$LHL_fD_G9ppEvPnMpMDEt49deEc(this.viewModel, (String) obj);
                return;
            case 3:
                CheckoutViewModel.$r8$lambda$qdQ4_bg_2hRr8SGM_SaOYxbzJ2o(this.viewModel, (Data) obj);
                return;
            case 4:
                CheckoutViewModel.$r8$lambda$cTZak1p3IRWN_KZBGnN0BAqipLQ(this.viewModel, (String) obj);
                return;
            case 5:
                CheckoutViewModel.$r8$lambda$I8mTKkdiQ_k6zzX5LSyY1QgZDg4(this.viewModel, (DeterminePaymentResult) obj);
                return;
            case 6:
                CheckoutViewModel.$r8$lambda$UtT7_xK4YNnKyUBp0f3bSJ_YIL8(this.viewModel, (String) obj);
                return;
            case 7:
                CheckoutViewModel.$r8$lambda$GafyVK7HfBK3TOrPayancV3Qh_w(this.viewModel, (Data) obj);
                return;
            case 8:
                CheckoutViewModel.$r8$lambda$AMesZs6spvOC4YenieJ_kH4jXOs(this.viewModel, (PayForBundleUseCase.Result) obj);
                return;
            case 9:
                CheckoutViewModel.$r8$lambda$We_bVxp7faiwzjEaWHabwXCOl80(this.viewModel, (String) obj);
                return;
            case 10:
                CheckoutViewModel.$r8$lambda$W4bsEocyZDeu3GmFczw_o0vl158(this.viewModel, (Product) obj);
                return;
            case 11:
                CheckoutViewModel.$r8$lambda$fZGwmoV9jwUw5mDgL6JG1J2_z8g(this.viewModel, (Pair) obj);
                return;
            case 12:
                CheckoutViewModel.$r8$lambda$YBUozt01v4AgZC_NVURho_PrpbY(this.viewModel, (Pair) obj);
                return;
            case 13:
                CheckoutViewModel.$r8$lambda$bBA_OU3poqX71_O84gWNQKpdC2s(this.viewModel, (Boolean) obj);
                return;
            // Reached by any id above 13 or below 0, so a mistyped id lands here and its value is
            // cast to PaymentDetails.
            default:
                CheckoutViewModel.$r8$lambda$LSUHlWEAQ7DGJcO_QYf226i2hJM(this.viewModel, (PaymentDetails) obj);
                return;
        }
    }
}
