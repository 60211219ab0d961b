/*
 * Builds and shows a rating dialog from a custom layout on top of an activity. RatingDialogBuilder
 * collects the layout, question, button texts and callback through chained setters. show then
 * inflates the layout into a full-screen translucent AlertDialog, themes its buttons, fills in the
 * texts and wires the yes, no and close controls. The activity is held weakly, and nothing is
 * shown once it is gone or finishing.
 */
package com.instabug.survey.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.instabug.library.Feature;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.survey.R;

import java.lang.ref.WeakReference;

public abstract class RatingDialogFactory {

    public static class RatingDialogBuilder {
        /**
         * Weak, so a pending builder does not keep a destroyed activity alive.
         */
        public final WeakReference activityRef;
        public PopupActionCallback listener;
        /**
         * Must be set before show; the unset value 0 is not a valid resource id.
         */
        public int layoutResId;
        public String question;
        public String yesText;
        public String noText;
        public RatingDialogBuilder(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }
        public RatingDialogBuilder setQuestion(String question) {
            this.question = question;
            return this;
        }

        public RatingDialogBuilder setNoText(String noText) {
            this.noText = noText;
            return this;
        }

        public RatingDialogBuilder setYesText(String yesText) {
            this.yesText = yesText;
            return this;
        }

        public RatingDialogBuilder setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public RatingDialogBuilder setListener(PopupActionCallback listener) {
            this.listener = listener;
            return this;
        }


        public void show() {
            Activity activity = ((Activity) activityRef.get());
            // A collected or finishing activity makes show return without creating a dialog.
            if(activity != null) {
                int layout = this.layoutResId;
                String question = this.question;
                String yesText = this.yesText;
                String noText = this.noText;
                PopupActionCallback listener = this.listener;
                // Check that the activity is not finishing.
                if (!(activity.isFinishing())) {

                    // The translucent, title-less theme lets the custom layout draw its own frame.
                    AlertDialog dialog = new AlertDialog.Builder(activity,
                            android.R.style.Theme_Translucent_NoTitleBar).create();


                    // Inflated without a parent, so the root layout parameters in the XML are not
                    // applied.
                    View view = activity.getLayoutInflater().inflate(layout, null);
                    // The dialog is made non-cancelable, so a back press or an outside tap does
                    // not close it; only its controls do.
                    dialog.setView(view);
                    // Customise the dialog with the inflated custom layout
                    dialog.setCancelable(false);

                    TextView questionTextView = view.findViewById(R.id.instabug_text_view_question);
                    Button yesButton = view.
                            findViewById(R.id.ib_survey_btn_yes);
                    Button noButton = view.
                            findViewById(R.id.ib_survey_btn_no);
                    AppCompatImageView headerImage =
                            view.findViewById(R.id.ib_survey_custom_dialog_illustration);
                    ImageView infaceClose =
                            view.findViewById(R.id.survey_partial_close_btn);


                    // Theming runs only when both buttons and the header image exist; the light
                    // theme gets a black yes button with white text, and any other theme gets the
                    // inverse.
                    if (yesButton != null && noButton != null && headerImage != null) {
                        if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                            yesButton.setTextColor(Color.WHITE);
                            noButton.setTextColor(Color.BLACK);

                            yesButton.setBackgroundColor(Color.BLACK);
                            noButton.setBackgroundResource(R.drawable.ib_survey_bg_apprating_negative);
                            headerImage.setImageResource(R.drawable.ib_ic_survey_apprating_light);

                        } else {
                            yesButton.setTextColor(Color.BLACK);
                            noButton.setTextColor(Color.WHITE);

                            yesButton.setBackgroundColor(Color.WHITE);
                            noButton.setBackgroundResource(R.drawable.ib_survey_bg_apprating_negative_dark);
                            headerImage.setImageResource(R.drawable.ib_ic_survey_apprating_dark);

                        }
                    }



                    // Each text replaces the layout's own only when both the view and the value
                    // are present, so an unset builder field keeps the layout default.
                    if (questionTextView != null && question != null) {
                        questionTextView.setText(question);
                    }
                    if (yesButton != null && yesText != null) {
                        yesButton.setText(yesText);
                    }
                    if (noButton != null && noText != null) {
                        noButton.setText(noText);
                    }

                    ImageView closeBtn = view.
                            findViewById(R.id.survey_partial_close_btn);


                    if (closeBtn != null) {
                        // Traversal ordering needs API 22 or newer and is set only while TalkBack
                        // is on; it places the close button after the root view.
                        if (Build.VERSION.SDK_INT >= 22 && AccessibilityUtils.isTalkbackEnabled()) {
                            closeBtn.setAccessibilityTraversalAfter(closeBtn.getRootView().getId());
                        }
                        closeBtn.setOnClickListener(new CloseClickListener(activity, 1));
                    }
                    // Yes and no share one callback, and each click dismisses the dialog before
                    // reporting.
                    DialogChoiceListener mYeslistener = new DialogChoiceListener(dialog, listener, 0);
                    if (yesButton != null) yesButton.setOnClickListener(mYeslistener);

                    DialogChoiceListener mNolistener = new DialogChoiceListener(dialog, listener, 1);
                    if (noButton != null) noButton.setOnClickListener(mNolistener);

                    // infaceClose is looked up by the same id as closeBtn, so it is the same view,
                    // and this listener replaces the activity-finishing one. A close tap therefore
                    // reaches the callback's onClose, or does nothing without a callback.
                    // Reordering these steps would change which listener wins.
                    CloseClickListener mInfaceCloselistener = new CloseClickListener(listener, 0);
                    if (infaceClose != null) infaceClose.setOnClickListener(mInfaceCloselistener);



                    // The footer is handled on every dialog; its theme colors are applied only
                    // when the WHITE_LABELING feature is enabled.
                    InstabugCore.handlePbiFooter(view);
                    if (InstabugCore.getFeatureState("WHITE_LABELING") == Feature.State.ENABLED) {
                        InstabugCore.handlePbiFooterThemeColor(view, R.color.pbi_footer_color_dark, R.color.pbi_footer_color_light);
                    }


                    // Shown last, so all texts, theming and listeners are in place before display.
                    dialog.show();
                }
            }
        }
    }


}
