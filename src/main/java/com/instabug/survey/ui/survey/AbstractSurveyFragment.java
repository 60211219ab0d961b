/*
 * Base for survey step fragments hosted in SurveyActivity. It takes the survey from the activity
 * in onCreate, prepares the shared views and accessibility in initViews, and switches from a
 * partial card to the full survey. Expanding calls displaySurvey, which chooses the activity slots
 * from the survey type and the first question's type and swaps in a ProgressSurveyFragment.
 * Dismissal hands the survey back to the host activity as a SurveyNavigator. Subclasses set
 * question, implement isPartial and getQuestionText, and receive their listener through
 * setPresenter.
 */
package com.instabug.survey.ui.survey;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.FragmentSlot;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyNavigator;
import com.instabug.survey.ui.gestures.ResizeTouchHelper;
import com.instabug.survey.ui.survey.rateus.AppStoreRateUsFragment;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;

public abstract class AbstractSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, ResizeTouchHelper.ResizeCallback {

    /**
     * Read from SurveyActivity in onCreate and stays null under any other host. A null value turns
     * onExpand, onDismiss and setQuestionDescription into no-ops.
     */
    protected Survey survey;
    /**
     * Never assigned here. setQuestionDescription uses this question's position in the survey's
     * question list.
     */
    protected Question question;

    protected TextView questionTextView;
    protected RelativeLayout container;
    protected View shadowView;

    protected SurveyListener presenter;

    public void setPresenter(SurveyListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onExpand() {
        if (survey == null) {
            return;
        }
        displaySurvey(survey, false);
    }

    /**
     * An NPS survey dismissed from the app store rate-us step goes to the NPS rate-us screen, and
     * any other dismissal moves to the next step. Both paths need the host to implement
     * SurveyNavigator; otherwise nothing happens.
     */
    @Override
    public void onDismiss() {
        if (survey == null) {
            return;
        }
        if (survey.isNPSSurvey() && this instanceof AppStoreRateUsFragment) {
            if (getActivity() instanceof SurveyNavigator) {
                ((SurveyNavigator) getActivity()).showNpsRateUs(survey);
            }
        } else {
            if (getActivity() instanceof SurveyNavigator) {
                ((SurveyNavigator) getActivity()).showNextStep(survey);
            }
        }
    }

    /**
     * In landscape the question text is capped at three lines.
     */
    public void limitQuestionLines() {
        if (getActivity() == null) return;
        if (questionTextView != null && OrientationUtils.isInLandscape(getActivity()))
            questionTextView.setMaxLines(3);
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        if (getActivity() == null) return;

        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setToolbarVisible(false);
        }

        if (getContext() == null) return;

        shadowView = findViewById(R.id.survey_shadow);
        questionTextView = rootView.findViewById(R.id.instabug_text_view_question);
        container = findViewById(R.id.instabug_survey_dialog_container);

        // With TalkBack on, the container itself is excluded from accessibility so focus lands on
        // its children. setScreenReaderFocusable exists only from API 28 (P).
        if (AccessibilityUtils.isTalkbackEnabled() && container != null) {
            int sdk = Build.VERSION.SDK_INT;

            container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            if (sdk >= Build.VERSION_CODES.P) {
                container.setScreenReaderFocusable(false);
            }

        }

        // Full-screen steps in right-to-left locales rotate the whole root view by 180 degrees;
        // partial cards are not rotated.
        if (getContext() != null && !isPartial()) {
            if (LocaleHelper.isRTL(getContext()))
                rootView.setRotation(180);
        }

        // RateUsFragment screens get no question description, so they return before it is set.
        if (this instanceof RateUsFragment) return;

        setQuestionDescription(questionTextView);
    }

    /**
     * True for the collapsed card variants. Here it decides the RTL rotation, and subclasses also
     * pass it to the drag helper.
     */
    public abstract boolean isPartial();


    /**
     * The survey is read before super.onCreate. Without an activity the method returns early and
     * the survey stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() == null) return;
        if (getActivity() instanceof SurveyActivity) {
            survey = ((SurveyActivity) getActivity()).getSurvey();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * ResizeTouchHelper is used only through static calls and is handed fragments as callbacks, so
     * its listener is cleared when this fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        ResizeTouchHelper.clearListener();
        super.onDestroy();
    }

    /**
     * Survey type 2, or a first question of type 3, shows PRIMARY. A first question of type 2
     * shows PRIMARY, then also SECONDARY if any question has another type; for example, types 2,
     * 2, 1 end on SECONDARY. Any other first question shows SECONDARY. A null or empty survey
     * skips the slot changes but still swaps the fragment, and toBack is passed on unchanged.
     */
    public void displaySurvey(Survey survey, boolean toBack) {
        if (getActivity() == null) return;
        if (!(getActivity() instanceof SurveyActivity)) return;
        if (survey != null) {
            if (survey.getQuestions() != null && survey.getQuestions().size() > 0) {
                if (survey.getType() == 2
                        || survey.getQuestions().get(0).getType() == 3) {
                    ((SurveyActivity) getActivity()).showSlot(FragmentSlot.PRIMARY, true);
                } else if (survey.getQuestions().get(0).getType() == 2) {
                    ((SurveyActivity) getActivity()).showSlot(FragmentSlot.PRIMARY, true);
                    for (Question question : survey.getQuestions()) {
                        if (question.getType() == 2) {
                            continue;
                        }
                        ((SurveyActivity) getActivity()).showSlot(FragmentSlot.SECONDARY, true);
                        break;
                    }
                } else {
                    ((SurveyActivity) getActivity()).showSlot(FragmentSlot.SECONDARY, true);
                }
            }
        }
        if (getActivity() != null) {
            // The replace is committed only while the activity is RESUMED, because committing
            // after its state is saved throws IllegalStateException. Otherwise no swap occurs.
            if (getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(0, 0)
                        .replace(R.id.instabug_fragment_container, ProgressSurveyFragment.newInstance(survey, toBack))
                        .commit();
            }
        }
    }

    /**
     * With TalkBack on and more than one question, the question is read with its place in the
     * survey. For example, a question at index 1 of 3 gives 2 and 3 to the format string, together
     * with the title.
     */
    public void setQuestionDescription(TextView questionTextView) {
        if (!AccessibilityUtils.isTalkbackEnabled()) return;

        if (survey == null || survey.getQuestions().size() <= 1 || question == null || questionTextView == null)
            return;

        int totalPages = survey.getQuestions().size();
        int currPageNumber = survey.getQuestions().indexOf(question) + 1;
        String contentDescriptionText = getString(R.string.ibg_surveys_question_order_content_description, currPageNumber, totalPages, question.getTitle());
        questionTextView.setContentDescription(contentDescriptionText);
    }

    /**
     * Moves accessibility focus to the view and sends a selected event, so a screen reader
     * announces it.
     */
    public void performAccessibilityClick(View targetView) {
        if (targetView != null) {
            targetView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, new Bundle());
            targetView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    public abstract String getQuestionText();
}
