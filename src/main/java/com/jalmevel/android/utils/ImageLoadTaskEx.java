/*
 * Reuses ImageLoadTask's background decoding but reports the outcome to a listener instead of
 * writing into the front card control. Its attach stores only the activity, so no control
 * reference is taken. onPostExecute calls exactly one listener method, passing along the
 * isNewImage flag on success. detach then clears the listener so it is notified only once.
 */
package com.jalmevel.android.utils;

import android.graphics.Bitmap;

import com.jalmevel.android.ui.TNActivity;

import java.util.ArrayList;

public class ImageLoadTaskEx extends ImageLoadTask
{
    private ImageLoadTaskExListener listener;
    private boolean isNewImage;

    public interface ImageLoadTaskExListener
    {
        public void onImageLoadSuccess(Bitmap bm, ArrayList<Integer> imageDimensions, int sampleSize, boolean isNewImage);
        public void onImageLoadFailed();
    }

    public ImageLoadTaskEx(TNActivity w, ImageLoadTaskExListener listener)
    {
        super(w);
        this.listener = listener;
    }

    @Override
    public void attach(TNActivity w)
    {
        workerActivity = w;
    }

    @Override
    protected void onPostExecute(ImageLoadResult result)
    {
        if (result != null && result.bitmap != null && listener != null)
        {
            listener.onImageLoadSuccess(result.bitmap, result.imageDimensions, result.sampleSize, isNewImage);
        }
        else if (listener != null)
            listener.onImageLoadFailed();

        detach();
    }

    @Override
    public void detach()
    {
        super.detach();
        listener = null;
    }

    /**
     * Sets the flag that is passed on to the listener when the image is loaded.
     */
    public void setIsNewImage(boolean isNewImage)
    {
        this.isNewImage = isNewImage;
    }

}
