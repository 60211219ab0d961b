/*
 * Base fragment for the rate-us thank-you screen: it inflates the rate-us layout, tints the thanks
 * image with the primary color and colors the title. It animates the image, title and question in
 * once the title has been laid out. newInstance always builds an AppStoreRateUsFragment from the
 * survey's first question plus a presenter. updateThankYouText fills the title and message from
 * the survey, falling back to a string resource or to the question text, and onViewCreated moves
 * TalkBack focus to the thanks container.
 */
package com.instabug.survey.ui.survey.rateus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.Colorizer;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.survey.GestureSurveyFragment;
import com.instabug.survey.ui.survey.SurveyListener;

public abstract class RateUsFragment extends GestureSurveyFragment {

    public TextView titleView;
    public ImageView thanksImage;


    /**
     * Only the first question goes into the arguments, so the survey must have at least one. The
     * survey itself is not stored here, and onCreate restores just the question.
     */
    public static AppStoreRateUsFragment newInstance(Survey survey, SurveyListener presenter) {
        AppStoreRateUsFragment appStoreRateUsFragment = new AppStoreRateUsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", survey.getQuestions().get(0));
        appStoreRateUsFragment.setArguments(bundle);
        appStoreRateUsFragment.setPresenter(presenter);
        return appStoreRateUsFragment;
    }

    @Override
    public String getQuestionText() {
        return question == null ? null : question.getAnswer();
    }

    @Override
    public int getLayout() {
        return R.layout.survey_rate_us_fragment;
    }

    public int getPrimaryColor() {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        titleView = view.findViewById(R.id.txt_rate_us_title);
        // questionTextView is bound here to this layout's question view, which updateThankYouText
        // and the animation later use.
        questionTextView = view.findViewById(R.id.txt_rate_us_question);
        thanksImage = view.findViewById(R.id.instabug_img_thanks);

        if (thanksImage != null) {
            // The image and its background both use the primary color, through getPrimaryColor and
            // tintDrawable.
            thanksImage.setColorFilter(getPrimaryColor());

            if (getContext() != null) {
                Drawable thanksImgBackground = ContextCompat.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);

                if (thanksImgBackground != null) {
                    thanksImage.setBackgroundDrawable(tintDrawable(thanksImgBackground));
                }
            }
        }
        if (titleView != null) {
            titleView.setTextColor(getTitleColor());
        }

        if (getContext() != null) {
            final Animation thanksAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
            final Animation titleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            final Animation questionAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

            // The starts are staggered: the thanks image has no offset set here, the title waits
            // 300 ms and the question 400 ms.
            titleAnimation.setStartOffset(300);
            questionAnimation.setStartOffset(400);

            if (titleView != null) {
                // The animations start on the title's first global layout, so the views are
                // measured before they move.
                titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (thanksImage != null) {
                            thanksImage.startAnimation(thanksAnimation);
                        }
                        if (titleView != null) {
                            // Removing the listener makes the animations run once rather than on
                            // every later layout pass.
                            titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            titleView.startAnimation(titleAnimation);
                        }

                        if (questionTextView != null) {
                            questionTextView.startAnimation(questionAnimation);
                        }
                    }
                });
            }
        }


    }


    public int getTitleColor() {
        return InstabugCore.getPrimaryColor();
    }

    public void updateThankYouText() {
        // Survey, question and questionTextView are all required; if any is missing, nothing is
        // updated, not even the title.
        if (survey == null || questionTextView == null || question == null) {
            return;
        }
        if (survey.getThankYouTitle() != null) {
            if (titleView != null) {
                titleView.setText(survey.getThankYouTitle());
            }
        } else {
            if (titleView != null) {
                titleView.setText(R.string.instabug_custom_survey_thanks_title);
            }
        }

        // The message comes first from the survey's thank-you message and then from the question
        // text; if both are null, the view keeps its current text.
        if (survey.getThankYouMessage() != null) {
            questionTextView.setText(survey.getThankYouMessage());

        } else if (question.getQuestionText() != null) {
            questionTextView.setText(question.getQuestionText());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so its presenter, across configuration changes.
        setRetainInstance(true);

        if (getArguments() != null)
            question = (Question) getArguments().getSerializable("question");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AccessibilityUtils.isTalkbackEnabled()) {
            View thanksView = findViewById(R.id.thanks_container_layout);
            if (thanksView != null) {
                // Focus moves to the thanks container so that TalkBack starts reading there.
                thanksView.requestFocus();
            }
        }
    }

    public Drawable tintDrawable(Drawable drawable) {
        return Colorizer.getPrimaryColorTintedDrawable(drawable);
    }
}
