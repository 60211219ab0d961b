/*
 * Callback through which the confirmation presenter supplies the user's credit count.
 */
package com.jalmevel.android.ui.greetingcard.confirmation;

public interface GCConfirmationControlsView {
    void setCredits(Integer credits);
}
