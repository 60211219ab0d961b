/*
 * A concrete welcome page that colors the button with the primary color and adds a close button
 * and drag handling on the survey container. Close clicks and dismiss callbacks from the drag
 * helper both lead to onDismiss, which passes the survey to b on the hosting activity. That cast
 * requires the host to be a SurveyActivity.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.instabug.library.core.InstabugCore;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.gestures.ResizeTouchHelper;

public class WelcomePageFragment extends BaseWelcomePageFragment implements View.OnTouchListener, ResizeTouchHelper.ResizeCallback {


    @Override
    public int getButtonColor() {
        return InstabugCore.getPrimaryColor();
    }

    public void onCloseClicked() {
        onDismiss();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Looked up after super binds the shared views; either view may be missing from the
        // layout.
        View closeButton = findViewById(R.id.survey_partial_close_btn);
        View surveyContainer = findViewById(R.id.instabug_dialog_survey_container);
        if (surveyContainer != null) {
            surveyContainer.setOnTouchListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // super handles the take-survey id; the ids differ, so at most one branch acts per click.
        super.onClick(view);
        if (view.getId() == R.id.survey_partial_close_btn) {
            onCloseClicked();
        }
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        // Every touch on the container goes to ResizeTouchHelper with this fragment as its
        // callback; returning true consumes the event.
        ResizeTouchHelper.startDrag(view, event, true, true, this);
        return true;
    }

    @Override
    public void onExpand() {
        // Nothing to do on expand.
    }

    @Override
    public void onDismiss() {
        // Skipped while detached or when no survey was passed in the arguments.
        if (getActivity() != null && survey != null) {
            ((SurveyActivity) getActivity()).b(survey);
        }
    }

}
