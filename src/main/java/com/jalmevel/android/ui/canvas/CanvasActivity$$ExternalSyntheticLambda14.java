/*
 * Routes a view click, together with the clicked View, to one of three handlers chosen by
 * $r8$classId: 0 for CanvasActivity, 1 for the player control layout manager, and any other value
 * for ProductFlowCheckoutFragment.
 */
package com.jalmevel.android.ui.canvas;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager;
import com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment;

public final class CanvasActivity$$ExternalSyntheticLambda14 implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasActivity$$ExternalSyntheticLambda14(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The captured object is cast inside the chosen branch, so a selector that does not match
        // the object's type fails only when the view is clicked.
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$fh5Gd_EPixuTW8xsoHycOtjJ5_w((CanvasActivity) this.f$0, view);
        } else if (i == 1) {
            StyledPlayerControlViewLayoutManager.$r8$lambda$cowlG_ChsG0MJipiWwZoUTotDpE((StyledPlayerControlViewLayoutManager) this.f$0, view);
        } else {
            ProductFlowCheckoutFragment.$r8$lambda$JBOOpV_g__tZRssX35bvYA_O9Ks((ProductFlowCheckoutFragment) this.f$0, view);
        }
    }
}
