/*
 * Routes a view click to CanvasActivity when $r8$classId is 0, or to CreditLedgerActivity for any
 * other value, passing the clicked View along.
 */
package com.jalmevel.android.ui.canvas;

import android.view.View;

import com.jalmevel.android.ui.account.credit_logs.CreditLedgerActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity;

public final class CanvasActivity$$ExternalSyntheticLambda15 implements View.OnClickListener {
    public final int $r8$classId;
    /**
     * Typed as TNBaseActivity; each branch casts it down to the concrete activity its handler
     * needs.
     */
    public final TNBaseActivity f$0;

    public CanvasActivity$$ExternalSyntheticLambda15(TNBaseActivity tNBaseActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = tNBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        if (i == 0) {
            CanvasActivity.$r8$lambda$gREvyXa_wxdS2L7S0Ee0P4mBz_U((CanvasActivity) this.f$0, view);
        } else {
            CreditLedgerActivity.$r8$lambda$Hbq2zvy48ZmKYdjjyxuG_h8ULAo((CreditLedgerActivity) this.f$0, view);
        }
    }
}
