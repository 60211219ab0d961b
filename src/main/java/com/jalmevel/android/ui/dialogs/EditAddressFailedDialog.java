/*
 * Fixed error dialog with its title and message from resources, a contact-us positive label, and a
 * cancel negative button that uses the base default cancel listener.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;

import com.jalmevel.android.R;

public class EditAddressFailedDialog extends AlertDialogBase {

    public EditAddressFailedDialog(Context context) {
        super(context);

        title = R.string.edit_order_failed_title;
        message = R.string.edit_address_failed_message;

        positiveLabel = R.string.contact_us;
        negativeLabel = R.string.base_cancel;
        negativeListener = defaultCancelListener;
    }
}
