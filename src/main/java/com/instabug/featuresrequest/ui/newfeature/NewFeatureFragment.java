/*
 * Runs the form screen where a user writes a new feature request with a title, a description, a
 * name and an email. initViews binds the views, creates the presenter, attaches the focus and text
 * listeners, and stores the presenter last. The listeners recolour each field and decide live
 * whether the submit button is enabled, while the presenter reads the inputs back through the
 * getters and the validate methods. Closing the screen with any text entered goes through a
 * confirmation dialog; with no text it goes straight back. Navigation is handed to the hosting
 * activity.
 */
package com.instabug.featuresrequest.ui.newfeature;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.settings.FeatureRequestsSettings;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.FeatureRequestsButton;
import com.instabug.featuresrequest.ui.custom.FeatureRequestBaseFragment;
import com.instabug.featuresrequest.utils.FeatureRequestsViewUtils;
import com.instabug.featuresrequest.utils.ViewExtensionsKt;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.ui.custom.InstabugAlertDialog;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.SimpleTextWatcher;
import com.instabug.library.view.ViewUtils;

/**
 * Responsible for displaying the UI for adding a new feature request.
 */
public class NewFeatureFragment extends FeatureRequestBaseFragment implements NewFeatureView, View.OnClickListener {

    /**
     * Input views bound in initViews; they stay null until then, which is why every getter, setter
     * and listener checks them before use.
     */
    public TextInputEditText titleInput;
    public TextInputEditText descriptionInput;
    public TextInputEditText nameInput;
    public TextInputEditText emailInput;

    /**
     * Layouts that carry each field's hint, error text and box colour, which setFieldError and the
     * focus listeners recolour.
     */
    public TextInputLayout titleLayout;
    public TextInputLayout descriptionLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;

    /**
     * Views drawn under each field; the focus listeners set them 2dp tall when focused and 1dp
     * otherwise.
     */
    public View titleUnderline;
    public View descriptionUnderline;
    public View nameUnderline;
    public View emailUnderline;

    /**
     * Hint under the email field, hidden while the email has any text and shown again when it is
     * emptied.
     */
    public TextView bottomHint;

    /**
     * Looked up in initViews through the button registered by addSubmitButton, so the title and
     * email watchers can enable it.
     */
    public TextView submitButton;
    public RelativeLayout rootLayout;

    /**
     * Layout that initViews searches for every view id it binds.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.ib_fr_new_feature_fragment;
    }

    @Override
    public String getTitle() {
        return getLocalizedString(R.string.feature_requests_new_appbar_title);
    }

    @Override
    public void addSubmitButton() {
        // The click reaches the presenter only when it exists, because the presenter field is
        // assigned at the very end of initViews.
        buttons.add(new FeatureRequestsButton(
                R.drawable.ibg_fr_shape_add_feat_button,
                R.string.feature_requests_new_positive_button,
                () -> {
                    if (presenter != null) {
                        ((NewFeaturePresenter) presenter).submitFeature();
                    }
                },
                FeatureRequestsButton.ActionType.TEXT)
        );
    }

    /**
     * Icon button that sends the close action through onCloseRequested, so typed text can trigger
     * the discard prompt.
     */
    @Override
    public FeatureRequestsButton createCloseButton() {
        return new FeatureRequestsButton(
                R.drawable.ibg_core_ic_close,
                R.string.close,
                this::onCloseRequested,
                FeatureRequestsButton.ActionType.ICON
        );
    }

