/*
 * Callbacks the image-controls presenter uses to update orientation and the photo label.
 */
package com.jalmevel.android.ui.canvas.add_image;

public interface CanvasAddImageControlsView {
    void setOrientation(boolean b);

    void setEditPhotoText();
}
