/*
 * Base fragment for net-promoter-score questions: it inflates the NPS layout, listens for a score
 * pick on the NpsView and stores that score as the question's answer string. newInstance builds an
 * NpsFragment with the container-height flag, the question and a presenter. onCreate restores the
 * question and retains the instance, and initViews wires the selection listener and extends the
 * TalkBack description. onViewCreated fills in the question text and restores a saved score, while
 * a newly selected score flows through onScoreSelected to the presenter.
 */
package com.instabug.survey.ui.survey.nps;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.instabug.library.util.AccessibilityUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.custom.NpsAbstractView;
import com.instabug.survey.ui.custom.NpsView;
import com.instabug.survey.ui.survey.GestureSurveyFragment;
import com.instabug.survey.ui.survey.SurveyListener;

public abstract class NpsSurveyFragment extends GestureSurveyFragment implements NpsAbstractView.NpsSelectionListener {

    protected NpsView npsView;

    public static NpsFragment newInstance(boolean movingContainerHeight, Question question, SurveyListener presenter) {
        NpsFragment npsFragment = new NpsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("should_change_container_height", movingContainerHeight);
        bundle.putSerializable("question", question);
        npsFragment.setArguments(bundle);
        // The presenter is set on the instance, not put in the bundle, so it is not part of the
        // serialized arguments.
        npsFragment.setPresenter(presenter);
        return npsFragment;
    }

    @Override
    public void onScoreSelected(int score) {
        if (question == null) {
            return;
        }
        // The score is kept as text, so 7 becomes "7", and onViewCreated parses it back to an int.
        question.setAnswer(String.valueOf(score));
        if (presenter != null) {
            presenter.onQuestionAnswered(question);
        }
    }

    @Override
    public String getQuestionText() {
        return question == null ? null : question.getAnswer();
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_dialog_nps_survey;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        npsView = view.findViewById(R.id.instabug_survey_nps_layout);
        if (AccessibilityUtils.isTalkbackEnabled()) {
            // Add the nps explanation to the question text's content description so that
            // it is read together with the question.
            if (questionTextView != null && questionTextView.getContentDescription() != null) {
                // The result reads as the existing description, a space, the less-likely text, a
                // period and space, then the very-likely text.
                String modifiedNpsText = questionTextView.getContentDescription() + " " +
                        getString(R.string.ibg_surveys_nps_less_likely_content_description) + ". " +
                        getString(R.string.ibg_surveys_nps_very_likely_content_description);
                if (questionTextView != null) {
                    questionTextView.setContentDescription(modifiedNpsText);
                }
            }
        }
        if (npsView != null) {
            npsView.setOnSelectionListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the question and the presenter across configuration
        // changes, which matters because the presenter is not in the arguments.
        setRetainInstance(true);

        if (getArguments() != null)
            question = (Question) getArguments().getSerializable("question");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (question != null) {
            if (questionTextView != null && question.getQuestionText() != null) {
                questionTextView.setText(formatText(question.getQuestionText()));
            }
            // Only a non-empty answer is restored; parseInt throws NumberFormatException on
            // non-numeric text, while answers written by onScoreSelected parse back cleanly.
            if (npsView != null && question.getAnswer() != null && question.getAnswer().length() > 0) {
                npsView.setScore(Integer.parseInt(question.getAnswer()));
            }
        }
    }

    /**
     * Can be overridden in case there's a need to format the question text
     *
     * @param text the question text.
     * @return formatted text.
     */
    public String formatText(String text) {
        return text;
    }
}