    /**
     * Will handle the close button pressed by the user.
     * It checks if the title, description, name or email have text already, and will decide based on that to show the discard dialog or not.
     * If no text was entered, it will go back.
     */
    public void onCloseRequested() {
        // The dialog appears only when all four inputs are bound and at least one holds text; text
        // is not trimmed, so a single space still counts. If any input is unbound, the screen goes
        // back without asking.
        if (titleInput != null && descriptionInput != null && nameInput != null && emailInput != null
                && (titleInput.getText() != null && !titleInput.getText().toString().isEmpty() ||
                descriptionInput.getText() != null && !descriptionInput.getText().toString().isEmpty() ||
                nameInput.getText() != null && !nameInput.getText().toString().isEmpty() ||
                emailInput.getText() != null && !emailInput.getText().toString().isEmpty())) {
            // Show the discard dialog.
            showDiscardDialog();
        } else {
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    }

    /**
     * Will display a discard dialog on top of the screen.
     * If the user presses yes, the screen is left.
     * If no the user returns to the new feature screen.
     */
    public void showDiscardDialog() {
        // The dialog runs only while the fragment is attached; otherwise the call does nothing.
        FragmentActivity activity = getActivity();

        if (activity != null) {
            new InstabugAlertDialog.Builder(activity)
                    .setMessage(getLocalizedString(R.string.feature_request_close_dialog_message))
                    .setPositiveButton(getLocalizedString(R.string.instabug_alert_dialog_yes), (dialog, which) -> {
                        // Going back happens only on "yes"; the "no" handler is empty, so the
                        // dialog just closes and the form keeps its text.
                        activity.onBackPressed();
                    })
                    .setNegativeButton(getLocalizedString(R.string.instabug_alert_dialog_no), (dialog, which) -> {
                    })
                    .show();
        }
    }

    @Override
    public void onStatusChanged(int i) {
        //Do nothing
    }

    /**
     * Handles TextLayout box color and visibility of error message.
     *
     * @param error     is the indicator of whether there is an error or not
     * @param layout    is {@link TextInputLayout} element
     * @param underline is the the {@link View} that represents the underline of the {@link TextInputLayout}
     * @param message   is the error message to be shown.
     */
    public final void setFieldError(boolean error, TextInputLayout layout, View underline, String message) {
        // Colours are resolved from the context, so a detached fragment returns before touching
        // any view.
        if (getContext() == null) {
            // the fragment is in an invalid state
            return;
        }
        if(layout == null || underline == null) return;
        // On error the box and the underline both take the error colour and the message is shown
        // under the field.
        if (error) {
            layout.setErrorEnabled(true);
            layout.setError(message);
            FeatureRequestsViewUtils.setBoxColor(layout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
        } else {
            // Clearing restores the primary box colour and removes the message, then turns error
            // mode off last.
            FeatureRequestsViewUtils.setBoxColor(layout, SettingsManager.getInstance().getPrimaryColor());
            layout.setError(null);
            // A focused field keeps the primary underline colour; an unfocused one falls back to
            // the theme's underline colour, so clearing an error never leaves a highlight on a
            // field the user has left.
            if (layout.getEditText() != null && layout.getEditText().isFocused()) {
                underline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            } else {
                underline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            }
            layout.setErrorEnabled(false);
        }
    }

    /**
     * Enables or disables the submit button
     *
     * @param enabled boolean if true submit button is clickable else not
     */
    public final void setSubmitEnabled(Boolean enabled) {
        // With no button found, enabling and disabling are both ignored.
        if (submitButton == null) {
            // do nothing
        } else if (enabled) {
            // Enabled shows white text and disabled shows dark grey text, so the state can be seen
            // as well as felt.
            submitButton.setEnabled(true);
            submitButton.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }


    /**
     * Returns the description typed in the description editText in String format.
     *
     * @return description of the NewFeature defined by the user.
     */
    @Override
    public String getDescription() {
        // Empty string, never null, when the input is unbound or has no text.
        return descriptionInput != null ? descriptionInput.getText() == null ? "" : descriptionInput.getText().toString() : "";
    }

    /**
     * Returns the name typed in the name editText in String format.
     *
     * @return name of the user defined by the user.
     */
    @Override
    public String getName() {
        // Returns the raw text without trimming, or an empty string when the input or its text is
        // missing.
        return nameInput != null && nameInput.getText() != null ? nameInput.getText().toString() : "";
    }

    @Override
    public void setName(String name) {
        // Ignored before the input is bound; setting text here fires no watcher, because only the
        // title and email have watchers.
        if (nameInput != null) {
            nameInput.setText(name);
        }
    }

    /**
     * Returns the email typed in the email editText in String format.
     *
     * @return email of the NewFeature defined by the user.
     */
    @Override
    public String getEmail() {
        // Returns the raw text, unchecked; validateEmail is the path that checks the format.
        return emailInput != null && emailInput.getText() != null ? emailInput.getText().toString() : "";
    }

    @Override
    public void setEmail(String name) {
        // Setting text here fires the email watcher, which returns early while the presenter field
        // is still null.
        if (emailInput != null) {
            emailInput.setText(name);
        }
    }

    /**
     * Validates the title and return it if it's valid else return null.
     *
     * @return title of the NewFeature defined by the user.
     */
    @Override
    public String validateTitle() {
        // Null means invalid or not bound; when the inputs are unbound the method returns null
        // without showing any error.
        String title = null;

        // Title validation
        if (titleInput != null && titleUnderline != null) {
            // Blankness is judged on trimmed text, but the untrimmed text is returned: "  Idea "
            // passes and is returned as "  Idea ".
            if (titleInput.getText() != null && !titleInput.getText().toString().trim().isEmpty()) {
                setFieldError(false, titleLayout, titleUnderline, null);
                title = titleInput.getText().toString();
            } else {
                setFieldError(true, titleLayout, titleUnderline, getLocalizedString(R.string.feature_requests_new_err_msg_required));
                // Focus moves to the title so the user lands on the field that failed.
                titleInput.requestFocus();
            }
        }

        return title;
    }

    /**
     * Validates the email and return it if it's valid else return null.
     *
     * @return email of the NewFeature defined by the user.
     */
    @Override
    public String validateEmail() {
        // Null signals failure to the caller; when any of the three email views is unbound, null
        // comes back with no error shown.
        String email = null;


        if (emailInput != null && emailLayout != null && emailUnderline != null) {
            if (emailInput.getText() != null && !emailInput.getText().toString().trim().isEmpty()
                    && Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                // Clears any error set directly on the edit text in addition to the layout-level
                // error.
                emailInput.setError(null);
                setFieldError(false, emailLayout, emailUnderline, null);
                email = emailInput.getText().toString();
            } else {
                setFieldError(true, emailLayout, emailUnderline, getLocalizedString(R.string.feature_request_str_add_comment_valid_email));
                emailInput.requestFocus();
            }
        }
        return email;
    }

    /**
     * According to the user interaction this will either show an error message or hide it
     */
    private void setTitleTextWatcher() {
        // The listeners below capture these two local references and read them, not the fields,
        // when they fire.
        TextInputEditText title = titleInput;
        TextInputEditText email = emailInput;

        if (title != null) {
            // The boolean parameter is the new focus state: focused fields get a 2dp underline
            // coloured for error or primary, and unfocused ones get a 1dp underline in the theme
            // colour.
            title.setOnFocusChangeListener((view, v) -> {
                if (getContext() != null && titleUnderline != null && titleLayout != null) {
                    if (v) {
                        titleUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2);

                        if (titleLayout.isErrorEnabled()) {
                            FeatureRequestsViewUtils.setBoxColor(titleLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                            titleUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));


                        } else {
                            FeatureRequestsViewUtils.setBoxColor(titleLayout, SettingsManager.getInstance().getPrimaryColor());
                            titleUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());

                        }
                    } else {
                        FeatureRequestsViewUtils.setBoxColor(titleLayout, SettingsManager.getInstance().getPrimaryColor());
                        titleUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                        titleUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1);
                    }
                    // The underline height is changed by editing its LayoutParams directly, which
                    // takes effect only after a new layout pass.
                    titleUnderline.requestLayout();
                }
            });
            title.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (title != null) {
                        // A blank title (after trimming) marks the field as required and disables
                        // submit, whatever the email holds.
                        if (title.getText() != null && title.getText().toString().trim().isEmpty()) {
                            setFieldError(true, titleLayout, titleUnderline, getLocalizedString(R.string.feature_requests_new_err_msg_required));
                            setSubmitEnabled(false);
                        } else {
                            setFieldError(false, titleLayout, titleUnderline, getLocalizedString(R.string.feature_requests_new_err_msg_required));
                            if (FeatureRequestsSettings.getInstance().isFeatureRequestsEnabled() && FeatureRequestsSettings.getInstance().isVotingEnabled()) {
                                if (email != null) {
                                    if (email.getText() != null && !email.getText().toString().trim().isEmpty()
                                            && Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
                                        setSubmitEnabled(true);
                                    } else {
                                        setSubmitEnabled(false);
                                    }
                                }
                            } else {
                                setSubmitEnabled(true);
                            }
                        }
                    }
                    titleInput = title;
                }
            });
        }
        // Description has no error check, so it only switches underline height and colour on
        // focus; the error colour is used only if its layout already shows an error.
        if (descriptionInput != null) {
            descriptionInput.setOnFocusChangeListener((view, v) -> {
                if (getContext() != null && descriptionUnderline != null) {
                    if (v) {
                        descriptionUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2);
                        if (descriptionLayout != null && descriptionLayout.isErrorEnabled()) {
                            FeatureRequestsViewUtils.setBoxColor(descriptionLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                            descriptionUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));


                        } else {
                            FeatureRequestsViewUtils.setBoxColor(descriptionLayout, SettingsManager.getInstance().getPrimaryColor());
                            descriptionUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
                        }
                    } else {
                        FeatureRequestsViewUtils.setBoxColor(descriptionLayout, SettingsManager.getInstance().getPrimaryColor());
                        descriptionUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1);
                        descriptionUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    }
                    descriptionUnderline.requestLayout();
                }
            });
        }
        // Name is never validated here, so focus only toggles between a primary 2dp underline and
        // a themed 1dp underline.
        if (nameInput != null) {
            nameInput.setOnFocusChangeListener((view, v) -> {
                if (getContext() == null) {
                    // the fragment is in an invalid state
                    return;
                }
                if (nameUnderline != null) {
                    if (v) {
                        nameUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2);
                        nameUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());

                    } else {
                        nameUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1);
                        nameUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    }
                    nameUnderline.requestLayout();
                }
            });
        }

        if (email != null) {

            email.setOnFocusChangeListener((view, v) -> {
                if (getContext() != null && emailUnderline != null) {
                    if (v) {
                        emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2);

                        // The email's error mode is copied onto the name layout's error flag on
                        // each focus gain.
                        if (emailLayout != null && emailLayout.isErrorEnabled()) {
                            if (nameLayout != null) {
                                nameLayout.setErrorEnabled(true);
                            }
                            FeatureRequestsViewUtils.setBoxColor(emailLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                            emailUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));

                        } else {
                            if (nameLayout != null) {
                                nameLayout.setErrorEnabled(false);
                            }
                            FeatureRequestsViewUtils.setBoxColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());
                            emailUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());

                        }
                    } else {
                        FeatureRequestsViewUtils.setBoxColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());
                        emailUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                        emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1);


                    }
                    emailUnderline.requestLayout();
                }
            });
            email.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Watcher events before the presenter is stored, such as initialize filling
                    // the email, are ignored.
                    if(presenter == null) return;
                    // Validation runs only when both settings are enabled and the text differs
                    // from the presenter's email, so showing the stored email does not flag it.
                    if (FeatureRequestsSettings.getInstance().isFeatureRequestsEnabled()
                            && FeatureRequestsSettings.getInstance().isVotingEnabled()
                            && !s.toString().equals(((NewFeaturePresenter) presenter).getEmail())) {
                        // A valid email enables submit only if the title is also non-blank; a
                        // valid email with a blank title leaves the button as it was. An invalid
                        // email always disables it and shows the error.
                        if (validateEmail() != null) {
                            if (title != null && title.getText() != null && !title.getText().toString().trim().isEmpty()) {
                                setSubmitEnabled(true);
                            }
                        } else {
                            setSubmitEnabled(false);
                        }
                    }

                    if (bottomHint != null) {
                        // The hint is hidden for any non-empty text, whitespace included, and
                        // shown only when the field is empty.
                        if (!TextUtils.isEmpty(s.toString())) {
                            bottomHint.setVisibility(View.GONE);
                        } else {
                            bottomHint.setVisibility(View.VISIBLE);
                        }
                    }

                    emailInput = email;
                }
            });
        }
    }


    @Override
    public void hideInputUnderlines() {
        // Hides the whole email entry along with the hint that sits under it.
        if (emailLayout != null) {
            emailLayout.setVisibility(View.GONE);
        }
        if (bottomHint != null) {
            bottomHint.setVisibility(View.GONE);
        }
        if (emailUnderline != null) {
            emailUnderline.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBottomViews() {
        // Removes the name entry and its underline from the form.
        if (nameLayout != null) {
            nameLayout.setVisibility(View.GONE);
        }
        if (nameUnderline != null) {
            nameUnderline.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        rootLayout = view.findViewById(R.id.relativeLayout_new_feature);
        // Inset padding is applied only above API level 34, and only when the root layout exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE && rootLayout != null) {
            ViewExtensionsKt.applyInsetsPadding(rootLayout, true, false, true, true);
        }
        titleLayout = view.findViewById(R.id.input_layout_title);
        if (titleLayout != null) {
            // The asterisk marks the title as required, matching the check in validateTitle.
            titleLayout.setHint(getLocalizedString(R.string.feature_requests_new_title) + "*");
        }

        descriptionLayout = view.findViewById(R.id.input_layout_description);
        nameLayout = view.findViewById(R.id.name_text_input_layout);

        emailLayout = view.findViewById(R.id.email_text_input_layout);

        if (emailLayout != null) {
            // Email starts marked as required; setEmailRequired can remove the asterisk later.
            emailLayout.setHint(getLocalizedString(R.string.ib_email_label) + "*");
        }

        titleInput = view.findViewById(R.id.input_title);
        descriptionInput = view.findViewById(R.id.input_description);
        nameInput = view.findViewById(R.id.input_name);
        emailInput = view.findViewById(R.id.input_email);

        titleUnderline = view.findViewById(R.id.title_underline);
        descriptionUnderline = view.findViewById(R.id.description_underline);
        nameUnderline = view.findViewById(R.id.name_underline);
        emailUnderline = view.findViewById(R.id.email_underline);


        bottomHint = view.findViewById(R.id.txtBottomHint);

        // Every box starts in the configured primary colour before any focus or error changes it.
        FeatureRequestsViewUtils.setBoxColor(titleLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestsViewUtils.setBoxColor(descriptionLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestsViewUtils.setBoxColor(nameLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestsViewUtils.setBoxColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());

        NewFeaturePresenter presenter = new NewFeaturePresenter(this);
        // Listeners are attached after all views are bound, because they read the layout and
        // underline fields when they fire.
        setTitleTextWatcher();

        // The pending view is hidden only on a fresh start, and posted so it runs after the view
        // is attached.
        if (savedInstanceState == null && pendingView != null) {
            pendingView.post(() -> pendingView.setVisibility(View.GONE));
        }

        submitButton = (TextView) getButton(R.string.feature_requests_new_positive_button);
        // Submit starts disabled until the title watcher, or the email watcher, enables it.
        setSubmitEnabled(false);
        // initialize runs before the presenter is stored, so text it sets on the inputs does not
        // trigger email validation or submit-button changes.
        presenter.initialize();
        this.presenter = presenter;
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onStop() {
        // Hides the soft keyboard whenever the screen stops while still attached, so it does not
        // linger over the next screen.
        super.onStop();
        if (getActivity() != null) {
            KeyboardUtils.hide(getActivity());
        }
    }

    @Override
    public void openFeatureDetailScreen() {
        // Assumes the host is a FeaturesRequestActivity; any other host would fail the cast.
        if (getActivity() != null)
            ((FeaturesRequestActivity) getActivity()).openFeatureDetailScreen();
    }

    @Override
    public void openFeatureListScreen() {
        // Does nothing when detached; otherwise the host activity switches to the list screen.
        if (getActivity() != null)
            ((FeaturesRequestActivity) getActivity()).openFeatureListScreen();
    }

    @Override
    public void openHomeScreen() {
        // Does nothing when detached; otherwise the host activity switches to the home screen.
        if (getActivity() != null)
            ((FeaturesRequestActivity) getActivity()).openHomeScreen();
    }

    @Override
    public void setEmailRequired(boolean required) {
        // Changes only the hint's asterisk; required or not, the watchers still check the email
        // whenever the feature-request and voting settings are both enabled.
        if(emailLayout == null) return;
        if(required) {
            emailLayout.setHint(getLocalizedString(R.string.ib_email_label) + "*");
        } else {
            emailLayout.setHint(getLocalizedString(R.string.ib_email_label));
        }
    }
}
