/*
 * Composes an image from a set of viewports on a white bitmap, saves it as a JPG and returns its
 * Uri. render stores the options for the size helpers, then draws each viewport into its
 * fractional area. Portrait output is drawn on a canvas with swapped sides and then rotated.
 */
package com.jalmevel.android.graphics.rendering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

public class CanvasRenderer implements Renderer {

    /**
     * Holds only the latest viewport render, so the previous one can be recycled before the next
     * is drawn.
     */
    private Bitmap viewPortBitmap = null;
    private boolean isLandscape;
    private RenderOptions options;

    // region public methods

    @Override
    public Uri render(RenderOptions options) {
        // Must be set before any drawing, because getWidth and getHeight read these fields.
        this.options = options;
        this.isLandscape = options.isLandscape();
        Bitmap resultBitmap = Bitmap.createBitmap(getWidth(), getHeight(), ImageUtils.BITMAP_CONFIG);

        Canvas canvas = new Canvas(resultBitmap);
        fillCanvasWhite(canvas);
        for (TNViewPort viewPort : options.getViewPorts()) {
            drawViewPortBitmapOnCanvas(viewPort, canvas);
        }
        if (viewPortBitmap != null) {
            viewPortBitmap.recycle();
        }
        System.gc();

        // Example: options 1800 wide and 1200 high in portrait give a 1200 by 1800 canvas, and
        // rotating by -90 degrees yields an 1800 by 1200 bitmap.
        if (!options.isLandscape()) {
            Bitmap portraitBitmap = resultBitmap;
            resultBitmap = turnPortraitImageSideways(resultBitmap);
            // Bitmap.createBitmap may return its source unchanged, so the portrait bitmap is
            // recycled only when a distinct rotated copy came back.
            if (resultBitmap != portraitBitmap) {
                portraitBitmap.recycle();
            }
        }

        Uri uri = getUriFromBitmap(resultBitmap, options.getImageName());
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        return uri;
    }

    //endregion

    // region private methods

    private void fillCanvasWhite(final Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
    }

    private void drawViewPortBitmapOnCanvas(final TNViewPort viewPort, final Canvas canvas) {
        RectF renderingAttributes = viewPort.getRenderingAttributes();

        if (viewPortBitmap != null) {
            viewPortBitmap.recycle();
        }
        // right and bottom act as fractional width and height, not edges: on an 1800 by 1200
        // canvas, left 0.5, top 0, right 0.5, bottom 1 renders 900 by 1200 and lands at 900,0 to
        // 1800,1200.
        viewPortBitmap = viewPort.render(getWidth() * renderingAttributes.right, getHeight() * renderingAttributes.bottom);
        if (viewPortBitmap == null) {
            throw new IllegalStateException("Bitmap can't be null");
        }
        Rect srcRect = new Rect(
                0,
                0,
                (int) (getWidth() * renderingAttributes.right),
                (int) (getHeight() * renderingAttributes.bottom));

        Rect dstRect = new Rect(
                (int) (getWidth() * renderingAttributes.left),
                (int) (getHeight() * renderingAttributes.top),
                (int) (getWidth() * renderingAttributes.left + getWidth() * renderingAttributes.right),
                (int) (getHeight() * renderingAttributes.top + getHeight() * renderingAttributes.bottom));

        canvas.drawBitmap(viewPortBitmap, srcRect, dstRect, null);
    }

    /**
     * In portrait the two sides are swapped so the canvas is drawn upright before rotation.
     */
    private int getHeight() {
        return isLandscape ? options.getHeight() : options.getWidth();
    }

    private int getWidth() {
        return isLandscape ? options.getWidth() : options.getHeight();
    }

    private Uri getUriFromBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        return FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.appContext, bitmap, name);
    }

    private Bitmap turnPortraitImageSideways(Bitmap portraitImage) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
        Bitmap scaledBitmap = Bitmap.createBitmap(portraitImage, 0, 0, options.getHeight(), options.getWidth(), matrix, true);
        return scaledBitmap;
    }

    //endregion
}
