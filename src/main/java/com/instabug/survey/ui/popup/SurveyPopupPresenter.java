/*
 * Drives the popup survey. It records the chosen option on each question of the survey and tells
 * the view what to show next. A run starts at showQuestionDialog, which asks the view for a dialog
 * built from question 0. The view then calls back onFirstAnswer or onAnswerSelected. After
 * onFirstAnswer, the rating dialog may call back onRateSubmitted or onSecondQuestionAnswered. The
 * public fields survey and reviewInfo must be set from outside before these calls, and each method
 * reads the view reference fresh because the view may already be gone.
 */
package com.instabug.survey.ui.popup;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewInfo;
import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.settings.SurveySettings;
import com.instabug.survey.utils.ReviewUtils;

import java.util.ArrayList;
import java.util.List;

public class SurveyPopupPresenter extends BasePresenter<SurveyPopupView> implements BaseContract.Presenter {

    /**
     * Set from outside. onFirstAnswer, onRateSubmitted, onSecondQuestionAnswered, onAnswerSelected
     * and showAnswerDialog dereference it without a null check.
     */
    public Survey survey;
    /**
     * Handle for the Google Play in-app review flow; requestReview does nothing while it is null.
     */
    public ReviewInfo reviewInfo;

    public void showSurvey() {
        SurveyPopupView surveyView = view.get();

        if (surveyView != null && survey != null) {
            surveyView.displaySurvey(survey);
        }
    }

    /**
     * Records option 1 of question 1, which labels the second rating button, then shows the
     * second-question view. It needs at least two questions and at least two options on question
     * 0; otherwise nothing is recorded or shown.
     */
    public final void onSecondQuestionAnswered() {
        Survey rateSurvey = this.survey;

        List<Question> questions = rateSurvey.getQuestions();

        if (questions != null && questions.size() >= 2) {
            ArrayList<String> firstQuestionAnswers = questions.get(0).getAnswers();
            if (firstQuestionAnswers != null && firstQuestionAnswers.size() >= 2) {
                if (rateSurvey.getQuestions().get(1).getAnswers() != null && rateSurvey.getQuestions().get(1).getAnswers().size() != 0) {
                    (rateSurvey.getQuestions().get(1)).setAnswer(rateSurvey.getQuestions().get(1).getAnswers().get(1));

                    SurveyPopupView surveyView = view.get();
                    if (surveyView != null) {
                        surveyView.displaySecondQuestion(rateSurvey);
                    }
                }
            }
        }
    }

    /**
     * Records option 0 of question 0, then chooses the next step. With rating enabled, a survey
     * without Google Play rating gets question 1 as a rating dialog, while a Google Play survey
     * gets the rating view plus an in-app review request. With rating disabled, the first-question
     * view is shown.
     */
    public final void onFirstAnswer() {

        Survey survey = this.survey;
        SurveyPopupView surveyView;

        // save 1st answer
        if (survey.getQuestions().get(0).getAnswers() != null) {
            ArrayList<String> answers;
            answers = survey.getQuestions().get(0).getAnswers();
            survey.getQuestions().get(0).setAnswer(answers.get(0));
        }

        if (SurveySettings.isRatingEnabled()) {
            if (!survey.isGooglePlayAppRating()) {
                showAnswerDialog();
            } else {
                showRatingView();
                requestReview();
            }
        } else {

            // Sets option 0 again, under full checks, so the first-question view receives a survey
            // that already holds the answer.
            if (survey.getQuestions() != null && !survey.getQuestions().isEmpty()) {

                ArrayList<String> answers = survey.getQuestions().get(0).getAnswers();

                if (answers != null && !answers.isEmpty()) {
                    surveyView = view.get();

                    survey.getQuestions().get(0).setAnswer(answers.get(0));

                    if (surveyView != null) {
                        surveyView.displayFirstQuestion(survey);
                    }
                }
            }
        }

    }

