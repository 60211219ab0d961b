/*
 * Builds the reference shapes in the 28 by 28 box: a rightward arrow, and two lazily cached lists
 * of twelve full-height rectangles or ovals of shrinking width.
 */
package com.instabug.chat.annotation.recognition;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.library.util.DrawingUtility;

import java.util.ArrayList;
import java.util.List;

public abstract class ShapeTemplates {

    public static ArrayList rectTemplates;
    public static ArrayList ovalTemplates;

    /**
     * Shaft from (0, 14) to the tip (28, 14); two head strokes meet at the tip from points
     * pointOnCircle gives at radius 9, line angle plus 225 and plus 135. The second moveTo starts
     * a new contour.
     */
    public static Path createArrowPath() {
        PointF point1 = new PointF(0, 14);
        PointF point2 = new PointF(28, 14);
        float rotation = DrawingUtility.getRotationDegrees(point2.x, point2.y, point1.x, point1.y);
        PointF endPoint1 = DrawingUtility.pointOnCircle(9, rotation + 225, point2);
        PointF endPoint2 = DrawingUtility.pointOnCircle(9, rotation + 135, point2);

        Path arrowPath = new Path();
        arrowPath.moveTo(point1.x, point1.y);
        arrowPath.lineTo(point2.x, point2.y);
        arrowPath.moveTo(endPoint1.x, endPoint1.y);
        arrowPath.lineTo(point2.x, point2.y);
        arrowPath.lineTo(endPoint2.x, endPoint2.y);
        return arrowPath;
    }

    /**
     * Each list is built on first request and the same static instance returned afterwards; any
     * other type builds nothing and returns null.
     */
    public static List getTemplates(ShapeType type) {
        if (type == ShapeType.RECT) {
            if (rectTemplates != null) return rectTemplates;

            rectTemplates = new ArrayList();
        } else if (type == ShapeType.OVAL) {
            if (ovalTemplates != null) return ovalTemplates;

            ovalTemplates = new ArrayList();
        }

        RectF rect = new RectF(0, 0, 28, 28);

        // Only the sides move in, one unit each step: template i spans x from i + 1 to 27 - i,
        // width 26 down to 4.
        for (int i = 0; i < 12; i++) {
            TemplatePath rectTemplatePath = new TemplatePath();
            rect.left = rect.left + 1;
            rect.right = rect.right - 1;

            if (type == ShapeType.RECT) {
                rectTemplatePath.path.addRect(rect, Path.Direction.CW);
                rectTemplates.add(rectTemplatePath);
            } else if (type == ShapeType.OVAL) {
                rectTemplatePath.path.addOval(rect, Path.Direction.CW);
                ovalTemplates.add(rectTemplatePath);
            }

            // Left edge over 28, from 1/28 for the widest to 12/28 for the narrowest.
            rectTemplatePath.position = rect.left / (float) 28;
        }

        if (type == ShapeType.RECT) {
            return rectTemplates;
        } else if (type == ShapeType.OVAL) {
            return ovalTemplates;
        }

        return null;
    }

}
