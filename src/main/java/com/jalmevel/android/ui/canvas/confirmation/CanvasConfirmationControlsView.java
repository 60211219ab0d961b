/*
 * Callback the confirmation presenter uses to display the credit count.
 */
package com.jalmevel.android.ui.canvas.confirmation;

public interface CanvasConfirmationControlsView {

	void setCredits(Integer credits);
}
