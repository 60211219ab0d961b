/*
 * Lets the presenter pass the user's remaining credit count to its screen.
 */
package com.jalmevel.android.ui.postcard.confirmation;

public interface PCConfirmationControlsView {
    void setCredits(Integer credits);
}
