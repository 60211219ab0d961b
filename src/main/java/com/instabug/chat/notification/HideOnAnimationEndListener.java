/*
 * Animator listener that hides a view when its animation ends; 4 is View.INVISIBLE, which keeps
 * the view's layout space. Android calls onAnimationEnd after a cancel as well, so a cancelled
 * animation also hides it.
 */
package com.instabug.chat.notification;

import android.animation.Animator;
import android.view.View;

public final class HideOnAnimationEndListener
implements Animator.AnimatorListener {
    public final View view;

    public HideOnAnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setVisibility(4);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
