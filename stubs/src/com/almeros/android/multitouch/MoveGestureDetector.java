// Stand-in for the android-gesture-detectors MoveGestureDetector (com.almeros.android.multitouch; no
// artifact in the registry). A small working replacement: it follows the focus point (the mean of the
// pointers) of a touch gesture and reports begin, move and end to its listener.
package com.almeros.android.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class MoveGestureDetector {
    private final OnMoveGestureListener listener;
    private boolean inProgress;
    private float focusX;
    private float focusY;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (inProgress) {
                listener.onMoveEnd(this);
                listener.onMoveEndRealPosition(event);
            }
            resetStateAfterActionUp();
            return true;
        }
        updateFocus(event);
        if (!inProgress) {
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                inProgress = listener.onMoveBegin(this);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            listener.onMove(this);
            listener.onMoveRealPosition(event);
        }
        return true;
    }

    public void resetStateAfterActionUp() {
        inProgress = false;
    }

    private void updateFocus(MotionEvent event) {
        int count = event.getPointerCount();
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int n = 0;
        for (int i = 0; i < count; i++) {
            if (i == skip) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            n++;
        }
        if (n > 0) {
            focusX = sumX / n;
            focusY = sumY / n;
        }
    }

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);

        boolean onMoveBegin(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);

        // the raw touch events of a move and of its end
        boolean onMoveRealPosition(MotionEvent event);

        void onMoveEndRealPosition(MotionEvent event);
    }
}
