// Stand-in for Zoomy (com.ablanco.zoomy:zoomy, not served). A small working replacement: a registered
// target view grows with a two-finger pinch and springs back to its own size when the fingers lift.
package com.ablanco.zoomy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Scales the registered view itself, in place, between 1x and 5x, and never reads the
 * immersive-mode flag; Zoomy instead zooms a copy of the view drawn over the window and can hide
 * the system bars while zooming.
 */
public final class Zoomy {
    private Zoomy() {
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private boolean immersiveMode = true;
        private boolean animateZooming = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder enableImmersiveMode(boolean enable) {
            this.immersiveMode = enable;
            return this;
        }

        public Builder animateZooming(boolean animate) {
            this.animateZooming = animate;
            return this;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void register() {
            if (target == null) throw new IllegalStateException("Target view must not be null");
            View view = target;
            ScaleGestureDetector detector = new ScaleGestureDetector(activity,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector d) {
                            float scale = Math.max(1f, Math.min(view.getScaleX() * d.getScaleFactor(), 5f));
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            return true;
                        }
                    });
            view.setOnTouchListener((v, event) -> {
                detector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (animateZooming) {
                        v.animate().scaleX(1f).scaleY(1f).start();
                    } else {
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                    }
                }
                return event.getPointerCount() > 1 || detector.isInProgress();
            });
        }
    }
}
