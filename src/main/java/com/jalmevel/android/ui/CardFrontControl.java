/*
 * Declares the operations a card-front image view offers to the screens that host it. These cover
 * panning, zooming and rotating the shown image, template and doodle overlays, access to crop,
 * preview and doodle bitmaps, and the view's size. Nested one-method listener interfaces let a
 * host react when a manipulation ends, when an image finishes loading, or when the image is tapped
 * once. Most state is read and written through paired getters and setters. An integer state is
 * described by the IMAGE_STATE constants.
 */
package com.jalmevel.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

public interface CardFrontControl
{
    /**
     * The callback takes no arguments, so a listener has to read the resulting position, zoom and
     * rotation back through getXoff, getYoff, getZoom and getRotation.
     */
    public static interface ImageManipulationListener
    {
        public void onManipulationFinished();
    }

    public static interface ImageLoadListener
    {
        public void onImageLoaded();
    }
    
    public static interface ImageTapListener
    {
        public void onImageSingleTap();
    }

    /**
     * Shared action string, declared here so every user of this interface matches on the same
     * value.
     */
    public static final String TOUCH_NO_IMAGE_ACTION = "com.jalmevel.android.ui.TOUCH_WITH_NO_IMAGE";

    public abstract void doPan(float x, float y);

    public abstract float getXoff();

    public abstract void setXoff(float xOff);

    public abstract float getYoff();

    public abstract void setYoff(float yOff);

    public abstract float getMinzoom();

    public abstract float getMaxzoom();

    public abstract float getZoom();

    public abstract void setZoom(float zoom);

    public abstract void setOverrideRatio(float ratio);

    public abstract void setRotation(float rotation);

    public abstract float getRotation();

    public abstract void setImageManipulationListener(
            ImageManipulationListener listener);

    public abstract void setImageTapListener(
            ImageTapListener listener);

    public abstract void invalidate();

    public abstract void setViewWidth(int viewWidth);

    public abstract void setViewHeight(int viewHeight);

    public abstract void destoryDoodle();

    public abstract boolean handleAsSquare();

    public abstract void rotate(float rotation);

    public abstract void setOuterFrame(Activity activity, int outerFrameId);

    /**
     * Takes the Y coordinate first and X second, the reverse of doPan, so callers must pass
     * arguments in this order.
     */
    public abstract boolean isPannable(float wpY, float wpX);

    public abstract void setZoomImmed(float zoom);

    public abstract void fillCropRect(RectF rect);

    public abstract RectF getTemplateContentsTargetRect();

    public abstract void setImageLoadListener(ImageLoadListener listener);

    public abstract void setTemplate(Bitmap templateBitmap);

    /**
     * The four parameters are named property1 to property4, so a caller must check the
     * implementing class to learn what each one controls.
     */
    public abstract void setImageBitmap(Bitmap property1, boolean property2,
            int property3, boolean property4);

    public abstract boolean hasImage();

    public abstract Bitmap getImageBitmap();

    public abstract Bitmap getBitmap();

    public abstract Bitmap getContentPreview();

    public abstract void clearBitmap();

    public abstract void zoomIn();

    public abstract void zoomOut();

    public abstract int getDoodleLineColor();

    public abstract void setDoodleLineColor(int doodleLineColor);

    public abstract boolean isUsingTemplateMode();

    public abstract void setUseTemplateMode(boolean useTemplateMode);

    public abstract void clearTemplateBitmap();

    public abstract int getInSampleSize();

    public abstract boolean isDoodleMode();

    public abstract void setDoodleMode(boolean isDoodleMode);

    public abstract void clearDoodle();

    public abstract int getViewWidth();

    public abstract Uri saveDoodle(Context ctxt);

    public abstract int getViewHeight();

    public abstract Bitmap getDoodleBitmap();

    public abstract void setDoodleBitmap(Bitmap bitmap);

    public abstract boolean hasKeyline();

    /**
     * The three state values are distinct single bits (1, 2 and 4), and getCurrentState and
     * setCurrentState exchange plain ints built from them.
     */
    public static final int IMAGE_STATE_DISABLED = 1;
    public static final int IMAGE_STATE_NO_IMAGE = 2;
    public static final int IMAGE_STATE_DOODLE = 4;

    public abstract int getCurrentState();

    public abstract void setCurrentState(int currentState);

    public abstract void setHasImage();

}
