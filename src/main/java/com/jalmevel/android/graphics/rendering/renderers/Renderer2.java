/*
 * Base class for renderers that each turn a typed request into a saved image Uri through render,
 * with a shared renderViewport that crops the part of a user image visible in an editor viewport.
 * renderViewport reads pan, scale and rotation from the image's transform matrix and scales them
 * from editor display units to the requested output size. It turns them into a rectangle on the
 * upright image, scales that to the file's pixel size, and decodes it with BitmapRegionDecoder or,
 * if decoding throws, cuts it from a downscaled copy. The crop is then rotated, scaled back and
 * drawn on a white bitmap. The helpers read context, so a subclass must set it first.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amplitude.api.Amplitude;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalmevel.android.R;
import com.jalmevel.android.graphics.rendering.requests.RenderRequest;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.utils.ImageUtils;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * Base class for renderers that draw the components of a card (text, stamp, images).
 */

public abstract class Renderer2<T extends RenderRequest> {

    protected Context context;

    @NonNull
    private BitmapFactory.Options getBitmapOptions(float imageWidth, float imageHeight, int angle) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        //Set the outWidth/outHeight of the Options object, swapped for quarter turns
        if (angle == -270 || angle == -90 || angle == 90 || angle == 270) {
            options.outHeight = Math.round(imageWidth);
            options.outWidth = Math.round(imageHeight);
        } else {
            options.outHeight = Math.round(imageHeight);
            options.outWidth = Math.round(imageWidth);
        }
        return options;
    }

    @Nullable
    private Bitmap getEmptyViewportBitmap(float viewportWidth, float viewportHeight) {
        Bitmap b = null;
        try {
            // The float sizes are truncated, so 225.9 becomes 225; on OutOfMemoryError the trace
            // is printed and null is returned.
            b = Bitmap.createBitmap((int) viewportWidth, (int) viewportHeight, ImageUtils.BITMAP_CONFIG);
            Canvas c = new Canvas(b);
            Paint p = new Paint();
            p.setColor(ContextCompat.getColor(context, R.color.viewport_background));
            p.setStyle(Paint.Style.FILL);
            c.drawPaint(p);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return b;
    }

    /*START: Utils that translate coords to a value attributed to an image*/
    private float getImageHeight(TNImage tnImage) {
        Matrix m = getMatrixWithoutRotation(tnImage);
        if (m == null) return 0;
        float[] matrixValues = new float[9];
        m.getValues(matrixValues);
        // MSCALE_Y of the rotation-free matrix is the vertical scale, so an image 800 high at
        // scale 0.5 is 400 units high in the editor.
        return tnImage.getImageHeight() * matrixValues[Matrix.MSCALE_Y];
    }

    private float getImageRotation(TNImage tnImage) {
        float[] matrixValues = new float[9];
        tnImage.getMatrix().getValues(matrixValues);
        // For a matrix scaled by s and rotated by θ, MSCALE_X is s·cosθ and MSKEW_X is -s·sinθ, so
        // the negated atan2 yields θ in degrees. Example: a 90-degree turn at scale 2 has MSCALE_X
        // 0 and MSKEW_X -2, so atan2 gives -90 and the method returns 90.
        return (float) -(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    private float getImageWidth(TNImage tnImage) {
        Matrix m = getMatrixWithoutRotation(tnImage);
        if (m == null) return 0;
        float[] matrixValues = new float[9];
        m.getValues(matrixValues);
        return tnImage.getImageWidth() * matrixValues[Matrix.MSCALE_X];
    }

    private Matrix getMatrixWithoutRotation(TNImage tnImage) {
        Matrix m = new Matrix(tnImage.getMatrix());
        float[] matrixValues = new float[9];
        tnImage.getMatrix().getValues(matrixValues);
        float rotation = getImageRotation(tnImage);
        if (rotation == 0.0f) {
            return m;
        }
        // preRotate multiplies onto the right-hand side, so turning back by the measured angle
        // cancels the rotation and leaves the translation values as they were; the scale and pan
        // can then be read directly.
        m.preRotate(-rotation);
        return m;
    }

    private float getPanX(TNImage tnImage) {
        Matrix m = getMatrixWithoutRotation(tnImage);
        if (m == null) return 0;
        float[] matrixValues = new float[9];
        m.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_X];
    }

    private float getPanY(TNImage tnImage) {
        Matrix m = getMatrixWithoutRotation(tnImage);
        if (m == null) return 0;
        float[] matrixValues = new float[9];
        m.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_Y];
    }

    /*END Imagematrix methods*/

    /*START getRegion methods - This is the region for the viewport with respect to the upright image (the image coords assume the image has no rotation)*/
    @NonNull
    private Rect getRegion(float viewportWidth, float viewportHeight, float location_x, float location_y, int degrees) {
        Rect region;
        // Math.abs turns the pan offsets into distances into the image. Each case places the
        // viewport on the upright image so that, once turned by degrees, it matches the editor
        // view; at 90 and 270 the rectangle is viewportHeight wide and viewportWidth tall. Example
        // at 0: pan (-120, -40) with a 225×261 viewport gives Rect(120, 40, 345, 301).
        switch (degrees) {
            case -270:
            case 90:
                region = new Rect(
                        Math.abs(Math.round(location_y)),
                        Math.abs(Math.round(location_x)) - (int) viewportWidth,
                        Math.abs(Math.round(location_y)) + Math.round(viewportHeight),
                        Math.abs(Math.round(location_x))
                );

                break;
            case -180:
            case 180:
                region = new Rect(
                        Math.abs(Math.round(location_x)) - Math.round(viewportWidth),
                        Math.abs(Math.round(location_y)) - Math.round(viewportHeight),
                        Math.abs(Math.round(location_x)),
                        Math.abs(Math.round(location_y))
                );

                break;
            case -90:
            case 270:
                region = new Rect(
                        Math.abs(Math.round(location_y)) - Math.round(viewportHeight),
                        Math.abs(Math.round(location_x)),
                        Math.abs(Math.round(location_y)),
                        Math.abs(Math.round(location_x)) + Math.round(viewportWidth)
                );

                break;
            // Any angle not listed, such as 45, is treated as unrotated.
            default:
            case 0:
            case -360:
            case 360:
                region = new Rect(
                        Math.abs(Math.round(location_x)),
                        Math.abs(Math.round(location_y)),
                        Math.abs(Math.round(location_x)) + Math.round(viewportWidth),
                        Math.abs(Math.round(location_y)) + Math.round(viewportHeight)
                );
                break;
        }

        return region;
    }
    /*END: Utils that translate coords to a value attributed to an image*/

    /**
     * Checks whether the image is missing or has no usable uri or viewport size
     */
    private boolean isInvalidImage(TNImage tnImage) {
        return tnImage == null || tnImage.getUri() == null || Uri.EMPTY.equals(tnImage.getUri()) || tnImage.getViewportWidth()<=0 || tnImage.getViewportHeight()<=0;
    }

    /**
     * Renders the visible viewport region of the image into a bitmap of the given size.
     */
    public Bitmap renderViewport(TNImage tnImage, float viewportWidth, float viewportHeight) throws Exception {
        // Invalid images get a plain background bitmap with no decoding; it can be null if the
        // allocation fails.
        if (isInvalidImage(tnImage)) return getEmptyViewportBitmap(viewportWidth, viewportHeight);
        Bitmap viewport;
        JSONObject parameters = new JSONObject();
        int orientation = 0;
        try {
            // The orientation is only recorded in the analytics parameters and plays no part in
            // the drawing; a failed read leaves it at 0.
            orientation = new ExifInterface(tnImage.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception selectIgnored) {

        }
        parameters.put("img-orientation", orientation);
        // A single factor based on width converts every editor value to output pixels: an editor
        // viewport 450 wide rendered at 225 gives 0.5, so a pan of -120 becomes -60.
        float displayToViewportFactorW = viewportWidth / tnImage.getViewportWidth();
        float viewport_dx = getPanX(tnImage) * displayToViewportFactorW;
        float viewport_dy = getPanY(tnImage) * displayToViewportFactorW;
        float real_display_height = getImageHeight(tnImage) * displayToViewportFactorW;
        float real_display_width = getImageWidth(tnImage) * displayToViewportFactorW;
        // Rounding to whole degrees lets the angle match the exact cases in getRegion and
        // getBitmapOptions; for example, 89.7 becomes 90.
        int degrees = Math.round(getImageRotation(tnImage));
        BitmapFactory.Options options = getBitmapOptions(real_display_width, real_display_height, degrees);
        Rect newRegion = getRegion(viewportWidth, viewportHeight, viewport_dx, viewport_dy, degrees);
        Bitmap newBitmap = null;

        //Scale the region from display coordinates to the pixel size of the image file
        float torW = ImageUtils.getBitmapOptions(this.context, tnImage.getUri()).outWidth;
        // rW converts display units to file pixels: a file 4000 wide shown 1000 wide gives rW 4,
        // so Rect(120, 40, 345, 301) becomes Rect(480, 160, 1380, 1204).
        float rW = torW / real_display_width;
        Rect newRegionTransform = new Rect(Math.round(newRegion.left * rW), Math.round(newRegion.top * rW), Math.round(newRegion.right * rW), Math.round(newRegion.bottom * rW));
        try {
            InputStream is = ImageUtils.openImageStream(context, tnImage.getUri().toString());
            // A stream that cannot be opened makes the method return null at once, without trying
            // the fallback.
            if (is == null) {
                return null;
            }
            FirebaseCrashlytics.getInstance().log("Rendering viewport for image  with viewport width " + viewportWidth + " and viewport height " + viewportHeight + " new region " + newRegionTransform + " and options.width " + options.outWidth + " options.height" + options.outHeight + " and options.angle ");
            // The nested finally blocks recycle the decoder and close the stream even when
            // decoding throws; the exception then reaches the outer catch and its fallback.
            try {
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(is, false);
                try {
                    newBitmap = decoder.decodeRegion(newRegionTransform, options);
                } finally {
                    decoder.recycle();
                }
            } finally {
                is.close();
            }
            Amplitude.getInstance().logEvent("debug_vpRenderSuccess", parameters);
        } catch (Exception e) {
            Bitmap fallback;
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // The fallback crops the downscaled image, so the region is taken again in its pixels
            // and torW becomes its width for the scaling below. Clamping trims only the right and
            // bottom edges; left and top are used unchanged.
            fallback = ImageUtils.downscaleImageWithoutEXIF(context, tnImage.getUri(), false);

            if (fallback != null) {
                torW = fallback.getWidth();
                rW = torW / real_display_width;
                newRegionTransform = new Rect(Math.round(newRegion.left * rW), Math.round(newRegion.top * rW), Math.round(newRegion.right * rW), Math.round(newRegion.bottom * rW));
                int nrWidth = newRegionTransform.width();
                // Example: with a fallback 1000 wide, a region starting at 900 with width 250 is
                // cut to nrWidth 100.
                if (newRegionTransform.left + nrWidth > fallback.getWidth())
                    nrWidth = fallback.getWidth() - newRegionTransform.left;
                int nrHeight = newRegionTransform.height();

                if (newRegionTransform.top + nrHeight > fallback.getHeight())
                    nrHeight = fallback.getHeight() - newRegionTransform.top;
                newBitmap = Bitmap.createBitmap(fallback, newRegionTransform.left, newRegionTransform.top, nrWidth, nrHeight);
                parameters.put("nrWidth", nrWidth);
                parameters.put("nrHeight", nrHeight);
                Amplitude.getInstance().logEvent("debug_vpRender2Success", parameters);
            }
            // The method returns null here only when neither the decode nor the fallback produced
            // a bitmap.
            if (newBitmap == null) {
                Amplitude.getInstance().logEvent("debug_vpRender2Failed", parameters);
                return null;
            }
        }

        //Rotate the decoded region and scale it back to display size
        Matrix m = new Matrix();
        // The rotation is applied first and the uniform scale after it, which turns the upright
        // crop to the editor's angle; at 90 or 270 degrees this also brings the swapped crop back
        // to viewport shape.
        m.preRotate(degrees);

        // The scale is the inverse of rW: with a display width of 1000 and torW 4000 it is 0.25,
        // so a 900×1044 crop becomes 225×261.
        final float scale = real_display_width / torW;
        m.postScale(scale, scale);
        newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), m, true);
        // The size is truncated to whole pixels; the white fill shows wherever the crop, drawn at
        // the origin, does not reach.
        viewport = Bitmap.createBitmap((int) viewportWidth, (int) viewportHeight, ImageUtils.BITMAP_CONFIG);
        Canvas c = new Canvas(viewport);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL);
        c.drawPaint(p);
        c.drawBitmap(newBitmap, 0, 0, p);

        return viewport;
    }

    /**
     * Function to be implemented to kick off the image rendering operations.
     * Each type of card (text/message, image or stamp) will implement this differently
     * @return Uri
     */
    public abstract Uri render(T request) throws Exception;
}
