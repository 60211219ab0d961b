/*
 * A straight line, or an arrow when tagged "arrow", between two endpoints kept in step with a
 * SelectionBounds. updateBounds writes the bounds from the endpoints and tags which edge each
 * endpoint sits on; draw reads those tags back, so moving or resizing the bounds moves the
 * endpoints before the path is drawn. Hit testing uses a band around the segment, not the bounds.
 * The constructor keeps the caller's PointF objects, so setStart, setEnd and draw change them in
 * place.
 */
package com.instabug.chat.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.instabug.chat.annotation.ControlPoint;
import com.instabug.chat.annotation.SelectionBounds;
import com.instabug.library.util.DrawingUtility;

public class LineShape extends StrokedShape {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Degrees used only by setFromBounds to tilt the rebuilt line.
     */
    public float rotation;
    public PointF start, end;
    public String tag;

    public LineShape(PointF start, PointF end, int color, float strokeWidth) {
        super(color, strokeWidth);

        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        this.start = start;
        this.end = end;
    }

    @Override
    public void drawOutline(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {
    }

    /**
     * Moves the endpoint, then refreshes the bounds so the edge tags match.
     */
    public void setStart(float x, float y, SelectionBounds bounds) {
        start.set(x, y);
        updateBounds(bounds);
    }

    public void setEnd(float x, float y, SelectionBounds bounds) {
        end.set(x, y);
        updateBounds(bounds);
    }

    public final void updateBounds(SelectionBounds bounds) {
        // Make sure right bound is greater than left bound, and bottom > top
        if (start.x < end.x) {
            bounds.left = start.x;
            bounds.right = end.x;
            bounds.startHorizontal = SelectionBounds.HorizontalSide.LEFT;
            bounds.endHorizontal = SelectionBounds.HorizontalSide.RIGHT;
        } else {
            bounds.right = start.x;
            bounds.left = end.x;
            bounds.startHorizontal = SelectionBounds.HorizontalSide.RIGHT;
            bounds.endHorizontal = SelectionBounds.HorizontalSide.LEFT;
        }

        // Example: start (10, 50), end (40, 20) give left 10, right 40, top 20, bottom 50, with
        // start tagged LEFT and BOTTOM. Equal coordinates take the else branch, tagging start
        // RIGHT or BOTTOM.
        if (start.y < end.y) {
            bounds.top = start.y;
            bounds.bottom = end.y;
            bounds.startVertical = SelectionBounds.VerticalSide.TOP;
            bounds.endVertical = SelectionBounds.VerticalSide.BOTTOM;
        } else {
            bounds.bottom = start.y;
            bounds.top = end.y;
            bounds.startVertical = SelectionBounds.VerticalSide.BOTTOM;
            bounds.endVertical = SelectionBounds.VerticalSide.TOP;
        }
    }

    public void setFromBounds(SelectionBounds bounds) {
        // Rebuilds a horizontal line through the bounds' center as long as the larger side, then
        // turns both ends by rotation about the center; bounds 100 by 40 give length 100. New
        // PointF objects replace the old ones.
        float lineLength = Math.max(bounds.width(), bounds.height());

        PointF start = new PointF(bounds.centerX() - (lineLength / 2), bounds.centerY());
        PointF end = new PointF(bounds.centerX() + (lineLength / 2), bounds.centerY());
        this.start = DrawingUtility.rotatePoint(bounds.centerX(), bounds.centerY(), rotation, start);
        this.end = DrawingUtility.rotatePoint(bounds.centerX(), bounds.centerY(), rotation, end);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean containsPoint(PointF touchPoint, SelectionBounds bounds) {
        // Refreshes the bounds first, so hit testing also rewrites the caller's bounds.
        updateBounds(bounds);

        float lineAngle = DrawingUtility.getRotationDegrees(end.x, end.y, start.x, start.y);
        float transverseAngle = lineAngle + 90;
        float offsetAngle = lineAngle + 270;
        float offset = 60; // Enough offset to surround the line.

        // Corners pair up per endpoint, 60 units away on either side: bl and tr at start, br and
        // tl at end. The path visits the two start corners, then the two end corners, so its sides
        // do not cross.
        PointF blPoint = DrawingUtility.pointOnCircle(offset, offsetAngle, start);
        PointF brPoint = DrawingUtility.pointOnCircle(offset, transverseAngle, end);
        PointF trPoint = DrawingUtility.pointOnCircle(offset, transverseAngle, start);
        PointF tlPoint = DrawingUtility.pointOnCircle(offset, offsetAngle, end);

        // Build enclosing region
        Region region = new Region();

        Path path = new Path();
        path.moveTo(blPoint.x, blPoint.y);
        path.lineTo(trPoint.x, trPoint.y);
        path.lineTo(brPoint.x, brPoint.y);
        path.lineTo(tlPoint.x, tlPoint.y);
        path.close();
        RectF bounds1 = new RectF();
        path.computeBounds(bounds1, true);
        // Region.setPath needs a clip region; the path's own bounds, truncated to integers, are
        // used.
        region.setPath(path, new Region((int) bounds1.left, (int) bounds1.top, (int) bounds1.right, (int) bounds1.bottom));

        // The touch point is truncated to whole pixels too.
        return region.contains((int) touchPoint.x, (int) touchPoint.y);
    }


    @Override
    public void moveBounds(SelectionBounds destination, SelectionBounds source, int diffX, int diffY) {
        // Shifts each edge by the drag offset from the source snapshot; edge tags stay, so draw
        // keeps each endpoint on its edge.
        destination.left = source.left + diffX;
        destination.top = source.top + diffY;
        destination.right = source.right + diffX;
        destination.bottom = source.bottom + diffY;
    }

    @Override
    public Path createPath(SelectionBounds bounds) {
        Path linePath = new Path();

        float lineAngle = DrawingUtility.getRotationDegrees(end.x, end.y, start.x, start.y);
        float transverseAngle = lineAngle + 135;
        float offsetAngle = lineAngle + 225;
        float offset = 60; // Length of each arrowhead line

        PointF arrowPoint1 = DrawingUtility.pointOnCircle(offset, offsetAngle, end);
        PointF arrowPoint2 = DrawingUtility.pointOnCircle(offset, transverseAngle, end);

        linePath.moveTo(start.x, start.y);
        // The shaft ends one unit past end in x and y, so a line whose start equals end still has
        // a nonzero segment.
        linePath.lineTo(end.x + 1, end.y + 1);

        // Create the arrowhead
        if ("arrow".equals(tag)) {
            linePath.moveTo(arrowPoint1.x, arrowPoint1.y);
            linePath.lineTo(end.x, end.y);
            linePath.lineTo(arrowPoint2.x, arrowPoint2.y);
        }
        return linePath;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void drawControlPoints(Canvas canvas, SelectionBounds bounds, ControlPoint[] controlPoints) {
        // Uses only the first two control points, placed on start and end in the line's color; the
        // array needs at least two.
        int color = paint.getColor();
        controlPoints[0].setPosition(start);
        controlPoints[1].setPosition(end);

        for (int i = 0; i < 2; i++) {
            controlPoints[i].setColor(color);
            controlPoints[i].draw(canvas);
        }
    }

    @Override
    public void transferBounds(SelectionBounds source, SelectionBounds destination, boolean isStarted) {
        destination.copyFrom(source);
    }

    @Override
    public void draw(Canvas canvas, SelectionBounds bounds, SelectionBounds tempBounds) {

        // Copies the bounds' edges back into the endpoints using the tags from updateBounds.
        // Example: start tagged LEFT and BOTTOM at left 10, bottom 50, after a move of (5, 5),
        // ends at (15, 55).
        if (bounds.startHorizontal == SelectionBounds.HorizontalSide.RIGHT)
            start.x = bounds.right;
        else if (bounds.startHorizontal == SelectionBounds.HorizontalSide.LEFT)
            start.x = bounds.left;
        if (bounds.startVertical == SelectionBounds.VerticalSide.TOP)
            start.y = bounds.top;
        else if (bounds.startVertical == SelectionBounds.VerticalSide.BOTTOM)
            start.y = bounds.bottom;
        if (bounds.endHorizontal == SelectionBounds.HorizontalSide.RIGHT)
            end.x = bounds.right;
        else if (bounds.endHorizontal == SelectionBounds.HorizontalSide.LEFT)
            end.x = bounds.left;
        if (bounds.endVertical == SelectionBounds.VerticalSide.TOP)
            end.y = bounds.top;
        else if (bounds.endVertical == SelectionBounds.VerticalSide.BOTTOM)
            end.y = bounds.bottom;

        canvas.drawPath(createPath(bounds), paint);

    }

}
