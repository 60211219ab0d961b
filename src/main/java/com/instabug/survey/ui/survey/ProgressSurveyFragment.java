/*
 * Full-screen survey step with a back arrow and a progress bar, overriding the step hooks of
 * BaseSurveyStepFragment. initViews builds the arrow from a MaterialMenuDrawable, mirrored for
 * right-to-left locales. It also gives the bar a light or dark background layer and tints its
 * filled layer in the primary color. updateBackButton and the visibility hooks decide when the
 * arrow appears, and animateProgress moves the bar.
 */
package com.instabug.survey.ui.survey;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.ui.custom.MaterialMenuDrawable;
import com.instabug.library.util.LocaleHelper;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ViewAnimationUtils;

public class ProgressSurveyFragment extends BaseSurveyStepFragment {

    public ImageView backButton;
    public ProgressBar progressBar;

    public static ProgressSurveyFragment newInstance(Survey survey, boolean isBack) {

        // The arguments are built by the base class's createArguments from the survey and the back
        // flag.
        Bundle extra = createArguments(survey, isBack);

        ProgressSurveyFragment fragment = new ProgressSurveyFragment();
        fragment.setArguments(extra);

        return fragment;
    }

    /**
     * For surveys other than NPS, the arrow fades out on the first step and is shown on every
     * other step. NPS surveys fade it out on the last step, hide it at once on the first step, and
     * fade it in between those. A step that is both first and last counts as first for other
     * surveys and as last for NPS.
     */
    @Override
    public void updateBackButton(int position, Survey survey) {
        super.updateBackButton(position, survey);
        // survey must be non-null, since isNPSSurvey is called on it directly.
        if (backButton == null) return;
        if (!survey.isNPSSurvey()) {
            if (isFirstStep()) {
                // hide back button
                setBackButtonVisibility(View.INVISIBLE);
            } else if (isLastStep()) {
                backButton.setVisibility(View.VISIBLE);
            } else backButton.setVisibility(View.VISIBLE);
        } else if (survey.isNPSSurvey()) {
            if (isLastStep()) {
                // hide back button
                setBackButtonVisibility(View.INVISIBLE);
            } else if (isFirstStep()) {
                backButton.setVisibility(View.INVISIBLE);
            } else {
                setBackButtonVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getThemeColor() {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public void setProgressVisibility(int visibility) {
        if (progressBar == null) return;
        progressBar.setVisibility(visibility);
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        backButton = findViewById(R.id.instabug_ic_survey_close);

        // The arrow starts invisible until updateBackButton or showBackButton reveals it, and its
        // clicks go to this fragment as the listener.
        if (backButton != null && getActivity() != null) {
            MaterialMenuDrawable materialMenuDrawable =
                    new MaterialMenuDrawable(getActivity(), ContextCompat.getColor(getActivity(), android.R.color.white), MaterialMenuDrawable.Stroke.THIN);
            backButton.setImageDrawable(materialMenuDrawable.getCurrent());
            backButton.setOnClickListener(this);

            backButton.setVisibility(View.INVISIBLE);
            backButton.setContentDescription(getString(R.string.feature_request_go_back));
            if (LocaleHelper.isRTL(getActivity())) {
                materialMenuDrawable.setRTLEnabled(true); // rtl
            }

            materialMenuDrawable.setIconState(MaterialMenuDrawable.IconState.ARROW);
        }

        progressBar = findViewById(R.id.survey_step_progressbar);

        if (progressBar != null) {

            // The bar's drawable must be a LayerDrawable with a background layer and a filled
            // layer at index 1. The background is chosen by theme, and SRC_IN keeps the primary
            // color only where layer 1 is drawn.
            LayerDrawable progressDrawable = (LayerDrawable) progressBar.getProgressDrawable();

            if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight)
                progressDrawable.setDrawableByLayerId(android.R.id.background,
                        getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_light));

            else progressDrawable.setDrawableByLayerId(android.R.id.background,
                    getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_dark));

            progressDrawable.getDrawable(1).setColorFilter(InstabugCore.getPrimaryColor(),
                    PorterDuff.Mode.SRC_IN);
            progressBar.setProgressDrawable(progressDrawable);
        }
    }

    /**
     * The arrow fades in only when it is not already visible, so repeated calls do not restart the
     * animation. Any other value fades it out.
     */
    public final void setBackButtonVisibility(int visibility) {

        if (backButton == null) {
            return;
        }

        if (visibility == View.VISIBLE) {
            if (backButton.getVisibility() != View.VISIBLE) {
                ViewAnimationUtils.fadeIn(backButton);
            }
        } else {
            ViewAnimationUtils.fadeOut(backButton);
        }
    }

    /**
     * Shows the arrow at once, without the fade used by setBackButtonVisibility.
     */
    @Override
    public void showBackButton() {
        if (backButton != null)
            backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBackButton() {
        setBackButtonVisibility(View.INVISIBLE);
    }

    /**
     * Progress is counted in hundredths of a step so the animation moves smoothly. With 4 steps
     * the maximum is 400, and position 1 animates from the current value to 200, half the bar,
     * over 200 ms with deceleration.
     */
    @Override
    public final void animateProgress(int position, int totalSize) {

        if (progressBar == null) {
            return;
        }

        progressBar.setMax(totalSize * 100);

        ObjectAnimator newProgressValue = ObjectAnimator.ofInt(progressBar, "progress",
                progressBar.getProgress(), (position + 1) * 100);

        newProgressValue.setDuration(200);
        newProgressValue.setInterpolator(new DecelerateInterpolator());
        newProgressValue.start();
    }

    @Override
    public boolean hasProgressBar() {
        return true;
    }


}
