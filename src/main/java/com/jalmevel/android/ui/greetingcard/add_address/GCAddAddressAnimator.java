/*
 * Animates the envelope in and out by chaining animations through the end listeners of each view's
 * animator. Entering places the envelope container 1500 px below its resting spot, slides it up in
 * 400 ms, then turns the flap down to rotationX 90 in 200 ms and hides it, which takes 600 ms in
 * all. Exiting slides the second envelope 1500 px to the side in 200 ms, turns the flap back up in
 * 200 ms and then slides the container down 1500 px in 400 ms, which takes 800 ms. The optional
 * callback runs after the last step of either chain.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class GCAddAddressAnimator {

    /**
     * Durations in milliseconds, passed straight to each animator's setDuration.
     */
    private static final int ANIMATION_DURATION_ENVELOPE_SLIDE = 400;
    private static final int ANIMATION_DURATION_FLAP_ROTATION = 200;
    private static final int ANIMATION_DURATION_SECOND_ENVELOPE = 200;

    private ViewGroup envelopeLayout;
    private View flapView;
    ViewGroup multiEnvelope;

    public GCAddAddressAnimator(View flapView, ViewGroup envelopeBackground, ViewGroup envelopeMain, ViewGroup multiEnvelope) {
        this.flapView = flapView;
        this.envelopeLayout = envelopeBackground;
        this.multiEnvelope = multiEnvelope;
    }

    /**
     * Sets the pivot to the bottom centre so the flap folds about its lower edge. This reads the
     * measured size, so the flap must already be laid out or it turns about its top-left corner.
     * The flap is hidden at the end of the turn, before the callback runs.
     */
    private void closeFlap(@Nullable final Runnable andThen) {
            flapView.setPivotY(flapView.getMeasuredHeight());
            flapView.setPivotX(flapView.getMeasuredWidth() / 2);

            flapView.animate()
                    .rotationX(90f)
                    .setDuration(ANIMATION_DURATION_FLAP_ROTATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            flapView.setVisibility(View.GONE);
                            if (andThen != null){
                                andThen.run();
                            }
                        }
                    });
    }

    /**
     * When the flap has opened, the container slides out. setListener(null) removes the listener
     * that enter left on the container's animator; otherwise that listener would call closeFlap
     * again at the end of the slide-out.
     */
    private void openFlap(@Nullable final Runnable andThen) {
            flapView.animate()
                    .rotationX(0)
                    .setDuration(ANIMATION_DURATION_FLAP_ROTATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            flapView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            envelopeLayout.animate()
                                    .translationY(1500f)
                                    .setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE)
                                    .setListener(null).withEndAction(andThen);
                        }
                    });
    }

    public void enter() {
        enter(null);
    }

    public void exit() {
        exit(null);
    }

    /**
     * Resets every view that exit moved (second envelope back to x 0, container 1500 px down, flap
     * visible and flat) so enter can run again after an exit.
     */
    public void enter(@Nullable final Runnable andThen){
        multiEnvelope.setTranslationX(0f);

        envelopeLayout.setTranslationY(1500f);

        flapView.setVisibility(View.VISIBLE);
        flapView.setRotationX(0f);

        envelopeLayout.animate()
                .translationY(0f)
                .setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        closeFlap(() -> {
                            if (andThen != null){
                                andThen.run();
                            }
                        });
                    }
                })
                .start();
    }

    /**
     * The second envelope leaves first, then openFlap runs the rest of the exit and hands the
     * callback through to the container slide.
     */
    public void exit(@Nullable final Runnable andThen){
        multiEnvelope.animate()
                .translationX(1500f)
                .setDuration(ANIMATION_DURATION_SECOND_ENVELOPE)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        openFlap(andThen);
                    }
                })
                .start();
    }

}
