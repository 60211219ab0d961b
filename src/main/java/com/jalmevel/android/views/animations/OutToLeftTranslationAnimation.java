/*
 * Slides a view out to the left over 300 ms with ease-in-out. It starts in place, ends one full
 * parent width to the left, and does not move vertically.
 */
package com.jalmevel.android.views.animations;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class OutToLeftTranslationAnimation extends TranslateAnimation {

    private static final int ANIMATION_DURATION = 300;

    public OutToLeftTranslationAnimation() {
        super(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        setDuration(ANIMATION_DURATION);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
