/*
 * Maps swipe gestures on a survey card to its fragment: swiping up expands it to the full survey,
 * swiping down dismisses it, and left, right and tap are ignored.
 */
package com.instabug.survey.ui.survey;

import com.instabug.survey.ui.gestures.SwipeGestureListener;

public final class GestureListener implements SwipeGestureListener.GestureCallback {

    public final GestureSurveyFragment fragment;

    public GestureListener(GestureSurveyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSwipeLeft() {

    }

    @Override
    public final void onSwipeRight() {

    }

    @Override
    public final void onSwipeUp() {
        fragment.onExpand();
    }

    @Override
    public final void onSwipeDown() {
        fragment.onDismiss();
    }

    @Override
    public final void onTap() {

    }
}
