/*
 * Shows the two-step popup survey as alert dialogs that cannot be cancelled, and forwards each
 * button press to the presenter inherited from BasePopupFragment. The first dialog carries the
 * survey question: its positive button leads to onFirstAnswer and its negative button to
 * onAnswerSelected. The second dialog carries the rating prompt: its positive button leads to
 * onRateSubmitted and its negative button to onSecondQuestionAnswered. Neither dialog is shown
 * while the fragment has no activity.
 */
package com.instabug.survey.ui.popup;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.ui.custom.InstabugAlertDialog;
import com.instabug.survey.models.Survey;

public class SurveyPopupFragment extends BasePopupFragment {

    /**
     * The survey is stored under the key KEY_SURVEY_ARGUMENT, so it must be Serializable, and any
     * reader must use the same key.
     */
    public static SurveyPopupFragment newInstance(Survey survey) {
        Bundle extra = new Bundle();
        extra.putSerializable("KEY_SURVEY_ARGUMENT", survey);
        SurveyPopupFragment fragment = new SurveyPopupFragment();
        fragment.setArguments(extra);
        return fragment;
    }

    @Override
    public void showSurveyDialog(String surveyPopupTitle, String question, String yes, String no) {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, so the dialog is skipped rather
        // than built without a context.
        if (activity != null) {
            new InstabugAlertDialog.Builder(activity)
                    .setTitle(surveyPopupTitle)
                    .setMessage(question)
                    .setCancellable(false)
                    .setPositiveButton(yes, (dialog, which) -> {
                        // The presenter may be null, so a press that arrives after it is cleared
                        // is dropped without effect.
                        if (presenter != null) {
                            presenter.onFirstAnswer();
                        }
                    })
                    .setNegativeButton(no, (dialog, which) -> {
                        if (presenter != null) {
                            presenter.onAnswerSelected();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void showRatingDialog(String surveyPopupTitle, String rateQuestion, String rateNow, String later) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            new InstabugAlertDialog.Builder(activity)
                    .setTitle(surveyPopupTitle)
                    .setMessage(rateQuestion)
                    .setCancellable(false)
                    .setPositiveButton(rateNow, (dialog, which) -> {
                        if (presenter != null) {
                            presenter.onRateSubmitted();
                        }
                    })
                    .setNegativeButton(later, (dialog, which) -> {
                        if (presenter != null) {
                            presenter.onSecondQuestionAnswered();
                        }
                    })
                    .show();
        }
    }

}
