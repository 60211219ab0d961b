/*
 * Shows a survey's welcome screen and hands off to the survey itself. newInstance stores the
 * survey in the fragment arguments, and onCreate reads it back and creates the presenter.
 * initViews binds the title, subtitle and button, then applies colors and texts. onViewCreated
 * asks the presenter to show the welcome screen, and the presenter calls back into
 * applyFooterColor. A click on the take-survey button removes the fragment in the container and
 * passes the survey to SurveyNavigator2; subclasses supply only the button color.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyNavigator2;
import com.instabug.survey.utils.AccessibilityUtils2;

/**
 * This is the fragment that is responsible for showing
 * the welcome message of a survey
 */
public abstract class BaseWelcomePageFragment extends InstabugBaseFragment<WelcomePagePresenter> implements WelcomePageView, View.OnClickListener {

    /**
     * These views are bound in initViews and may be null if the layout lacks their ids, so every
     * use is guarded.
     */
    public Button takeSurveyButton;
    public TextView subtitleView;
    /**
     * Read from the arguments in onCreate; while it is null, openSurvey and the subclass's dismiss
     * do nothing.
     */
    protected Survey survey;
    protected TextView titleView;


    /**
     * Always builds the concrete WelcomePageFragment and stores the survey as a Serializable under
     * "survey", the key onCreate reads; arguments survive fragment recreation.
     */
    public static BaseWelcomePageFragment newInstance(Survey survey) {
        BaseWelcomePageFragment baseWelcomePageFragment = new WelcomePageFragment();
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        baseWelcomePageFragment.setArguments(args);
        return baseWelcomePageFragment;
    }

    @Override
    public void applyFooterColor() {
        // Reached through WelcomePagePresenter.showWelcome from onViewCreated; skipped while
        // detached or before the root view exists.
        if (getActivity() == null || rootView == null) {
            return;
        }

        InstabugCore.handlePbiFooter(rootView);
        // Both a dark and a light footer color are passed for the footer's theme.
        InstabugCore.handlePbiFooterThemeColor(rootView,
                R.color.pbi_footer_color_dark,
                R.color.pbi_footer_color_light);
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment_welcome_dialog;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        takeSurveyButton = findViewById(R.id.ib_welcome_survey_take_survey);
        titleView = findViewById(R.id.ib_welcome_survey_title);
        subtitleView = findViewById(R.id.ib_welcome_survey_text);
        Context context = getContext();
        // Without a context the views stay bound but get no listener, colors or text.
        if (context == null) {
            return;
        }
        //ApplyColors
        if (takeSurveyButton != null) {
            takeSurveyButton.setOnClickListener(this);
            // The label is forced white while the background takes the subclass's getButtonColor.
            takeSurveyButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            DrawableUtils.setColor(takeSurveyButton, getButtonColor());
        }

        if (titleView != null) {
            // Each text passes a custom-text key together with its localized resource string as
            // the default.
            titleView.setText(
                    PlaceHolderUtils.getPlaceHolder(
                            InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE,
                            getLocalizedString(R.string.instabug_survey_welcome_feedback)
                    )
            );
        }

        if (subtitleView != null) {
            subtitleView.setText(
                    PlaceHolderUtils.getPlaceHolder(
                            InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_SUBTITLE,
                            getLocalizedString(R.string.instabug_survey_welcome_feedback_msg)
                    )
            );
        }
        if (takeSurveyButton != null) {
            takeSurveyButton.setText(
                    PlaceHolderUtils.getPlaceHolder(
                            InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_BUTTON,
                            getLocalizedString(R.string.instabug_survey_welcome_button)
                    )
            );
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id because one listener serves several views; WelcomePageFragment
        // adds its close button on top of this.
        if (view.getId() == R.id.ib_welcome_survey_take_survey) {
            openSurvey();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
        // Created here so that it exists before onViewCreated calls showWelcome.
        presenter = new WelcomePagePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves accessibility focus to the title each time the fragment resumes.
        if(titleView!=null)
            AccessibilityUtils2.requestAccessibilityFocus(titleView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.showWelcome();
        }
    }

    /**
     * Removes the current fragment from the container and shows the survey
     */
    public void openSurvey() {
        // Does nothing while detached or without a survey.
        if (
                getActivity() == null ||
                        survey == null ||
                        getActivity().getSupportFragmentManager() == null
        ) {
            return;
        }

        // Removes whatever fragment fills instabug_fragment_container, with zero enter and exit
        // animations, before the survey is shown.
        Fragment currentFragment = getActivity()
                .getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (currentFragment != null) {
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, 0)
                    .remove(currentFragment)
                    .commit();
        }

        SurveyNavigator2.showSurvey(getActivity()
                .getSupportFragmentManager(), survey);
    }

    /**
     * Background color for the take-survey button.
     */
    public abstract int getButtonColor();
}
