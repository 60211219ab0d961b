package com.jalmevel.android.utils;

import android.transition.Transition;

/**
 * Transition helpers for the older screens.
 */
public final class TransitionUtils {

    private TransitionUtils() {
    }

    /**
     * A {@link Transition.TransitionListener} whose callbacks do nothing, so a caller overrides only
     * the ones it needs.
     */
    public static class TransitionListenerAdapter implements Transition.TransitionListener {
        @Override
        public void onTransitionStart(Transition transition) {
        }

        @Override
        public void onTransitionEnd(Transition transition) {
        }

        @Override
        public void onTransitionCancel(Transition transition) {
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    }
}
