/*
 * Oval annotation drawn with the stroke paint: at rotation 0 or 180 an ellipse fitted to the
 * bounds, otherwise a closed four-curve approximation of an ellipse inside the quadrilateral of
 * the bounds' corner points.
 */
package com.instabug.chat.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.chat.annotation.SelectionBounds;
import com.instabug.library.util.DrawingUtility;

public class OvalShape extends RotatedShape {

    public OvalShape(int color, float strokeWidth, int rotation) {
        super(color, strokeWidth, rotation);
    }

    @Override
    public void draw(Canvas canvas, SelectionBounds bounds) {
        canvas.drawPath(createPath(bounds), strokePaint);
    }

    @Override
    public void buildPath(SelectionBounds bounds) {
        // Clears the previous outline so repeated builds do not stack contours.
        path.reset();
        switch (rotation) {
            case 0:
            case 180:
                path.addOval(bounds, Path.Direction.CW);
                break;
            default:
                // Any other angle, 90 and 270 included, follows the corner points: the path passes
                // through the four edge midpoints, and each cubic's controls sit halfway between
                // the neighboring midpoints and the corner it rounds.
                PointF topMid = DrawingUtility.getMidpoint(bounds.topLeft, bounds.topRight);
                PointF midTopLeft = DrawingUtility.getMidpoint(bounds.topLeft, topMid);
                PointF midTopRight = DrawingUtility.getMidpoint(bounds.topRight, topMid);
                PointF rightMid = DrawingUtility.getMidpoint(bounds.topRight, bounds.bottomRight);
                PointF midRightTop = DrawingUtility.getMidpoint(bounds.topRight, rightMid);
                PointF midRightBottom = DrawingUtility.getMidpoint(bounds.bottomRight, rightMid);
                PointF bottomMid = DrawingUtility.getMidpoint(bounds.bottomRight, bounds.bottomLeft);
                PointF midBottomRight = DrawingUtility.getMidpoint(bounds.bottomRight, bottomMid);
                PointF midBottomLeft = DrawingUtility.getMidpoint(bounds.bottomLeft, bottomMid);
                PointF leftMid = DrawingUtility.getMidpoint(bounds.bottomLeft, bounds.topLeft);
                PointF midLeftBottom = DrawingUtility.getMidpoint(bounds.bottomLeft, leftMid);
                PointF midLeftTop = DrawingUtility.getMidpoint(bounds.topLeft, leftMid);
                path.moveTo(topMid.x, topMid.y);
                // Example for corners (0, 0) to (100, 100): from (50, 0) with controls (75, 0) and
                // (100, 25) to (100, 50), the curve's midpoint is (84.4, 15.6), near a circle's
                // (85.4, 14.6).
                path.cubicTo(midTopRight.x, midTopRight.y, midRightTop.x, midRightTop.y, rightMid.x, rightMid.y);
                path.cubicTo(midRightBottom.x, midRightBottom.y, midBottomRight.x, midBottomRight.y, bottomMid.x, bottomMid.y);
                path.cubicTo(midBottomLeft.x, midBottomLeft.y, midLeftBottom.x, midLeftBottom.y, leftMid.x, leftMid.y);
                path.cubicTo(midLeftTop.x, midLeftTop.y, midTopLeft.x, midTopLeft.y, topMid.x, topMid.y);
                path.close();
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
