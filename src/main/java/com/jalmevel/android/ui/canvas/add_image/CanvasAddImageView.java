/*
 * Presenter calls on the add-image screen: lay out by orientation, size and images, or set one
 * image.
 */
package com.jalmevel.android.ui.canvas.add_image;

import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.util.List;

public interface CanvasAddImageView {
	void setLayout(boolean isLandscape, int size, List<TNViewPort.ViewPortImageInfo> infos);
	void setImage(TNViewPort.ViewPortImageInfo info);
}
