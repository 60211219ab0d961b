/*
 * Adds close-button handling and touch gestures to survey step fragments. initViews wires up the
 * close button and the container. Touches on a dismissible container drive ResizeTouchHelper and a
 * swipe detector that is built on first use. Clicks either leave the survey or expand it through
 * displaySurvey, and isPartial reports whether the concrete class is one of the four partial card
 * types.
 */
package com.instabug.survey.ui.survey;

import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.instabug.library.util.AccessibilityUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.FragmentSlot;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.gestures.ResizeTouchHelper;
import com.instabug.survey.ui.gestures.SwipeGestureListener;
import com.instabug.survey.ui.survey.mcq.partial.McqPartialFragment;
import com.instabug.survey.ui.survey.nps.partial.NpsPartialFragment;
import com.instabug.survey.ui.survey.rateus.AppStoreRateUsFragment;
import com.instabug.survey.ui.survey.starrating.partial.StarRatingPartialFragment;
import com.instabug.survey.ui.survey.text.partial.TextPartialFragment;
import com.instabug.survey.utils.KeyboardUtils2;

public abstract class GestureSurveyFragment extends AbstractSurveyFragment implements View.OnTouchListener {

    protected ImageView closeButton;
    /**
     * Created on the first touch once a context exists, then reused for every later event.
     */
    public GestureDetector gestureDetector;

    /**
     * Makes TalkBack reach the close button after the view with the given id;
     * setAccessibilityTraversalAfter exists only from API 22 (LOLLIPOP_MR1).
     */
    public void setTraversalAfter(int otherId) {
        if ((!AccessibilityUtils.isTalkbackEnabled()) || closeButton == null) {
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            closeButton.setAccessibilityTraversalAfter(otherId);
    }

    /**
     * An NPS survey on the app store rate-us step goes to the NPS rate-us screen, and any other
     * survey is closed. The host must be a SurveyActivity, since it is cast directly.
     */
    public void openSurvey(Survey surveyAnswered) {
        if (getActivity() != null) {
            if (surveyAnswered.isNPSSurvey() && this instanceof AppStoreRateUsFragment) {
                ((SurveyActivity) getActivity()).showNpsRateUs(surveyAnswered);
            } else {
                ((SurveyActivity) getActivity()).closeSurvey(surveyAnswered);
            }
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        closeButton = findViewById(R.id.survey_partial_close_btn);
        if (closeButton != null) {
            if (survey != null) {
                // The close button is ordered after the root view's id in the TalkBack traversal.
                setTraversalAfter(closeButton.getRootView().getId());
                if (survey.isDismissible()) {
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setOnClickListener(this);
                } else {
                    closeButton.setVisibility(View.GONE);
                }
            }
        }

        // Only a dismissible survey lets the container be dragged or swiped, but clicks on the
        // container are handled for every survey.
        if (container != null) {
            if (survey != null && survey.isDismissible()) {
                container.setOnTouchListener(this);
            }
            container.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (survey == null) {
            return;
        }

        int id = v.getId();

        // The close button leaves the survey. A tap on the container, or on the question text
        // while the activity is not showing the SECONDARY slot, expands to the full survey.
        if (id == R.id.survey_partial_close_btn) {
            openSurvey(survey);

        } else if (id == R.id.instabug_survey_dialog_container ||
                (id == R.id.instabug_text_view_question && getActivity() != null
                        && ((SurveyActivity) getActivity()).getCurrentSlot() != FragmentSlot.SECONDARY)) {
            displaySurvey(survey, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (survey != null && getActivity() != null && getActivity() instanceof SurveyActivity) {
            // A resumed text partial card shows PRIMARY for store-rating surveys and PARTIAL
            // otherwise. Every subclass hosted in SurveyActivity with a survey resets the resize
            // helper on resume.
            if (this instanceof TextPartialFragment) {
                if (survey.isStoreRatingSurvey()) {
                    ((SurveyActivity) getActivity()).showSlot(FragmentSlot.PRIMARY, true);
                } else {
                    ((SurveyActivity) getActivity()).showSlot(FragmentSlot.PARTIAL, false);
                }
            }
            ResizeTouchHelper.reset();
        }
    }

    /**
     * Hides the keyboard, then feeds the event to the resize drag and the swipe detector. It
     * returns true so the container keeps receiving the whole gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getActivity() == null) return false;

        KeyboardUtils2.hideKeyboard(getActivity());
        ResizeTouchHelper.startDrag(view, motionEvent, isPartial(), false, this);

        if (gestureDetector == null && getContext() != null)
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new GestureListener(this)));

        if (gestureDetector != null)
            gestureDetector.onTouchEvent(motionEvent);

        return true;
    }

    /**
     * Checked by runtime type, so a new partial card class must be added here to count as partial.
     */
    @Override
    public boolean isPartial() {
        return this instanceof TextPartialFragment
                || this instanceof McqPartialFragment
                || this instanceof StarRatingPartialFragment
                || this instanceof NpsPartialFragment;
    }

}
