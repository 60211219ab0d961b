/*
 * Annotation shape that shows a bitmap: it keeps a scaled copy, draws it at given offsets, and
 * marks its selection with corner control points and an outline.
 */
package com.instabug.chat.annotation.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.chat.annotation.ControlPoint;
import com.instabug.chat.annotation.SelectionBounds;
import com.instabug.chat.annotation.utility.BitmapScaler;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DrawingUtility;

public class ImageShape extends AnnotationShape {

    public final Context context;

    public ImageShape(Bitmap bitmap, Context context) {
        super(Color.RED);
        this.context = context;

        // Without a bitmap nothing is stored and setHasBitmap is not called.
        if (bitmap != null) {
            this.bitmap = BitmapScaler.scaleBitmap(bitmap, 18, context);
            setHasBitmap(true);
        }
    }

    @Override
    public Path createPath(SelectionBounds bounds) {
        return null;
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap keeps the current one; unlike the constructor, hasBitmap is left as it is.
        if (bitmap != null) {
            this.bitmap = BitmapScaler.scaleBitmap(bitmap, 18, context);
        }
    }

    @Override
    public void drawImage(Canvas canvas, Bitmap bitmap, float scaleX, float scaleY) {
        // scaleX and scaleY serve as the bitmap's left and top; no paint is applied.
        canvas.drawBitmap(bitmap, scaleX, scaleY, null);
    }

    @Override
    public void transferBounds(SelectionBounds source, SelectionBounds destination, boolean isStarted) {
        // Bounds are copied as they are whether or not the gesture has started.
        destination.copyFrom(source);
    }

    @Override
    public void drawControlPoints(Canvas canvas, SelectionBounds bounds, ControlPoint[] controlPoints) {
        PointF[] arrayPoints = bounds.getCornerPoints();
        // Control point i goes to corner i, so the array must not be longer than the corner list;
        // each takes the primary color from settings.
        for (int i = 0; i < controlPoints.length; i++) {
            controlPoints[i].setPosition(arrayPoints[i]);
            controlPoints[i].setColor(SettingsManager.getInstance().getPrimaryColor());
            controlPoints[i].draw(canvas);
        }
    }

    @Override
    public void drawOutline(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {
        // Draws the top and bottom edges and both diagonals.
        DrawingUtility.drawLine(canvas, topLeft, topRight, outlinePaint);
        DrawingUtility.drawLine(canvas, topLeft, bottomRight, outlinePaint);
        DrawingUtility.drawLine(canvas, topRight, bottomLeft, outlinePaint);
        DrawingUtility.drawLine(canvas, bottomLeft, bottomRight, outlinePaint);
    }
}
