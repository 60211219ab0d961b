/*
 * Enlarges a card around its stamp so the stamp lands centred, fades out and disables the message
 * view, and shows an overlay, then reverses all of it. zoomIn builds four 300 ms ObjectAnimators
 * from the current on-screen positions. zoomOut plays those same animators in reverse, so it only
 * works after a zoomIn. The horizontal centring relies on smallEditorWidth, which stays 0 unless
 * setSmallEditorWidth is called first. While the message is marked zoomed from outside, both calls
 * are refused.
 */
package com.jalmevel.android.views.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class PostcardStampZoomAnimator {

    private static final int ZOOM_ANIMATION_DURATION = 300;
    public static final float STAMP_ZOOM_COEFFICIENT = 1.25f;

    private ViewGroup card;
    private ViewGroup container;
    private View stamp;
    private View message;
    private View overlayLayout;

    private float smallEditorWidth;

    private ObjectAnimator translateXAnim;
    private ObjectAnimator translateYAnim;
    private ObjectAnimator scaleXAnim;
    private ObjectAnimator scaleYAnim;

    private boolean isZooming;
    private boolean isMessageZoomed;
    private boolean isStampZoomed;

    public PostcardStampZoomAnimator(
            ViewGroup card,
            ViewGroup container,
            View stampLayout,
            View messageLayout,
            View overlayLayout) {
        this.card = card;
        this.container = container;
        this.stamp = stampLayout;
        this.message = messageLayout;
        this.overlayLayout = overlayLayout;
    }

    /**
     * Returns the stamp's horizontal centre in card coordinates: half its measured width plus its
     * on-screen offset from the card. For example, card x 100, stamp x 400 and width 200 give 400.
     */
    private float calculateStampXPivot() {
        int cardPosition[] = new int[2];
        int stampPosition[] = new int[2];
        card.getLocationOnScreen(cardPosition);
        stamp.getLocationOnScreen(stampPosition);

        return stamp.getMeasuredWidth() / 2f + (stampPosition[0] - cardPosition[0]);
    }

    private float calculateStampYPivot() {
        int cardPosition[] = new int[2];
        int stampPosition[] = new int[2];
        card.getLocationOnScreen(cardPosition);
        stamp.getLocationOnScreen(stampPosition);

        return stamp.getMeasuredHeight() / 2f + (stampPosition[1] - cardPosition[1]);

    }

    /**
     * Chooses a scale at which the stamp's height becomes the container height divided by 1.25.
     * For example, a 1000 px container and a 200 px stamp give 1000/250 = 4, so the stamp grows to
     * 800 px, which is 80% of the container. The pivot is moved to the stamp's centre before the
     * animators are built.
     */
    private void initScaleAnimator() {
        int realContainerHeight = container.getHeight();
        int stampHeight = stamp.getMeasuredHeight();
        float zoomVal = realContainerHeight / (float) (stampHeight * STAMP_ZOOM_COEFFICIENT);
        float stampXPivot = calculateStampXPivot();
        float stampYPivot = calculateStampYPivot();
        card.setPivotX(stampXPivot);
        card.setPivotY(stampYPivot);

        scaleXAnim = ObjectAnimator.ofFloat(card, "scaleX", 1f, zoomVal);
        scaleXAnim.setDuration(ZOOM_ANIMATION_DURATION);

        scaleYAnim = ObjectAnimator.ofFloat(card, "scaleY", 1f, zoomVal);
        scaleYAnim.setDuration(ZOOM_ANIMATION_DURATION);
    }

    /**
     * Builds translations that carry the stamp's centre to the card's centre. For example, card
     * width 1000 and stamp centre x 800 give translationX from 0 to -300.
     */
    private void initTranslationAnimators() {
        int[] cardPosition = new int[2];
        int[] stampPosition = new int[2];

        card.getLocationOnScreen(cardPosition);
        stamp.getLocationOnScreen(stampPosition);

        float cardWidth = card.getWidth();
        float cardHeight = card.getHeight();

        // The horizontal centre uses smallEditorWidth rather than the stamp's measured width,
        // which the pivot uses.
        float stampWidth = smallEditorWidth;
        float stampHeight = stamp.getMeasuredHeight();

        float stampXCenter = stampPosition[0] - cardPosition[0] + stampWidth / 2f;
        float stampYCenter = stampPosition[1] - cardPosition[1] + stampHeight / 2f;

        translateXAnim = ObjectAnimator.ofFloat(card, "translationX", 0f, - (stampXCenter - cardWidth / 2));
        translateYAnim = ObjectAnimator.ofFloat(card, "translationY", 0f, cardHeight / 2 - stampYCenter);
        translateXAnim.setDuration(ZOOM_ANIMATION_DURATION);
        translateYAnim.setDuration(ZOOM_ANIMATION_DURATION);

    }

    public void setMessageZoomed(boolean messageZoomed) {
        isMessageZoomed = messageZoomed;
    }

    public void setSmallEditorWidth(float smallEditorWidth) {
        this.smallEditorWidth = smallEditorWidth;
    }

    public void zoomIn(final Runnable thenRunnable) {
        // A rejected call returns without running thenRunnable.
        if (isMessageZoomed || isZooming || isStampZoomed) {
            return;
        }
        isZooming = true;

        initTranslationAnimators();
        initScaleAnimator();

        /* hide message */
        message.animate().alpha(0f)
                .setStartDelay(0)
                .setDuration(10);
        // Disabling the message stops it from reacting while it is hidden behind the zoomed stamp.
        message.setEnabled(false);

        // Only the scaleX animator's end updates the flags and shows the overlay. The other three
        // animators share its duration and finish with it.
        scaleXAnim.removeAllListeners();
        scaleXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isStampZoomed = true;
                isZooming = false;
                overlayLayout.setVisibility(View.VISIBLE);

                if (thenRunnable != null) {
                    thenRunnable.run();
                }
            }
        });

        translateXAnim.start();
        translateYAnim.start();
        scaleXAnim.start();
        scaleYAnim.start();
    }

    public void zoomOut(final Runnable thenRunnable) {
        // zoomOut needs a finished stamp zoom and reuses the animators that zoomIn built.
        if (isMessageZoomed || isZooming || !isStampZoomed) {
            return;
        }
        isZooming = true;

        // The message starts fading back after 200 ms and takes 100 ms, so it finishes together
        // with the 300 ms reverse.
        message.animate()
                .alpha(1.0f)
                .setStartDelay(200)
                .setDuration(100);
        message.setEnabled(true);
        // The overlay is hidden as soon as zoom-out starts, while zoom-in shows it only at the
        // end.
        overlayLayout.setVisibility(View.GONE);


        // This replaces zoomIn's listener. Otherwise ending the reverse would run zoomIn's
        // handler, which sets isStampZoomed back to true and shows the overlay again.
        scaleXAnim.removeAllListeners();
        scaleXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isStampZoomed = false;
                isZooming = false;

                if (thenRunnable != null) {
                    thenRunnable.run();
                }
            }
        });

        // Each animator runs back to its start value, translation 0 and scale 1, while the pivot
        // stays at the stamp centre.
        translateXAnim.reverse();
        translateYAnim.reverse();
        scaleXAnim.reverse();
        scaleYAnim.reverse();
    }
}
