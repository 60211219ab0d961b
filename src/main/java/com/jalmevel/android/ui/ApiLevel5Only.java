package com.jalmevel.android.ui;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Geometry of a two-finger gesture (multi-touch pointers, API level 5) that PinchImageView's
 * pinch and rotate read: the midpoint, the angle in degrees and the spacing of the first two pointers.
 */
final class ApiLevel5Only {
	private ApiLevel5Only() {
	}

	static void midPoint(PointF point, MotionEvent event) {
		point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
	}

	static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}

	static float spacing(MotionEvent event) {
		return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
	}
}
