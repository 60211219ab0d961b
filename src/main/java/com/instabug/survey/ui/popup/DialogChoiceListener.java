/*
 * Handles the yes and no buttons of a rating dialog: each click dismisses the dialog, then reports
 * the choice to an optional PopupActionCallback.
 */
package com.instabug.survey.ui.popup;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogChoiceListener implements View.OnClickListener {
    public final int classId;
    public final PopupActionCallback listener;
    public final AlertDialog dialog;

    /**
     * Mode 0 wires the yes button; any other value wires the no button.
     */
    public DialogChoiceListener(AlertDialog dialog, PopupActionCallback popupActionCallback, int i) {
        this.classId = i;
        this.dialog = dialog;
        this.listener = popupActionCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Dismissing first means the dialog closes even when no callback is set.
                this.dialog.dismiss();
                PopupActionCallback popupActionCallback = this.listener;
                if (popupActionCallback != null) {
                    popupActionCallback.onYes();
                    return;
                }
                return;
            default:
                // Every non-zero mode reports onNo.
                this.dialog.dismiss();
                PopupActionCallback popupActionCallback2 = this.listener;
                if (popupActionCallback2 != null) {
                    popupActionCallback2.onNo();
                    return;
                }
                return;
        }
    }
}
