/*
 * Routes items from an RxJava stream to one of eight handlers, chosen by the selector given at
 * construction. Most branches pass the stored object, cast to the class that owns the called
 * static method, along with the item cast to the type that method expects. Selector 1 differs: it
 * passes the stored object as a Kotlin Function1 to an ActivityStarterManager method, with the
 * item uncast. Values 0 to 6 have their own case, and any other value reaches
 * PostcardAddMessageViewModel.
 */
package com.jalmevel.android.ui.canvas;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport;
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.common.confirmation.presenters.PostcardFlowConfirmationControlsPresenter;
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerPresenter;
import com.jalmevel.android.ui.incentive_offer.IncentiveOfferPresenter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2ViewModel;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CanvasPresenter$$ExternalSyntheticLambda7 implements Consumer {
    /**
     * Branch selector; it also fixes which class f$0 must be and which item type the stream must
     * emit.
     */
    public final int $r8$classId;
    /**
     * Target object, typed Object because the eight branches expect different classes.
     */
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda7(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // For example, an instance built with selector 6 expects f$0 to be an
        // AddPaymentMethodViewModel and each item a Country; a Boolean item would fail the cast
        // with ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$m7UvW66rCYkOcbI9vPjiBpy1pMs((CanvasPresenter) this.f$0, (Boolean) obj);
                return;
            case 1:
                // This is the only branch whose item is passed as a plain Object, so any emitted
                // type is accepted here.
                ActivityStarterManager.$r8$lambda$qe72Wc2TTgG6_mq0W8B87aVjhcs((Function1) this.f$0, obj);
                return;
            case 2:
                PostcardFlowConfirmationControlsPresenter.$r8$lambda$w0IBEL7M9GzQWA0LEelt_xyoypM((PostcardFlowConfirmationControlsPresenter) this.f$0, (Optional) obj);
                return;
            case 3:
                ImagePickerPresenter.$r8$lambda$v8_dxhkOkGlb4DrhIO_Z_v7Qhv4((ImagePickerPresenter) this.f$0, (Boolean) obj);
                return;
            case 4:
                IncentiveOfferPresenter.$r8$lambda$n1kf9_g8w4E3yuBj9j7_NkJaVNc((IncentiveOfferPresenter) this.f$0, (UserSubscription) obj);
                return;
            case 5:
                FreeTrialPaywallV2ViewModel.$r8$lambda$hiin2cblVfcowy10tyuZlUgSCG4((FreeTrialPaywallV2ViewModel) this.f$0, (SimpleAnalyticsReport) obj);
                return;
            case 6:
                AddPaymentMethodViewModel.$r8$lambda$zawGfWC0Fn06affvS6PaJiW_mmM((AddPaymentMethodViewModel) this.f$0, (Country) obj);
                return;
            default:
                PostcardAddMessageViewModel.$r8$lambda$WMYMpt_VUqJVyhVaAYbAdvjl_JI((PostcardAddMessageViewModel) this.f$0, (Boolean) obj);
                return;
        }
    }
}
