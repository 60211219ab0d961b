/*
 * Routes a dialog button click to one of two handlers, picked by the integer given at
 * construction: 0 sends the click to CanvasActivity, and any other value sends it to the
 * edit-address-failed dialog handler.
 */
package com.jalmevel.android.ui.canvas;

import android.content.DialogInterface;

import com.jalmevel.android.ui.dialogs.OrderHistoryCtaDialogs;

import kotlin.jvm.functions.Function0;

public final class CanvasActivity$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    /**
     * Captured target, cast at click time to the type the selector expects; a mismatch throws
     * ClassCastException only when a button is pressed.
     */
    public final Object f$0;

    public CanvasActivity$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.$r8$classId) {
            case 0:
                CanvasActivity.$r8$lambda$N2HPAmuJG7t_CFBCqsZGFJzh_eI((CanvasActivity) this.f$0, dialogInterface, i);
                return;
            default:
                OrderHistoryCtaDialogs.EditAddressFailedDialog.$r8$lambda$R6hruR1C8vdGAoquASLBKyEB_p4((Function0) this.f$0, dialogInterface, i);
                return;
        }
    }
}
