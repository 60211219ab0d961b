/*
 * Callbacks the size-controls presenter uses to show the chosen step and its credit price.
 */
package com.jalmevel.android.ui.canvas.choose_size;

public interface CanvasChooseSizeControlsView {
	void setSizeText(int position, int credits);
	void setSliderPosition(int i);
}
