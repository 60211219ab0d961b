/*
 * Shows one multiple-choice survey question as a grid of options and reports the chosen option to
 * the survey presenter. onCreate reads the question from the fragment arguments. onViewCreated
 * then calls showQuestion, which needs the views that initViews looks up and builds a
 * DefaultMcqAdapter with this fragment as its listener. Each selection is written into the
 * question and forwarded through onAnswerChanged.
 */
package com.instabug.survey.ui.survey.mcq;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.survey.GestureSurveyFragment;
import com.instabug.survey.ui.survey.SurveyListener;

public abstract class McqSurveyFragment extends GestureSurveyFragment implements McqAdapter.OnAnswerSelectedListener {
    protected McqAdapter adapter;

    protected GridView gridView;
    /**
     * Factory method to get a new instance of {@link McqSurveyFragment}
     *
     * @param shouldChangeContainerHeight true to change container's height, false otherwise.
     * @param question                    question model
     * @param presenter                   listener which represents the app presenter
     * @return the created instance.
     */
    public static McqSurveyFragment newInstance(boolean shouldChangeContainerHeight, Question question, SurveyListener presenter) {
        // The question and the height flag travel in the arguments bundle, while the presenter is
        // set directly on the created McqSurveyFragment2 instance.
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        args.putBoolean("should_change_container_height", shouldChangeContainerHeight);
        McqSurveyFragment fragment = new McqSurveyFragment2();
        fragment.setArguments(args);
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public String getQuestionText() {
        // Returns the selected option text rather than the question title. With no selection, it
        // shows a short error toast when a context is available and returns null.
        if (adapter != null && adapter.getSelectedItem() != null)
            return adapter.getSelectedItem();
        else {
            if (getContext() != null)
                Toast.makeText(getContext(), getLocalizedString(R.string.instabug_str_error_survey_without_answer), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        questionTextView = (TextView) view.findViewById(R.id.instabug_text_view_question);
        gridView = (GridView) view.findViewById(R.id.instabug_survey_mcq_grid_view);
        limitQuestionLines();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance across configuration changes keeps the question and adapter
        // fields with it.
        setRetainInstance(true);
        if (getArguments() != null)
            question = (Question) getArguments().getSerializable("question");
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        v.setFocusableInTouchMode(true);
        if (question != null) {
            showQuestion(question);
        }
    }

    public void showQuestion(Question question) {
        // Returns early unless the question, the activity and questionTextView are all present;
        // questionTextView is assigned in initViews.
        if (question == null || getActivity() == null || questionTextView == null)
            return;

        if (question.getTitle() != null) {
            questionTextView.setText(question.getTitle());
        }
        adapter = new DefaultMcqAdapter(getActivity(), question, this);

        if (gridView != null)
            gridView.setAdapter(adapter);
        // Reapplies the stored answer, matching it without regard to case, after the adapter is
        // attached to the grid.
        adapter.selectItem(question.getAnswer());
    }

    @Override
    public void onAnswerSelected(View v, String answer) {
        if (question == null)
            return;
        // The answer is written into the question object before the presenter is notified, so
        // onAnswerChanged receives the updated model.
        question.setAnswer(answer);
        if (presenter != null) {
            presenter.onAnswerChanged(question);
        }
    }
}
