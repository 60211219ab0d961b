/*
 * Moves the card preview between its envelope, front, inside, preview and payment-confirmation
 * states by turning the FoldingLayout a quarter turn and folding or unfolding it. The optional
 * andThen callback runs once the motion ends. Rotations happen only when the image editor is not
 * landscape; in landscape the turn is skipped, and andThen runs synchronously before the method
 * returns. Because rotationBy is relative, the -90 turns toward front, inside, preview or
 * confirmation must be balanced by +90 turns back to the envelope, or the view is left at an off
 * angle. Fold and unfold steps report through the layout's single listener, which each method
 * installs before triggering it and clears inside the callback.
 */
package com.jalmevel.android.ui.greetingcard.top_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.jalmevel.android.views.FoldingLayout;
import com.jalmevel.android.views.imageManipulation.GCImageEditor2;

public class GCTopAnimator {
    /**
     * Duration in milliseconds shared by every quarter turn; fold and unfold are not timed here.
     */
    private static final int ROTATION_ANIMATION_DURATION = 400;
    private FoldingLayout foldingLayout;
    private GCImageEditor2 imageEditor;
    public GCTopAnimator(FoldingLayout imagePreviewContainer, GCImageEditor2 imageEditor) {
        this.foldingLayout = imagePreviewContainer;
        this.imageEditor = imageEditor;
    }

    public void fromEnvelopeToFront(@Nullable Runnable andThen) {
        // Orientation is read on every call rather than cached, so it decides this transition
        // alone.
        if(!imageEditor.isLandscape()) {
            // Setting a new listener replaces any earlier one on the view's animator, so only this
            // call's andThen runs when the turn ends.
            foldingLayout.animate()
                    .rotationBy(-90)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (andThen != null) {
                                andThen.run();
                            }
                        }
                    })
                    .start();
        } else {
            if (andThen != null) {
                andThen.run();
            }
        }
    }

    public void fromEnvelopeToInside(@Nullable Runnable andThen) {
        // The fold listener is installed before unfold() can be triggered, so its completion is
        // not missed; it clears itself first so a later fold or unfold does not run this andThen
        // again.
        foldingLayout.setListener(() -> {
            foldingLayout.setListener(null);
            if (andThen != null) {
                andThen.run();
            }
        });

        if(!imageEditor.isLandscape()) {
            foldingLayout.animate()
                    .rotationBy(-90)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Unfolding waits for the rotation to end, so the card turns first and
                            // opens second; the fold listener set above then runs andThen.
                            foldingLayout.unfold();
                        }
                    })
                    .start();
        } else {
            // Without rotation the card unfolds at once and still finishes through the fold
            // listener.
            foldingLayout.unfold();
        }
    }

    public void fromEnvelopeToPreview(@Nullable Runnable andThen) {
        if(!imageEditor.isLandscape()) {
            foldingLayout.animate()
                    .rotationBy(-90)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (andThen != null) {
                                andThen.run();
                            }
                        }
                    })
                    .start();
        } else {
            if (andThen != null) {
                andThen.run();
            }
        }
    }

    /**
     * The +90 turn undoes the -90 of fromEnvelopeToFront.
     */
    public void fromFrontToEnvelope(@Nullable Runnable andThen) {
        if(!imageEditor.isLandscape()) {
            foldingLayout.animate()
                    .rotationBy(90)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (andThen != null) {
                                andThen.run();
                            }
                        }
                    })
                    .start();
        } else {
            if (andThen != null) {
                andThen.run();
            }
        }
    }

    /**
     * No rotation: front and inside are both reached from the envelope by a -90 turn, so only the
     * unfold is needed.
     */
    public void fromFrontToInside(@Nullable Runnable andThen) {
        foldingLayout.setListener(() -> {
            foldingLayout.setListener(null);
            if (andThen != null) {
                andThen.run();
            }
        });
        foldingLayout.unfold();
    }

    public void fromInsideToEnvelope(@Nullable Runnable andThen) {
        foldingLayout.setListener(() -> {
            foldingLayout.setListener(null);
            // Reverse order of fromEnvelopeToInside: the card closes first and only then turns
            // +90, with the fold listener already cleared before the rotation starts.
            if(!imageEditor.isLandscape()) {
                foldingLayout.animate()
                        .rotationBy(90)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(ROTATION_ANIMATION_DURATION)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (andThen != null) {
                                    andThen.run();
                                }
                            }
                        })
                        .start();
            } else {
                if (andThen != null) {
                    andThen.run();
                }
            }
        });
        foldingLayout.fold();
    }

    /**
     * Mirror of fromFrontToInside: folding alone returns the card to the front.
     */
    public void fromInsideToFront(@Nullable Runnable andThen) {
        foldingLayout.setListener(() -> {
            foldingLayout.setListener(null);
            if (andThen != null) {
                andThen.run();
            }
        });
        foldingLayout.fold();
    }

    /**
     * Same -90 turn as fromEnvelopeToFront, so a card starting at the envelope angle ends at the
     * front-facing one.
     */
    public void fromPaymentToConfirmation(@Nullable Runnable andThen) {
        if(!imageEditor.isLandscape()) {
            foldingLayout.animate()
                    .rotationBy(-90)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (andThen != null) {
                                andThen.run();
                            }
                        }
                    }).start();
        } else {
            if (andThen != null) {
                andThen.run();
            }
        }
    }

    /**
     * The +90 turn reverses the -90 of fromEnvelopeToPreview.
     */
    public void fromPreviewToEnvelope(@Nullable Runnable andThen) {
        if(!imageEditor.isLandscape()) {
            foldingLayout.animate()
                    .rotationBy(90)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (andThen != null) {
                                andThen.run();
                            }
                        }
                    })
                    .start();
        } else {
            if (andThen != null) {
                andThen.run();
            }
        }
    }

}
