package com.jalmevel.android.ui;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Object for animating values using easing equations on a time basis, with duration defined in milliseconds.
 * <p>
 * Do not use Tweens for time critical animations, as a wide range of frame rates will be delivered and must be
 * handled by the application.
 * <p>
 * Other equations can be added to the base set, when they are required.
 */
public class Tween {
    
    /**
     * Callback interface used to inform a Tween callback object when an animation is in progress or complete.
     */
    public static interface TweenCallback {
        
        /**
         * Called when a Tween is updating.
         * <p>
         * Implementers will typically wish to call an update on the animating object here to propagate the new Tween value onto the object
         * with which they wish to animate. The actual time interval between updates is not guaranteed.
         * 
         * @param time The current time of the animation from 0 to duration
         * @param duration The duration of the animation
         */
        public void onTick(float time, long duration);
        
        /**
         * Called when a Tween is complete.
         * <p>
         * Implementers will typically wish to end animation on the animating object here.
         */
        public void onFinished();
    }
    
    /**
     * Reference to the TweenCallback interface passed in on creation
     */
    TweenCallback callback;
    
    /**
     * Runnable used to schedule sequential timed updates
     */
    Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is measured from start on the uptime clock, so ticks track real time
            // and not the number of frames.
            long runTime = SystemClock.uptimeMillis();
            long duration = runTime - start;
            // Past the end the time is clamped, so the last tick reports exactly the duration. For
            // example, start 1000, duration 300 and a run at 1350 gives 350, clamped to 300, and
            // finishes.
            boolean finished = duration >= (Tween.this.duration);
            duration = finished ? Tween.this.duration : duration;
            
            // onTick always comes before onFinished, and the final tick gets time equal to
            // duration.
            callback.onTick(duration, Tween.this.duration);
            
            if (!finished) {
                // Re-posted with no delay, so the tick rate depends on how busy the Handler's
                // looper is.
                handler.post(tickRunnable);
            } else {
                callback.onFinished();
            }
        }
    };
    
    /**
     * Time of the start of the animation. Used to calculate animation offsets.
     */
    long start;
    
    /**
     * Duration of the animation in milliseconds
     */
    long duration;
    
    /**
     * Handler used to schedule time updates to the animation
     */
    Handler handler = new Handler();
    
    /**
     * Constructor requiring a valid callback object to react to animation changes
     * 
     * @param callback The callback to be notified of animation updates
     */
    public Tween(TweenCallback callback) {
        // The handler field is built before this runs, so it binds to the constructing thread's
        // Looper, and every later tick runs on that thread.
        this.callback = callback;
    }
    
    /**
     * Start an animation
     * 
     * @param durationMilliseconds The required duration in milliseconds
     */
    public void start(int durationMilliseconds) {
        handler.removeCallbacks(tickRunnable);
        start = SystemClock.uptimeMillis();
        duration = durationMilliseconds;
        // The first tick runs at once on the caller's thread. With a duration of 0, onTick(0, 0)
        // and onFinished both fire before start returns.
        tickRunnable.run();
    }

    /**
     * Stop the animation immediately
     */
    public void stop() {
        // Only removes the pending tick. onFinished is not called.
        handler.removeCallbacks(tickRunnable);
    }
    
    /**
     * Strong easing in and out
     * 
     * @param t Time since start of animation
     * @param b Start value for animation
     * @param c Change in value over the animation
     * @param d Duration of the animation
     * @return Interpolated value as specified by the equation
     */
    public static float strongEaseInOut(float t, float b, float c, float d) {
        // t is rescaled to half-durations. Below 1 the value eases in, and above it is shifted by
        // 2 and eases out. At t = d/2 the result is b + c/2.
        if ((t /= d / 2) < 1) return c / 2 * t * t * t * t * t + b;
        return c / 2 * ((t -= 2) * t * t * t * t + 2) + b;
    };
    
    /**
     * Regular easing in.
     * 
     * @param t Time since start of animation
     * @param b Start value for animation
     * @param c Change in value over the animation
     * @param d Duration of the animation
     * @return Interpolated value as specified by the equation
     */
    public static float regularEaseIn(float t, float b, float c, float d) {
        // t is normalised to 0..1, so d must be non-zero. A float division by zero gives Infinity
        // or NaN, not an exception.
        t /= d;
        return c * t * t + b;
    };
    
    /**
     * Strong easing in.
     * 
     * @param t Time since start of animation
     * @param b Start value for animation
     * @param c Change in value over the animation
     * @param d Duration of the animation
     * @return Interpolated value as specified by the equation
     */
    public static float strongEaseIn(float t, float b, float c, float d) {
        // A quintic curve, very flat at first. At t = d/2 it gives b + c/32.
        t /= d;
        return c * t * t * t * t * t + b;
    };
    

}
