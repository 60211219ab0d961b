/*
 * Fixed confirmation dialog with its title, message and positive label from resources, plus a
 * cancel negative button wired to the base default cancel listener.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;

import com.jalmevel.android.R;

public class HideCardDialog extends AlertDialogBase {

    public HideCardDialog(Context context) {
        super(context);

        title = R.string.alert_hide_card_title;
        message = R.string.alert_hide_card_msg;

        positiveLabel = R.string.alert_hide_card_positive_btn;
        negativeLabel = R.string.base_cancel;
        negativeListener = defaultCancelListener;
    }
}
