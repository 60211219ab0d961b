/*
 * Shows a survey's first question as an NPS scale in partial mode. It also keeps the whole survey
 * from the arguments. A score pick writes the answer into that survey's first question and calls
 * displaySurvey instead of notifying a presenter, and newInstance sets no presenter.
 */
package com.instabug.survey.ui.survey.nps.partial;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.nps.NpsFragment;

public class NpsPartialFragment extends NpsFragment {

    public static NpsPartialFragment newInstance(Survey params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", params);
        // Reads index 0, so the survey needs at least one question.
        bundle.putSerializable("question", params.getQuestions().get(0));

        NpsPartialFragment npsFragment = new NpsPartialFragment();
        npsFragment.setArguments(bundle);
        return npsFragment;
    }

    @Override
    public void onScoreSelected(int score) {
        // This is a no-op when the survey is null or has no questions.
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            Question question = survey.getQuestions().get(0);
            question.setAnswer(String.valueOf(score));
            displaySurvey(survey, false);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).setPartialMode(true);
        if (shadowView != null) shadowView.setVisibility(View.VISIBLE);
        if (npsView != null) {
            // Accessibility traversal is ordered after the NPS view, using its view id.
            setTraversalAfter(npsView.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            survey = (Survey) getArguments().getSerializable("survey");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
