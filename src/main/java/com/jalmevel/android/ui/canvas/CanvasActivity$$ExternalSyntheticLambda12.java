/*
 * Routes a dialog button click to a handler that takes only the dialog and the button index,
 * chosen by $r8$classId: 0 for CanvasActivity, 1 for CheckoutFragment, and any other value for
 * CheckoutFragmentV2.
 */
package com.jalmevel.android.ui.canvas;

import android.content.DialogInterface;

import com.jalmevel.android.ui.payment.checkout.CheckoutFragment;
import com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2;

public final class CanvasActivity$$ExternalSyntheticLambda12 implements DialogInterface.OnClickListener {
    /**
     * The only state is the selector, because none of the handlers needs a captured object.
     */
    public final int $r8$classId;

    public CanvasActivity$$ExternalSyntheticLambda12(int i) {
        this.$r8$classId = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.$r8$classId;
        if (i2 == 0) {
            CanvasActivity.$r8$lambda$bWwkzGyQnWlDYfo9DHTwoH91KFU(dialogInterface, i);
        } else if (i2 == 1) {
            CheckoutFragment.$r8$lambda$BA0jD7dYwtIqsNTF4LUKiPCbDbE(dialogInterface, i);
        } else {
            CheckoutFragmentV2.$r8$lambda$i8onGK1I_L71AoHsxaw7PuY_cM0(dialogInterface, i);
        }
    }
}
