/*
 * Fixed success dialog with its title and message from resources and a single neutral OK button
 * wired to the base default cancel listener.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;

import com.jalmevel.android.R;

public class EditProductSuccessDialog extends AlertDialogBase {

    public EditProductSuccessDialog(Context context) {
        super(context);
        title = R.string.card_edited_success_title;
        message = R.string.card_edited_success_message;
        neutralLabel = R.string.base_ok;
        neutralListener = defaultCancelListener;
    }
}
