/*
 * Single-button dialog whose neutral OK button uses the base default cancel listener. setDetails
 * formats the title with the product name and picks the message format by credit count.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;

import com.jalmevel.android.R;

public class CancelProductSuccessDialog extends AlertDialogBase {

    public CancelProductSuccessDialog(Context context) {
        super(context);
        neutralLabel = R.string.base_ok;
        neutralListener = defaultCancelListener;
    }

    public CancelProductSuccessDialog setDetails(String productName, int credit) {
        // Only counts above 1 use the plural format; 1, 0 and negative values all use the singular
        // one.
        messageString = credit > 1
                ? getString(R.string.history_cancel_product_success_message_multiple, credit, productName)
                : getString(R.string.history_cancel_product_success_message_single, credit, productName);

        titleString = getString(R.string.history_cancel_product_success_title, productName);
        return this;
    }
}
