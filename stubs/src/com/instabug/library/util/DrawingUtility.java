// Stand-in for Instabug's drawing geometry helper (com.instabug.library:instabug, not served): called
// members only. Angles are in degrees, measured as android.graphics measures them (y grows downwards).
package com.instabug.library.util;

import android.graphics.PointF;

public final class DrawingUtility {
    private DrawingUtility() {
    }

    /** The direction, in degrees, from (originX, originY) to (x, y). */
    public static float getRotationDegrees(float x, float y, float originX, float originY) {
        return (float) Math.toDegrees(Math.atan2(y - originY, x - originX));
    }

    /** The point at radius from center in the direction of angleDegrees. */
    public static PointF pointOnCircle(float radius, float angleDegrees, PointF center) {
        double angle = Math.toRadians(angleDegrees);
        return new PointF((float) (center.x + radius * Math.cos(angle)),
                (float) (center.y + radius * Math.sin(angle)));
    }
}
