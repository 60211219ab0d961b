/*
 * Click listener whose action depends on a numeric mode: mode 0 forwards a close to a
 * PopupActionCallback target, and any other mode finishes the target Activity.
 */
package com.instabug.survey.ui.popup;

import android.app.Activity;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public CloseClickListener(Object object, int i) {
        this.classId = i;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            // With a null callback the click does nothing.
            case 0:
                PopupActionCallback popupActionCallback = (PopupActionCallback) this.target;
                if (popupActionCallback != null) {
                    popupActionCallback.onClose();
                    return;
                }
                return;
            // The target must be an Activity here, or the cast throws.
            default:
                ((Activity) this.target).finish();
                return;
        }
    }
}
