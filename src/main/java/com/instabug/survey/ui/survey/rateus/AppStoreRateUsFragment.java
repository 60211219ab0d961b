/*
 * Rate-us screen variant whose close button is shown only when TalkBack is on, and there it
 * dismisses the survey. For a non-dismissible survey, container touches go to onTouch. onTouch
 * passes them to the parent handler only while surveys are enabled in settings and the survey
 * allows app-store rating, and consumes them otherwise.
 */
package com.instabug.survey.ui.survey.rateus;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.instabug.library.util.AccessibilityUtils;
import com.instabug.survey.settings.SurveySettings;

public class AppStoreRateUsFragment extends RateUsFragment {

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // Without a close button, the container touch setup below is skipped as well.
        if (closeButton == null) {
            return;
        }
        if (!AccessibilityUtils.isTalkbackEnabled()) {
            closeButton.setOnClickListener(null);
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setOnClickListener(view1 -> dismissSurvey());
            closeButton.setVisibility(View.VISIBLE);
        }
        if (container == null) {
            return;
        }

        // For non-dismissible surveys, touches on the container go through onTouch
        // and its click listener is removed.
        if (survey != null && !survey.isDismissible()) {
            container.setOnTouchListener(this);
            container.setOnClickListener(null);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // With no survey, every touch is consumed.
        if (survey == null) {
            return true;
        }

        if (SurveySettings.isEnabled() && survey.isAppStoreRatingEnabled()) {
            return super.onTouch(view, motionEvent);
        } else {
            // Consume the touch.
            return true;
        }
    }

}
