/*
 * Presents a survey's first question as a multiple-choice view in partial mode inside a
 * SurveyActivity. newInstance stores the survey and its first question in the arguments, and
 * onCreate reads the survey back. initViews switches the host activity to partial mode and styles
 * the list and the fade overlay. onViewCreated attaches a ScrollListener so that a touch-scroll
 * redisplays the survey, and setAnswer writes the chosen text into the first question before
 * redisplaying.
 */
package com.instabug.survey.ui.survey.mcq.partial;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.mcq.McqSurveyFragment2;

public class McqPartialFragment extends McqSurveyFragment2 {

    public View fadeView;

    /**
     * Static accessors let ScrollListener read the survey field; both return the same value.
     */
    public static Survey getSurvey(McqPartialFragment fragment) {
        return fragment.survey;
    }

    public static Survey getSurveyForScroll(McqPartialFragment fragment) {
        return fragment.survey;
    }

    public static McqPartialFragment newInstance(Survey params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", params);
        // Reads index 0, so the survey must hold at least one question.
        bundle.putSerializable("question", params.getQuestions().get(0));

        McqPartialFragment fragment = new McqPartialFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        fadeView = findViewById(R.id.survey_mcq_fade);
        // A detached fragment stops here, before the host is cast to SurveyActivity, and that cast
        // requires that host type.
        if (getActivity() == null) {
            return;
        }
        ((SurveyActivity) getActivity()).setPartialMode(true);
        if (shadowView != null) shadowView.setVisibility(View.VISIBLE);
        if (listView != null) {
            listView.setEnabled(true);
            listView.setVerticalScrollBarEnabled(false);
        }
        if (fadeView == null) {
            return;
        }
        // The light theme gets the light fade drawable, and every other theme gets the dark one.
        if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        } else {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_dark);
        }
        fadeView.setVisibility(View.VISIBLE);
        // Orders accessibility traversal after the grid container.
        setTraversalAfter(R.id.instabug_survey_mcq_grid_container);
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
        if (listView == null) {
            return;
        }
        listView.setOnScrollListener(new ScrollListener(this));
    }

    @Override
    public void setAnswer(View view, String text) {
        // A null or empty question list makes this a no-op; otherwise only the first question is
        // answered, and the survey is redisplayed with false as the second argument.
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() != 0) {
            Question question = survey.getQuestions().get(0);
            question.setAnswer(text);
            displaySurvey(survey, false);
        }
    }
}
