/*
 * Runs one of four deferred actions that each need two captured values, chosen by $r8$classId: a
 * CanvasActivity callback given a Runnable, a gifting view holder callback given a View and a
 * Function0, a ProductFlowMainFragment event handler, or a share-link callback.
 */
package com.jalmevel.android.ui.canvas;

import android.view.View;

import com.jalmevel.android.ui.gifting_membership.MembershipGiftingAdapter;
import com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment;
import com.jalmevel.android.ui.productflow.main.viewstate.ProductFlowMainViewEvent;
import com.jalmevel.android.utils.share.ShareUtil$getOneLink$1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CanvasActivity$$ExternalSyntheticLambda13 implements Runnable {
    public final int $r8$classId;
    public final Object f$0;
    /**
     * Second captured value; its type, like that of f$0, depends on the selector.
     */
    public final Object f$1;

    public CanvasActivity$$ExternalSyntheticLambda13(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 to 2 are matched exactly, and every other value takes the share-link branch.
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$r8fD4uJIhwjyB8y8Rt8aBCjS6U8((CanvasActivity) this.f$0, (Runnable) this.f$1);
            return;
        }
        if (i == 1) {
            MembershipGiftingAdapter.MembershipGiftingViewHolder.$r8$lambda$r2WHaMM4p3sP16W45uW0BWzdocg((View) this.f$0, (Function0) this.f$1);
        } else if (i == 2) {
            ProductFlowMainFragment.$r8$lambda$DPRMHdFjq0gVPugt41ihKwetMTw((ProductFlowMainFragment) this.f$0, (ProductFlowMainViewEvent) this.f$1);
        } else {
            Function1 function = (Function1) this.f$0;
            // The argument order is reversed for this call: the String stored in f$1 is passed
            // first and the function stored in f$0 second.
            ShareUtil$getOneLink$1.$r8$lambda$h20skqFVIpvzHNy0XCFC_Gmx6nY((String) this.f$1, function);
        }
    }
}
