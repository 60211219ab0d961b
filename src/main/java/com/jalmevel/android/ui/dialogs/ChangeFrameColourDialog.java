/*
 * Dialog offering a frame colour switch. Its negative button dismisses directly, and
 * setChosenColour builds a message that names the chosen colour followed by the other colour.
 */
package com.jalmevel.android.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.jalmevel.android.R;

public class ChangeFrameColourDialog extends AlertDialogBase {

    public ChangeFrameColourDialog(Context context) {
        super(context);
        positiveLabel = R.string.base_ok;
        negativeLabel = R.string.base_cancel;
        negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }

    public ChangeFrameColourDialog setChosenColour(String chosenColour) {
        String chosenColourString;
        // Only the one exact product code compared here maps to white; every other string maps to
        // black. A null argument throws NullPointerException.
        if (chosenColour.equals("JALMEVEL_6x4.5_WHITEFRAME")) {
            chosenColourString = getString(R.string.pf_frame_color_white);
        } else {
            chosenColourString = getString(R.string.pf_frame_color_black);
        }

        // The second format argument is always the opposite of the first: a white choice gives
        // white then black, and anything else gives black then white.
        this.messageString = getString(R.string.pf_sold_out_change_color, chosenColourString,
                chosenColour.equals("JALMEVEL_6x4.5_WHITEFRAME")
                        ? getString(R.string.pf_frame_color_black) : getString(R.string.pf_frame_color_white));

        return this;
    }
}
