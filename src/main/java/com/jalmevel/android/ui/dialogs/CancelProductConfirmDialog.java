/*
 * Confirmation dialog whose negative button uses the base class's default cancel listener.
 * setDetails formats the message with the product name and credit count, and formats both button
 * labels with the product name.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;

import com.jalmevel.android.R;

public class CancelProductConfirmDialog extends AlertDialogBase {

    public CancelProductConfirmDialog(Context context) {
        super(context);
        negativeListener = defaultCancelListener;
    }

    /**
     * Returns this, so it can be chained before show.
     */
    public CancelProductConfirmDialog setDetails(String productName, int credit) {
        messageString = getString(R.string.history_cancel_product_confirm_message, productName, credit);
        positiveLabelString = getString(R.string.history_cancel_product_confirm_yes, productName);
        negativeLabelString = getString(R.string.history_cancel_product_confirm_no, productName);
        return this;
    }
}
