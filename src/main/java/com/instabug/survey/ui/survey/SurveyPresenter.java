/*
 * Holds one survey for a SurveyView, forwards the ready and loaded signals to it, and decides
 * whether a question has text to answer. NPS surveys, of type 2, ignore the index passed in and
 * check a fixed question instead.
 */
package com.instabug.survey.ui.survey;

import android.text.TextUtils;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.survey.models.Survey;

public class SurveyPresenter extends BasePresenter<SurveyView> implements BaseContract.Presenter {

    public final Survey survey;

    public SurveyPresenter(SurveyView view, Survey survey) {
        super(view);
        this.survey = survey;
    }

    public void notifyViewReady() {
        // Both view callbacks are skipped when the view reference is absent or has been cleared.
        if (view != null) {
            SurveyView surveyView = view.get();
            if (surveyView != null) {
                surveyView.onReady();
            }
        }
    }

    public void onSurveyLoaded() {
        if (view == null || view.get() == null) return;
        SurveyView surveyView = view.get();


        if (surveyView != null) {
            surveyView.showSurvey(survey);
        }
    }

    public boolean isNpsSurvey(Survey survey) {
        return survey.getType() == 2;
    }

    /**
     * For NPS, index 1 is checked when the survey uses Google Play rating and index 2 otherwise;
     * other surveys use the given index. For example, index 3 on a three-question survey returns
     * false, as does a question with empty text. Lookup exceptions are reported as non-fatal and
     * count as not answerable.
     */
    public boolean isQuestionAnswerable(Survey survey, int index) {
        int questionIndex;
        if (isNpsSurvey(survey)) {
            if (survey.isGooglePlayAppRating()) {
                questionIndex = 1;
            } else {
                questionIndex = 2;
            }
        } else {
            questionIndex = index;
        }

        if (questionIndex < survey.getQuestions().size()) {
            try {
                return !TextUtils.isEmpty(survey.getQuestions().get(questionIndex).getText());
            } catch (Exception e) {
                IBGDiagnostics.reportNonFatal(e, "Error while getting question from survey questions list");
                return false;
            }
        } else {
            return false;
        }
    }
}
