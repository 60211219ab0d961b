/*
 * Renders a stamp image: render paints a white canvas of the subclass's size, draws the request's
 * first viewport into it, saves the canvas as a JPG and returns its Uri. Subclasses supply only
 * the size and the file name. render sets the order field before anything else, so getFileName
 * always reads the order of the current call.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.graphics.rendering.requests.StampBaseRenderRequest;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

@SuppressWarnings({"deprecation", "WeakerAccess"})
abstract class StampBaseRenderer<T extends StampBaseRenderRequest> extends Renderer2<T> {

    protected PostcardOrder order;
    protected Context context = ApplicationController.getAppContext();

    @Override
    public Uri render(T request) {
        // This must happen before getFileName runs, since subclasses build the file name from this
        // order.
        order = request.getOrder();

        int widthToUse = getWidth();
        int heightToUse = getHeight();

        Uri frontFileResult = null;

        try {
            Bitmap finalBitmap = Bitmap.createBitmap(widthToUse, heightToUse, ImageUtils.BITMAP_CONFIG);
            Canvas finalCanvas = new Canvas(finalBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            finalCanvas.drawPaint(paint);

            // With a null or empty viewport list, nothing is drawn or saved and render returns
            // null.
            if (request.getViewPorts() != null && request.getViewPorts().size() != 0) {

                TNViewPort vp = request.getViewPorts().get(0);
                RectF ratios = vp.getRenderingAttributes();
                // The ratios are fractions of the canvas: left and top give the offset, right and
                // bottom give the width and height. At 225x261 with ratios 0.1, 0.1, 0.8, 0.8, the
                // viewport renders at 180x208.8, src becomes 0,0,180,208 and dst becomes
                // 22,26,202,234.
                Bitmap currentViewPort = vp.render(widthToUse * ratios.right, heightToUse * ratios.bottom);

                Rect src = new Rect(0, 0, (int)(widthToUse * ratios.right), (int)(heightToUse * ratios.bottom));
                Rect dst = new Rect((int)(widthToUse * ratios.left), (int)(heightToUse * ratios.top), (int)(widthToUse * ratios.left + widthToUse * ratios.right), (int)(heightToUse * ratios.top + heightToUse * ratios.bottom));
                // A null viewport render skips saving, so render returns null.
                if (currentViewPort != null) {
                    finalCanvas.drawBitmap(currentViewPort, src, dst, null);
                    // Freed right after drawing, since only finalBitmap is needed for saving.
                    currentViewPort.recycle();
                    System.gc();

                    frontFileResult = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(context, finalBitmap, getFileName());
                    finalBitmap.recycle();
                    System.gc();
                }
            }
        } catch (OutOfMemoryError oom) {
            // The error is printed and render returns whatever Uri was set, which is null if
            // saving had not finished.
            oom.printStackTrace();
        }

        return frontFileResult;
    }

    protected abstract int getWidth();

    protected abstract int getHeight();

    protected abstract String getFileName();
}
