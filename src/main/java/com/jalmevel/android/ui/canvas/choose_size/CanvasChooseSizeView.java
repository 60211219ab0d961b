/*
 * Lets callers set the screen's image, its layout for an orientation and size, and its selected
 * size.
 */
package com.jalmevel.android.ui.canvas.choose_size;

public interface CanvasChooseSizeView {

    void setImage(String filePath, boolean needsToRotate);

    void setLayoutParams(boolean isLandscape, int size);

    void setSize(int size);
}
