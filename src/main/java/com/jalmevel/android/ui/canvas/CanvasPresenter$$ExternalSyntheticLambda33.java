/*
 * One RxJava Consumer that sends each item to one of seven actions according to the selector
 * stored at construction. The captured object differs by branch: a CanvasPresenter, a
 * TextSwitcher, a Kotlin Function1 or Function2, or a view model. Each branch casts the captured
 * object and the item to its own types before using them. Case 1 is the only branch that acts
 * directly instead of calling a static method: it sets the switcher's text to the item.
 */
package com.jalmevel.android.ui.canvas;

import android.widget.TextSwitcher;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle;
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel;
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel;
import com.jalmevel.android.ui.promotions.MembershipPromotionViewModel;
import com.jalmevel.android.ui.referfriend.ReferFriendViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CanvasPresenter$$ExternalSyntheticLambda33 implements Consumer {
    public final int $r8$classId;
    /**
     * The captured object, whose type must suit the selector because the casts are checked only
     * inside accept.
     */
    public final Object f$0;

    public CanvasPresenter$$ExternalSyntheticLambda33(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CanvasPresenter.$r8$lambda$uAt1HEJNuQ0oiAW_PLhgWk_538I((CanvasPresenter) this.f$0, (ActivityLifecycle) obj);
                return;
            case 1:
                ((TextSwitcher) this.f$0).setText((CharSequence) obj);
                return;
            case 2:
                ActivityStarterManager.$r8$lambda$DzU42IYmQnYdB7yM3LphiepAae0((Function2) this.f$0, (Optional) obj);
                return;
            case 3:
                AddPaymentMethodViewModel.$r8$lambda$7jcC5QvE_EkxzRmwUECqtusjnZw((AddPaymentMethodViewModel) this.f$0, (Boolean) obj);
                return;
            case 4:
                PostcardAddMessageViewModel.$r8$lambda$sRLNzDFnSwh4nob7qFKRi3_WP_8((PostcardAddMessageViewModel) this.f$0, (Boolean) obj);
                return;
            case 5:
                // The item is passed uncast, so this branch accepts any type alongside the
                // captured Function1.
                MembershipPromotionViewModel.$r8$lambda$nLJYwDIp_9vqZ5WQzdU7CGPu_us((Function1) this.f$0, obj);
                return;
            default:
                // Every selector outside 0 to 5 lands here and needs a ReferFriendViewModel
                // receiver and an Optional item.
                ReferFriendViewModel.$r8$lambda$K8qRd_la93FaXE02SIDc_f7RwYk((ReferFriendViewModel) this.f$0, (Optional) obj);
                return;
        }
    }
}
