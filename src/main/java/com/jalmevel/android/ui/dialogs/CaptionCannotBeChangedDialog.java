/*
 * Fixed dialog whose title, message and two button labels all come from resources. Only the
 * positive button gets a listener, and that listener's body is empty.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.jalmevel.android.R;

public class CaptionCannotBeChangedDialog extends AlertDialogBase {

    public CaptionCannotBeChangedDialog(Context context) {
        super(context);
        title = R.string.alert_no_caption_title;
        message = R.string.alert_no_caption_message;
        positiveLabel = R.string.base_ok;
        negativeLabel = R.string.alert_no_caption_change_image;

        positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //just dismisses the dialog
            }
        };
    }
}