    /**
     * When there are at least two questions and question 0 has options, this records option 0 of
     * question 1. It then adds a rate event and shows the submitted view. With fewer than two
     * questions, or no options on question 0, the rate event is still added.
     */
    public final void onRateSubmitted() {

        Survey rateSurvey = this.survey;
        SurveyPopupView surveyView;
        List<Question> questions = rateSurvey.getQuestions();
        if (questions != null && questions.size() >= 2) {
            ArrayList<String> answers = questions.get(0).getAnswers();
            if (answers != null && !answers.isEmpty()) {
                // save 2nd answer
                if (rateSurvey.getQuestions().get(1).getAnswers() != null && rateSurvey.getQuestions().get(1).getAnswers().size() != 0) {
                    (rateSurvey.getQuestions().get(1)).setAnswer(rateSurvey.getQuestions().get(1).getAnswers().get(0));
                } else {
                    // Question 1 has no options to record, so neither the rate event nor the
                    // submitted view happens.
                    return;
                }
            }
        }

        rateSurvey.addRateEvent();

        // check that view is valid
        surveyView = view.get();

        if (surveyView != null) {
            surveyView.displayRateSubmitted(rateSurvey);
        }
    }

    /**
     * The view context is cast to Fragment, so the view must be a Fragment. The review flow starts
     * from that fragment's activity with an empty completion callback.
     */
    public void requestReview() {
        SurveyPopupView popupView = view.get();
        if (popupView == null || reviewInfo == null || popupView.getViewContext() == null ||
                ((Fragment) (popupView.getViewContext())).getActivity() == null) return;
        ReviewUtils.requestReview((((Fragment) (popupView.getViewContext())).getActivity()),
                reviewInfo, () -> {
                });
    }

    /**
     * Records option 1 of question 0, the negative choice of the first dialog, and asks the view
     * for the next question. A survey with no questions, or with fewer than two options on
     * question 0, is left untouched.
     */
    public void onAnswerSelected() {

        Survey rateSurvey = this.survey;

        Question rateQuestion;
        ArrayList<String> answer;
        SurveyPopupView surveyView;

        List<Question> questions = rateSurvey.getQuestions();
        if (questions != null && !questions.isEmpty()
                && (rateQuestion = questions.get(0)) != null
                && rateQuestion.getAnswers() != null
                && rateQuestion.getAnswers().size() >= 2) {
            answer = rateQuestion.getAnswers();

            rateQuestion.setAnswer(answer.get(1));

            // check that view is valid
            surveyView = view.get();

            if (surveyView != null) {
                surveyView.displayNextQuestion(rateSurvey);
            }
        }
    }

    /**
     * Turns question 1 into the rating dialog. Its title becomes the message, its options 0 and 1
     * label the positive and negative buttons, and the dialog title is null.
     */
    public void showAnswerDialog() {
        ArrayList<Question> questions = survey.getQuestions();
        if (questions == null || questions.size() < 2) {
            return;
        }
        Question question = questions.get(1);
        SurveyPopupView surveyView = view.get();

        if (surveyView != null && question != null &&
                question.getAnswers() != null &&
                question.getAnswers().size() >= 2) {
            surveyView.showRatingDialog(null, question.getTitle(), question.getAnswers().get(0), question.getAnswers().get(1));
        }
    }

    /**
     * Entry point of the popup flow. The title of question 0 and its first two options become the
     * message and the yes and no buttons of the survey dialog; the call returns without effect if
     * fewer than two options exist.
     */
    public void showQuestionDialog() {
        if (survey == null) return;
        Question questionAnsweredPositively;
        List<Question> questions = survey.getQuestions();
        SurveyPopupView surveyView;

        if (questions == null || questions.isEmpty()) {
            return;
        } else {
            questionAnsweredPositively = questions.get(0);
        }

        surveyView = view.get();

        if (surveyView != null && questionAnsweredPositively != null) {

            ArrayList<String> answers = questionAnsweredPositively.getAnswers();
            if (answers == null || answers.size() < 2) {
                return;
            }

            surveyView.showSurveyDialog(null, questionAnsweredPositively.getTitle(), answers.get(0), answers.get(1));
        }
    }

    /**
     * Shows the rating view only while both the view and the survey are present.
     */
    public void showRatingView() {
        SurveyPopupView surveyView;
        // check on view validity
        surveyView = view.get();

        if (surveyView != null && survey != null) {
            surveyView.displayRatingView(survey);
        }
    }

    public SurveyPopupPresenter(SurveyPopupView otherView) {
        super(otherView);
    }


}
