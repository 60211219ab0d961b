/*
 * Routes rating dialog choices from a RatingPopupFragment to its presenter, and receives the
 * result of an in-app review request. The numeric mode picks one of two dialog flows, as set up by
 * RatingPopupFragment: 0 for the survey question dialog and 1 for the store rating dialog. A
 * choice is dropped when the fragment has no presenter.
 */
package com.instabug.survey.ui.popup;

import com.google.android.play.core.review.ReviewInfo;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.ReviewCallback;

/**
 * helper class for handling the rating dialog actions and the In-app Review request result
 */
public final class InAppReviewHandler implements PopupActionCallback, ReviewCallback {
    public final int classId;
    /**
     * A RatingPopupFragment for the dialog callbacks; the review callbacks cast it to
     * SurveyPopupPresenter instead.
     */
    public final Object target;

    public InAppReviewHandler(Object object, int i) {
        this.classId = i;
        this.target = object;
    }

    @Override
    public void onYes() {
        // In mode 0 a yes is passed on as the first answer; in mode 1 it is passed on as a
        // submitted rating.
        switch(this.classId) {
            case 0:
                SurveyPopupPresenter surveyPopupPresenter = ((RatingPopupFragment) this.target).presenter;
                if (surveyPopupPresenter != null) {
                    surveyPopupPresenter.onFirstAnswer();
                    return;
                }
                return;
            default:
                SurveyPopupPresenter surveyPopupPresenter2 = ((RatingPopupFragment) this.target).presenter;
                if (surveyPopupPresenter2 != null) {
                    surveyPopupPresenter2.onRateSubmitted();
                    return;
                }
                return;
        }
    }

    @Override
    public void onNo() {
        // In mode 0 a no is reported as an answer selected; in mode 1 it is reported as the second
        // question answered.
        switch(this.classId) {
            case 0:
                SurveyPopupPresenter surveyPopupPresenter = ((RatingPopupFragment) this.target).presenter;
                if (surveyPopupPresenter != null) {
                    surveyPopupPresenter.onAnswerSelected();
                    return;
                }
                return;
            default:
                SurveyPopupPresenter surveyPopupPresenter2 = ((RatingPopupFragment) this.target).presenter;
                if (surveyPopupPresenter2 != null) {
                    surveyPopupPresenter2.onSecondQuestionAnswered();
                    return;
                }
                return;
        }
    }

    @Override
    public void onClose() {
        // Closing the survey dialog shows the survey; closing the store dialog shows the rating
        // view.
        switch(this.classId) {
            case 0:
                SurveyPopupPresenter surveyPopupPresenter = ((RatingPopupFragment) this.target).presenter;
                if (surveyPopupPresenter != null) {
                    surveyPopupPresenter.showSurvey();
                    return;
                }
                return;
            default:
                SurveyPopupPresenter surveyPopupPresenter2 = ((RatingPopupFragment) this.target).presenter;
                if (surveyPopupPresenter2 != null) {
                    surveyPopupPresenter2.showRatingView();
                    return;
                }
                return;
        }
    }

    /**
     * A failed review request is only logged; nothing is retried here.
     */
    @Override
    public void onFailure(Exception exception) {
        InstabugSDKLogger.e("IBG-Surveys", "Requesting Google Play In-app review failed", exception);
    }

    /**
     * Keeps the received review info on the presenter target, overwriting any earlier value, and
     * logs the success.
     */
    @Override
    public void onReviewInfoReceived(ReviewInfo reviewInfo) {
        ((SurveyPopupPresenter) this.target).reviewInfo = reviewInfo;
        InstabugSDKLogger.d("IBG-Surveys", "Google Play In-app review task succeeded");
    }
}
