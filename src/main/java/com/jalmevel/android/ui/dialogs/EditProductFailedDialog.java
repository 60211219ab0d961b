/*
 * Sets up an AlertDialogBase with fixed string resources for a failed product edit. The negative
 * button uses the base class's defaultCancelListener; no positive listener is assigned here.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;

import com.jalmevel.android.R;

public class EditProductFailedDialog extends AlertDialogBase {

    public EditProductFailedDialog(Context context) {
        super(context);
        // The title reuses the address-edit failure string, while the message is specific to
        // products.
        this.title = R.string.edit_address_failed_title;
        this.message = R.string.edit_product_failed_message;
        this.positiveLabel = R.string.contact_us;
        this.negativeLabel = R.string.base_cancel;
        this.negativeListener = defaultCancelListener;
    }
}
