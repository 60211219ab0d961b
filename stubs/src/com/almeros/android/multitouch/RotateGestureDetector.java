// Stand-in for the android-gesture-detectors RotateGestureDetector (com.almeros.android.multitouch; no
// artifact in the registry). A small working replacement: while two pointers are down it reports the
// change of the angle of the line between them, in degrees, since the last accepted rotation.
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class RotateGestureDetector {
    private final OnRotateGestureListener listener;
    private boolean inProgress;
    private double previousAngle;
    private float rotationDegreesDelta;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
    }

    /** Degrees from the current line between the pointers back to the previous one. */
    public float getRotationDegreesDelta() {
        return rotationDegreesDelta;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean twoPointers = event.getPointerCount() >= 2;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() <= 2)) {
            if (inProgress) listener.onRotateEnd(this);
            resetStateAfterActionUp();
            return true;
        }
        if (!twoPointers) return true;
        double angle = Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
        if (!inProgress) {
            previousAngle = angle;
            rotationDegreesDelta = 0;
            inProgress = listener.onRotateBegin(this);
        } else if (action == MotionEvent.ACTION_MOVE) {
            rotationDegreesDelta = (float) Math.toDegrees(previousAngle - angle);
            if (listener.onRotate(this)) previousAngle = angle;
        }
        return true;
    }

    public void resetStateAfterActionUp() {
        inProgress = false;
        rotationDegreesDelta = 0;
    }

    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);

        boolean onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }
}
