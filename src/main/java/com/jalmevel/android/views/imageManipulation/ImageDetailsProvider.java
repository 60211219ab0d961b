package com.jalmevel.android.views.imageManipulation;

/**
 * A view showing an image in a viewport, which tells an image the sizes it is shown at: the
 * image's own size and the viewport's size, in pixels.
 */
public interface ImageDetailsProvider {

    int getImageIntrinsicWidth();

    int getImageIntrinsicHeight();

    int getViewportWidth();

    int getViewportHeight();
}
