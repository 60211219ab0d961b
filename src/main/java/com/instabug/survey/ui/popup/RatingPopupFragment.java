/*
 * Popup fragment that shows the rating dialogs for a survey passed in its arguments. Each dialog
 * is built through RatingDialogFactory with its own layout and an InAppReviewHandler, whose mode
 * selects how choices reach the presenter.
 */
package com.instabug.survey.ui.popup;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

public class RatingPopupFragment extends BasePopupFragment {

    /**
     * The survey travels in the arguments bundle under KEY_SURVEY_ARGUMENT, which the fragment
     * keeps across recreation.
     */
    public static RatingPopupFragment newInstance(Survey survey) {
        Bundle extras = new Bundle();
        extras.putSerializable("KEY_SURVEY_ARGUMENT", survey);

        RatingPopupFragment mRatingPopupFragment = new RatingPopupFragment();
        mRatingPopupFragment.setArguments(extras);
        return mRatingPopupFragment;
    }

    /**
     * Uses the feedback layout with handler mode 0; the subtitle becomes the question text.
     */
    @Override
    public void showSurveyDialog(String notificationTitle, String notificationSubTitle, String positiveButtonTitle, String negativeButtonTitle) {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so the call shows nothing.
        if(activity == null) return;
        new RatingDialogFactory.RatingDialogBuilder(activity)
                .setLayoutResId(R.layout.instabug_custom_app_rating_feedback)
                .setQuestion(notificationSubTitle)
                .setYesText(positiveButtonTitle)
                .setNoText(negativeButtonTitle)
                .setListener(new InAppReviewHandler(this, 0)).show();
    }

    /**
     * Same as the survey dialog, but with the store rating layout and handler mode 1, which routes
     * a yes to the rating-submitted path.
     */
    @Override
    public void showRatingDialog(String notificationTitle, String notificationSubTitle, String positiveButtonTitle, String negativeButtonTitle) {
        FragmentActivity activity = getActivity();
        if(activity == null) return;
        new RatingDialogFactory.RatingDialogBuilder(activity)
                .setLayoutResId(R.layout.instabug_custom_store_rating)
                .setQuestion(notificationSubTitle)
                .setYesText(positiveButtonTitle)
                .setNoText(negativeButtonTitle)
                .setListener(new InAppReviewHandler(this, 1)).show();
    }
}
