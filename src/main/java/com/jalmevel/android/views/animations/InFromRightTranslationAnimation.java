/*
 * Slides a view in from the right over 300 ms with ease-in-out. It starts one full parent width to
 * the right, ends in place, and does not move vertically.
 */
package com.jalmevel.android.views.animations;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class InFromRightTranslationAnimation extends TranslateAnimation {

    private static final int ANIMATION_DURATION = 300;

    public InFromRightTranslationAnimation() {
        super(
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        setDuration(ANIMATION_DURATION);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
