/*
 * Resizes a container view's height as the user drags vertically, then on release either snaps it
 * back, asks the listener to expand, or asks it to dismiss. All state is static, so every caller
 * shares it and only one drag can be tracked at a time: the height at drag start, the last raw Y,
 * the down position and a lock flag. startDrag and startDragSimple pick the view to resize and
 * capture the starting height, then pass each event to handleTouch. reset must run before a new
 * drag when the baseline should be captured again.
 */
package com.instabug.survey.ui.gestures;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ResizeTouchHelper {
    /**
     * Largest movement, in pixels on either axis between down and up, that still counts as a tap
     * rather than a drag.
     */
    private static final int REASONABLE_TOUCH_FOR_GESTURE = 5;
    /**
     * -1 means no previous raw Y has been recorded yet.
     */
    public static float lastRawY = -1f;
    /**
     * When set, a release does no snapping and moves outside direct-parent mode are ignored; an
     * expand tap or a dismiss sets it.
     */
    public static boolean dragLocked = false;
    public static float downX, downY;
    /**
     * -1 means no baseline yet; otherwise it is the height taken at the first event of the current
     * drag, and every ratio below is measured against it.
     */
    public static int initialHeight = -1;

    public static WeakReference<ResizeCallback> listenerRef;

    public interface ResizeCallback {
        void onExpand();

        void onDismiss();
    }

    public static void startDrag(View view, MotionEvent event, boolean isDirectParent, boolean isExpanded, ResizeCallback listener) {
        // The first listener that is still reachable stays stored; the callbacks themselves go to
        // the listener argument.
        if (listenerRef == null || listenerRef.get() == null) {
            listenerRef = new WeakReference<>(listener);
        }
        View targetView;

        // Direct-parent mode resizes the immediate parent; otherwise the view four levels up is
        // resized, so the view must sit at least that deep.
        if (isDirectParent)
            targetView = (View) view.getParent();
        else
            targetView = (View) view.getParent().getParent().getParent().getParent();

        ViewGroup.LayoutParams params = targetView.getLayoutParams();

        // Captured once per drag, so later move events compare against the height before any
        // change.
        if (initialHeight == -1) {
            initialHeight = params.height;
        }
        handleTouch(event, isDirectParent, isExpanded, listener, targetView, params);
    }

    /**
     * Lets the next startDrag capture the baseline again; the lock flag and the down coordinates
     * are kept.
     */
    public static void reset() {
        initialHeight = -1;
        lastRawY = -1f;
    }

    /**
     * Always resizes the immediate parent but follows the non-direct, non-expanded rules, so the
     * view can only shrink below its start height and is dismissed under 70 percent of it.
     */
    public static void startDragSimple(View view, MotionEvent event, ResizeCallback listener) {
        if (listenerRef == null || listenerRef.get() == null) {
            listenerRef = new WeakReference<>(listener);
        }
        View targetView;

        targetView = (View) view.getParent();

        ViewGroup.LayoutParams params = targetView.getLayoutParams();

        if (initialHeight == -1) {
            initialHeight = params.height;
        }
        handleTouch(event, false, false, listener, targetView, params);
    }

    public static void handleTouch(MotionEvent event, boolean isDirectParent, boolean isExpanded, ResizeCallback listener, View targetView, ViewGroup.LayoutParams params) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position in view coordinates decides tap versus drag on release; the
                // raw screen Y is the reference for move deltas.
                downX = event.getX();
                downY = event.getY();
                // Only non-direct drags clear the lock on down; in direct-parent mode the lock is
                // cleared by a move instead.
                if (!isDirectParent) {
                    dragLocked = false;
                }
                lastRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                boolean stopChanges = false;
                boolean resetHeight = false;

                float upX = event.getX();
                float upY = event.getY();

                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // For example, down at (10, 10) and up at (13, 18) gives deltaY -8, whose absolute
                // value exceeds 5, so this counts as a drag.
                if (Math.abs(deltaX) > REASONABLE_TOUCH_FOR_GESTURE || Math.abs(deltaY) > REASONABLE_TOUCH_FOR_GESTURE) // consider it a gesture if stretch sensitive change occur
                    stopChanges = true;


                if (!stopChanges) {
                    // A tap on the collapsed direct-parent view expands it and locks further
                    // snapping.
                    if (isDirectParent && !dragLocked && !isExpanded) { // a tap on light mood
                        listener.onExpand();
                        dragLocked = true;
                        initialHeight = -1;
                    }
                }

                if (!dragLocked) {
                    if (isDirectParent) {
                        if (initialHeight != params.height) {
                            resetHeight = true;
                            if (initialHeight > params.height) {

                                // With a 1000 px baseline, releasing at 600 gives 0.6 and
                                // dismisses; releasing at 800 gives 0.8 and animates back to 1000.
                                if ((float) params.height / (float) initialHeight < 0.7f) {
                                    dragLocked = true;
                                    listener.onDismiss();
                                    initialHeight = -1;
                                } else {
                                    animateHeight(params.height, targetView, initialHeight);
                                }

                            } else if (initialHeight < params.height) { // if minimized in light mood
                                // With a 1000 px baseline, 1500 gives 1.5 and expands unless
                                // already expanded; 1200 gives 1.2 and animates back down to 1000.
                                if ((float) params.height / (float) initialHeight > 1.4f) { // if the app was pinched up in light mood
                                    if (!isExpanded) {
                                        listener.onExpand();
                                        initialHeight = -1;
                                    }
                                } else {                   // the app was a pinched down in light mood
                                    animateHeight(params.height, targetView, initialHeight);
                                }
                            }
                        }
                    } else {
                        if (initialHeight != params.height) {
                            // Outside direct-parent mode only a shrunk height is animated back,
                            // and the baseline is cleared only in that case.
                            if (initialHeight > params.height) {

                                animateHeight(params.height, targetView, initialHeight);
                                resetHeight = true;
                            }
                        }
                    }
                }

                if (resetHeight) {
                    // reset initial height
                    initialHeight = -1;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture restores the start height when one was captured and differs,
                // then drops the baseline.
                if (initialHeight != -1 && initialHeight != params.height) {
                    animateHeight(params.height, targetView, initialHeight);
                }
                initialHeight = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                // Once a non-direct drag is locked by a dismiss, further moves change nothing.
                if (dragLocked && !isDirectParent) {
                    break;
                }

                // When expanded, dragging down shrinks the view and dragging up regrows it only
                // while below the baseline; lastRawY moves on only when the height changed.
                if (isExpanded) {
                    if (lastRawY < event.getRawY()) {
                        // Example: lastRawY 200 and raw Y 250 shrink the height by 50; the float
                        // result is truncated back to int.
                        params.height -= (event.getRawY() - lastRawY);
                        targetView.setLayoutParams(params);
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY()) {
                        if (params.height < initialHeight) {
                            params.height += lastRawY - event.getRawY();
                            targetView.setLayoutParams(params);
                            lastRawY = event.getRawY();
                        }
                    }
                } else {
                    // In collapsed direct-parent mode the height follows the finger freely in both
                    // directions.
                    if (isDirectParent) { // in light mood
                        if (lastRawY < event.getRawY()) {
                            params.height -= (event.getRawY() - lastRawY);
                            targetView.setLayoutParams(params);
                            lastRawY = event.getRawY();
                        } else if (lastRawY > event.getRawY()) {
                            params.height += lastRawY - event.getRawY();
                            targetView.setLayoutParams(params);
                            lastRawY = event.getRawY();
                        }
                    } else {
                        if (lastRawY < event.getRawY()) {
                            params.height -= (event.getRawY() - lastRawY);
                            targetView.setLayoutParams(params);
                            lastRawY = event.getRawY();
                        } else if (lastRawY > event.getRawY()) {
                            // Growth stops at the baseline, but lastRawY still moves on, so the
                            // blocked distance is not applied later.
                            if (params.height < initialHeight) {
                                params.height += lastRawY - event.getRawY();
                                targetView.setLayoutParams(params);
                            }
                            lastRawY = event.getRawY();
                        }
                    }
                }

                if (isDirectParent) { // in light mood

                    // Growing past double the baseline while collapsed expands at once; for
                    // example 400 growing to 820 gives 2.05.
                    if ((float) params.height / (float) initialHeight > 2) {
                        if (!isExpanded) {
                            listener.onExpand();
                            dragLocked = false;
                        }
                    } else {
                        dragLocked = false;
                    }

                } else {

                    // Falling under 70 percent mid-drag dismisses at once, locks further moves and
                    // clears the baseline; for example 1000 down to 650 gives 0.65.
                    if ((float) params.height / (float) initialHeight < 0.7f) {
                        dragLocked = true;
                        listener.onDismiss();
                        initialHeight = -1;
                    } else {
                        dragLocked = false;
                    }
                }
                break;
        }
    }

    /**
     * Animates the height over 300 ms, writing each integer frame into the view's layout params
     * through ViewUpdateListener mode 0.
     */
    public static void animateHeight(int fromHeight, View targetView, int toHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        valueAnimator.addUpdateListener(new ViewUpdateListener(targetView, 0));
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Clears only the referent, so the next startDrag sees an empty reference and stores its new
     * listener.
     */
    public static void clearListener() {
        if (listenerRef != null) {
            listenerRef.clear();
        }
    }
}
