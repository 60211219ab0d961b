/*
 * Swaps the message screen between its main button row and a handwriting chooser panel using view
 * property animations. show() shrinks the two picture buttons to zero scale and fades the next
 * button. When the panel's collapse ends, it hides the main row and grows the panel and its
 * confirm button into view. hide() runs the reverse only while the main row is not visible: it
 * slides the panel off to the right, restores the buttons and finally removes the confirm button
 * from layout. Both methods switch the enabled state of the picture buttons and the confirm button
 * to match the state being entered.
 */
package com.jalmevel.android.ui.greetingcard.add_message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.views.PictureButton;

public class AddMessageMagicWritingAnimator {
    private PictureButton rightButton, leftButton;
    private TextView nextButton;
    private FrameLayout handwritingLayout;
    private FrameLayout confirmHandwritingButton;
    private RelativeLayout mainButtonsLayout;

    /**
     * Replaces the view that show() and hide() animate and enable, so a call between show() and
     * hide() makes hide() restore a different view than the one show() collapsed.
     */
    public void setLeftButton(PictureButton leftButton) {
        this.leftButton = leftButton;
    }

    public AddMessageMagicWritingAnimator(PictureButton rightButton, PictureButton leftButton, TextView next, FrameLayout handwritingLayout, FrameLayout confirmHandwritingButton, RelativeLayout mainButtons) {
        this.rightButton = rightButton;
        this.leftButton = leftButton;
        this.nextButton = next;
        this.handwritingLayout = handwritingLayout;
        this.confirmHandwritingButton = confirmHandwritingButton;
        this.mainButtonsLayout = mainButtons;
    }

    public void show() {
        // The panel starts transparent, so its first animation to zero scale is invisible; it then
        // grows from 0 to 1 while fading in.
        handwritingLayout.setAlpha(0f);
        handwritingLayout.setVisibility(View.VISIBLE);
        confirmHandwritingButton.setAlpha(0f);
        confirmHandwritingButton.setVisibility(View.VISIBLE);
        // The confirm button starts at alpha 0 and scaleX 1.5, so its 300 ms end animation both
        // fades it in and narrows it to normal width.
        confirmHandwritingButton.setScaleX(1.5f);
        // This 500 ms collapse matches the buttons' 500 ms shrink, and its end callback starts the
        // second phase.
        handwritingLayout.animate().scaleX(0f).scaleY(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                rightButton.setEnabled(false);
                leftButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainButtonsLayout.setVisibility(View.INVISIBLE);
                // Clearing the listener keeps this second animation from firing the end callback
                // again. translationX(0) undoes the 1000 px slide left by hide().
                handwritingLayout.animate().scaleX(1f).scaleY(1f).translationX(0f).alpha(1f).setDuration(500).setListener(null);
                confirmHandwritingButton.setEnabled(true);
                confirmHandwritingButton.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300);
            }
        });
        leftButton.animate().scaleX(0f).scaleY(0f).setDuration(500);
        rightButton.animate().scaleX(0f).scaleY(0f).setDuration(500);
        // Clears the listener hide() leaves on the next button's animator; otherwise its end
        // callback would set the confirm button to GONE again after 500 ms.
        nextButton.animate().scaleX(0.2f).setDuration(500).alpha(0f).setListener(null);
    }

    public void hide() {
        // The guard makes repeat calls do nothing, because the main row is made VISIBLE at once
        // below, even while the hide animation still runs.
        if (mainButtonsLayout.getVisibility() != View.VISIBLE) {
            mainButtonsLayout.setAlpha(0f);
            mainButtonsLayout.setVisibility(View.VISIBLE);
            // These restate zero scale so that the later grow to 1 starts from zero.
            leftButton.animate().scaleX(0f).scaleY(0f);
            rightButton.animate().scaleX(0f).scaleY(0f).setListener(null);
            nextButton.animate().scaleX(0.3f);
            nextButton.setAlpha(0f);
            nextButton.setVisibility(View.VISIBLE);
            // The panel shrinks, fades and slides 1000 px to the right over 500 ms.
            handwritingLayout.animate().scaleX(0f).scaleY(0f).alpha(0f).translationX(1000f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    rightButton.setEnabled(true);
                    leftButton.setEnabled(true);
                    confirmHandwritingButton.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mainButtonsLayout.animate().alpha(1f).setDuration(100).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mainButtonsLayout.setVisibility(View.VISIBLE);
                            nextButton.setEnabled(true);
                        }
                    });
                    leftButton.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(500).setListener(null);
                    rightButton.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(500).setListener(null);
                    // The next button's alpha jumps to 1 at once while its width grows from 0.3 to
                    // 1.
                    nextButton.setAlpha(1f);
                    nextButton.animate().scaleX(1f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The confirm button shrinks within 100 ms but is only set to GONE
                            // after the 500 ms next-button animation, so show() has to make it
                            // VISIBLE again.
                            confirmHandwritingButton.animate().scaleX(0f).scaleY(0f).setDuration(100);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            confirmHandwritingButton.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
    }
}
