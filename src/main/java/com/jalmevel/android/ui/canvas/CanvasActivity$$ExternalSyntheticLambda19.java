/*
 * Routes a view click to CanvasActivity when $r8$classId is 0, or to
 * FlowConfirmationControlsScreen for any other value.
 */
package com.jalmevel.android.ui.canvas;

import android.view.KeyEvent;
import android.view.View;

import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;

public final class CanvasActivity$$ExternalSyntheticLambda19 implements View.OnClickListener {
    public final int $r8$classId;
    /**
     * Typed as KeyEvent.Callback so it can hold either target; each branch casts it to the type
     * its handler needs.
     */
    public final KeyEvent.Callback f$0;

    public CanvasActivity$$ExternalSyntheticLambda19(KeyEvent.Callback callback, int i) {
        this.$r8$classId = i;
        this.f$0 = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$tabBY0ZDqduHEBLoEeEp3O_MCu4((CanvasActivity) this.f$0, view);
        } else {
            FlowConfirmationControlsScreen.$r8$lambda$nglLdsYa_V2i2Cd75GI_QX_M_gg((FlowConfirmationControlsScreen) this.f$0, view);
        }
    }
}
