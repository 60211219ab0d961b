/*
 * Receives a rating dialog's three outcomes: close, no and yes.
 */
package com.instabug.survey.ui.popup;

public interface PopupActionCallback {
    void onClose();

    void onNo();

    void onYes();
}
