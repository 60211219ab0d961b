package com.instabug.survey.ui.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.library.Instabug;
import com.instabug.library.internal.device.InstabugDeviceProperties;

/**
 * This class detects swipe gestures and converts them into specific callback calls.
 */
public final class SwipeGestureListener  extends  GestureDetector.SimpleOnGestureListener {

    /**
     * This interface is used to notify responder to any gesture made by the user.
     */
    public interface GestureCallback {
        /**
         * A callback interface that handles situation specifically when user taps the screen
         */
        void onTap();

        /**
         * A callback interface that handles situation specifically when user swipes left
         */
        void onSwipeLeft();

        /**
         * A callback interface that handles situation specifically when user swipes right
         */
        void onSwipeRight();

        /**
         * A callback interface that handles situation specifically when user swipes down
         */
        void onSwipeDown();

        /**
         * A callback interface that handles situation specifically when user swipes Up
         */
        void onSwipeUp();
    }

    /**
     * Receives every tap and swipe this class detects.
     */
    public final GestureCallback listener;

    /**
     * Distances are in pixels and velocities in pixels per second, as the gesture detector reports
     * them.
     */
    private static final int SWIPE_THRESHOLD = 300;
    private static final int SWIPE_VELOCITY_THRESHOLD = 800;
    /**
     * Vertical swipes also need this higher speed: 6000 px/s on phones, 3000 on tablets.
     */
    private static final int SWIPE_VERTICAL_VELOCITY_THRESHOLD = 6000;
    private static final int SWIPE_VERTICAL_VELOCITY_THRESHOLD_TABLETS = 3000;

    public SwipeGestureListener(final GestureCallback listener) {
        this.listener = listener;
    }

    /**
     * Returning true claims the down event; without it the detector drops the rest of the gesture
     * and reports no fling or tap.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent firstEvent, MotionEvent lastEvent, float velocityX, float velocityY) {
        boolean result = false;
        try {
            float diffY = lastEvent.getY() - firstEvent.getY();
            float diffX = lastEvent.getX() - firstEvent.getX();
            // The larger axis decides the direction; an exactly diagonal move counts as vertical.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        listener.onSwipeRight();
                    } else {
                        listener.onSwipeLeft();
                    }
                    result = true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // Positive diffY means the finger moved down, since screen y grows downward.
                if (diffY > 0) {


                    // Tablet detection needs the application context; without one the phone limit
                    // applies.
                    if (Instabug.getApplicationContext() != null) {
                        if (Math.abs(velocityY) > (InstabugDeviceProperties.isTablet(Instabug.getApplicationContext()) ? SWIPE_VERTICAL_VELOCITY_THRESHOLD_TABLETS : SWIPE_VERTICAL_VELOCITY_THRESHOLD))
                            listener.onSwipeDown();
                    } else {
                        if (Math.abs(velocityY) > SWIPE_VERTICAL_VELOCITY_THRESHOLD) {
                            listener.onSwipeDown();
                        }
                    }

                } else {
                    if (Instabug.getApplicationContext() != null) {
                        if (Math.abs(velocityY) > (InstabugDeviceProperties.isTablet(Instabug.getApplicationContext()) ? SWIPE_VERTICAL_VELOCITY_THRESHOLD_TABLETS : SWIPE_VERTICAL_VELOCITY_THRESHOLD))
                            listener.onSwipeUp();

                    } else {
                        if (Math.abs(velocityY) > SWIPE_VERTICAL_VELOCITY_THRESHOLD) {
                            listener.onSwipeUp();
                        }
                    }
                }
                // Reported as handled once distance and base speed pass, even if the higher
                // vertical limit held the callback back.
                result = true;
            }
        } catch (Exception exception) {
        }

        return result;
    }

    /**
     * Called only after the detector has ruled out a double tap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        listener.onTap();
        return super.onSingleTapConfirmed(event);
    }
}
