/*
 * Forwards items from an RxJava stream to one of eight actions chosen by the construction-time
 * selector. Case 1 acts directly: it treats the stored object as an Android TextSwitcher and calls
 * setCurrentText with the item as a CharSequence. The other branches call a static method on a
 * presenter or view model, passing the stored object cast to that class and the item cast to the
 * type the method expects.
 */
package com.jalmevel.android.ui.canvas;

import android.widget.TextSwitcher;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.objecttypes.promotions.Promotion;
import com.jalmevel.android.ui.payment.add.AddPaymentMethodPresenter;
import com.jalmevel.android.ui.payment.checkout.CheckoutViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2ViewModel;
import com.jalmevel.android.ui.paywall.membership_discount.MembershipDiscountViewModel;
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel.CardFrontReviewViewModel;
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class CanvasPresenter$$ExternalSyntheticLambda9 implements Consumer {
    /**
     * Branch selector, fixed at construction.
     */
    public final int $r8$classId;
    /**
     * Target object; a view for selector 1, a presenter or view model otherwise.
     */
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda9(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Values 0 to 6 have dedicated cases, and anything else reaches ReferFriendViewModel with
        // a Promotion item. For example, selector 3 expects a CheckoutViewModel and a kotlin Pair.
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$1l_GxYrhN_byFMYN62ijZbzXuGE((CanvasPresenter) this.f$0, (Boolean) obj);
                return;
            // setCurrentText replaces the shown text without running the switcher's in and out
            // animations, so updates from this branch appear at once.
            case 1:
                ((TextSwitcher) this.f$0).setCurrentText((CharSequence) obj);
                return;
            case 2:
                AddPaymentMethodPresenter.$r8$lambda$ZnggxOP9ogCPJnyKmRhkMBxkTPI((AddPaymentMethodPresenter) this.f$0, (Boolean) obj);
                return;
            case 3:
                CheckoutViewModel.$r8$lambda$7cYJj9QvzomNtt2TfGix8_i_8C0((CheckoutViewModel) this.f$0, (Pair) obj);
                return;
            case 4:
                FreeTrialPaywallV2ViewModel.$r8$lambda$IMcSdoyqW6yJPXnjBz3IPR0q1E0((FreeTrialPaywallV2ViewModel) this.f$0, (Integer) obj);
                return;
            case 5:
                MembershipDiscountViewModel.$r8$lambda$InoCd5VHasWxeuahDKYAftAUVfU((MembershipDiscountViewModel) this.f$0, (Optional) obj);
                return;
            case 6:
                CardFrontReviewViewModel.$r8$lambda$0fnhREPNtTQTXq8gdc2b2h6e24w((CardFrontReviewViewModel) this.f$0, (OrderEntity) obj);
                return;
            default:
                ReferFriendViewModel.$r8$lambda$hCRL7waifDpIRFW91IN3lCUKUig((ReferFriendViewModel) this.f$0, (Promotion) obj);
                return;
        }
    }
}
