/*
 * Dialog with a contact-us positive label and a cancel negative button wired to the base default
 * cancel listener. setProductName formats both the title and the message with the product name,
 * and returns this for chaining.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;

import com.jalmevel.android.R;

public class CancelProductFailedDialog extends AlertDialogBase {

    public CancelProductFailedDialog(Context context) {
        super(context);
        positiveLabel = R.string.contact_us;
        negativeLabel = R.string.base_cancel;
        negativeListener = defaultCancelListener;
    }

    public CancelProductFailedDialog setProductName(String productName) {
        messageString = getString(R.string.history_cancel_product_failed_message, productName);
        titleString = getString(R.string.history_cancel_product_failed_title, productName);
        return this;
    }
}
