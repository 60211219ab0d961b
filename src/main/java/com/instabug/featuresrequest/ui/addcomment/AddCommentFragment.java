/*
 * Shows a form for adding a comment to the feature whose id arrives in the arguments, and acts as
 * the view for AddCommentPresenter. onCreate builds the presenter and reads featureId before
 * initViews runs, because initViews calls the presenter directly. initViews binds the views and
 * attaches focus listeners that restyle the underlines. It also attaches text watchers that enable
 * the post button only when the comment is non-blank and, if email is required, the email matches
 * the address pattern. Toolbar clicks go through the presenter back to postComment or closeScreen,
 * and the presenter reports progress, prefill values and the result through the view methods.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureRequest2;
import com.instabug.featuresrequest.settings.FeatureRequestsSettings;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.FeatureRequestBaseFragment;
import com.instabug.featuresrequest.ui.custom.FeatureRequestsButton;
import com.instabug.featuresrequest.utils.FeatureRequestsViewUtils;
import com.instabug.featuresrequest.utils.ViewExtensionsKt;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.SimpleTextWatcher;
import com.instabug.library.view.IBGProgressDialog;
import com.instabug.library.view.ViewUtils;

public class AddCommentFragment extends FeatureRequestBaseFragment implements AddCommentView {
    public TextInputLayout commentLayout;
    public TextInputLayout nameLayout;
    public TextView postButton;
    public TextInputLayout emailLayout;
    public TextInputEditText nameEditText;
    public TextInputEditText emailEditText;
    public TextInputEditText commentEditText;
    public AddCommentPresenter presenter;
    /**
     * Read from the arguments in onCreate; stays 0 when the fragment was created without
     * arguments.
     */
    public long featureId;
    /**
     * Created on the first showProgress call and reused afterwards, so the dialog keeps the color
     * and message it was built with.
     */
    public IBGProgressDialog progressDialog;
    public View commentUnderline;
    public View emailUnderline;
    public View nameUnderline;
    public TextView emailDisclaimer;

    /**
     * The id is stored under the key "featureId", which onCreate reads back. Fragment arguments
     * survive recreation, so the id is not lost on rotation.
     */
    public static AddCommentFragment newInstance(long featureId) {
        AddCommentFragment addFeature = new AddCommentFragment();
        Bundle args = new Bundle();
        args.putLong("featureId", featureId);
        addFeature.setArguments(args);
        return addFeature;
    }

    @Override
    public void addPostCommentAction() {
        // A text action with no icon (-1). initViews looks this action up by the same string
        // resource to get postButton, so the two resource ids must stay in sync.
        actionItems.add(new FeatureRequestsButton(-1, R.string.feature_request_str_post_comment, new PostClickListener(this), FeatureRequestsButton.ButtonType.TEXT));
    }

    @Override
    public void postComment() {
        // Runs from the post action through presenter.onPostClicked. It validates the comment
        // first, then the email when required, and only then builds the request. Any failed check
        // returns without submitting.
        if(getContext() == null) return;

        String error = "";
        // validate text is not empty
        if (commentEditText == null || commentUnderline == null) {
            return;
        }
        // TextUtils.isEmpty rejects only zero-length text. A comment made of spaces is handled by
        // the comment watcher, which disables the post button when the trimmed text is empty.
        if (commentEditText.getText() != null && TextUtils.isEmpty(commentEditText.getText().toString())) {
            error = getLocalizedString(R.string.feature_request_str_add_comment_comment_empty);
            setFieldError(true, commentLayout, commentUnderline, error);
            if (commentLayout != null)
                commentLayout.requestFocus();
            commentUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            return;
        } else {
            setFieldError(false, commentLayout, commentUnderline, null);
        }
        // validate Email
        this.commentUnderline = commentUnderline;
        // Email is validated only when the presenter requires it, which means comments and voting
        // are both enabled. Otherwise the email field's text, possibly empty, is sent unchecked.
        // validateEmail also shows the field error and moves focus there.
        if (!presenter.isEmailRequired() || validateEmail()) {
            if (commentEditText == null || nameEditText == null || emailEditText == null
                    || commentEditText.getText() == null || nameEditText.getText() == null
                    || emailEditText.getText() == null) {
                return;
            }

            // The presenter may also store the name and email before sending this request to the
            // repository.
            FeatureRequest2 featureRequest = new FeatureRequest2(featureId, commentEditText.getText().toString(),
                    nameEditText.getText().toString(),
                    emailEditText.getText().toString());
            presenter.submitComment(featureRequest);
        }
    }

    @Override
    public void showProgress() {
        // The dialog is reused if it already exists. It is only built when an activity is
        // attached, because the builder needs it as context.
        if (progressDialog != null) {
            if (!progressDialog.isShowing())
                progressDialog.show();
        } else {
            if (getActivity() == null) return;
            progressDialog = new IBGProgressDialog.Builder()
                    .setProgressColor(SettingsManager.getInstance().getPrimaryColor())
                    .setMessage(getLocalizedString(R.string.feature_request_str_adding_your_comment))
                    .build(getActivity());
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void closeScreen() {
        if (getActivity() == null) return;
        // Leaves the screen through the activity's back handling; the close toolbar item reaches
        // this via presenter.onBackClicked.
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    public String getTitle() {
        return getLocalizedString(R.string.feature_request_comments);
    }

    @Override
    public FeatureRequestsButton createCloseItem() {
        return new FeatureRequestsButton(R.drawable.ibg_core_ic_close, R.string.close, new BackClickListener(this), FeatureRequestsButton.ButtonType.ICON);
    }

    /**
     * Validates the entered email address
     *
     * @return true for valid email, false otherwise
     */
    public final boolean validateEmail() {
        if (emailLayout == null || emailUnderline == null) {
            return false;
        }
        if (emailEditText == null || emailEditText.getText() == null) {
            return false;
        }
        if (TextUtils.isEmpty(emailEditText.getText().toString())
                || !Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
            setFieldError(true, emailLayout, emailUnderline, getLocalizedString(R.string.feature_request_str_add_comment_valid_email));
            emailEditText.requestFocus();
            return false;
        } else {
            setFieldError(false, emailLayout, emailUnderline, null);
            return true;
        }
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        commentLayout = view.findViewById(R.id.feature_request_comment_text_input_layout);
        nameLayout = view.findViewById(R.id.feature_request_name_text_input_layout);
        emailLayout = view.findViewById(R.id.feature_request_email_text_input_layout);
        commentEditText = view.findViewById(R.id.feature_request_comment_edittext_layout);
        // The trailing asterisk marks the comment as a required field.
        if (commentLayout != null)
            commentLayout.setHint(getLocalizedString(R.string.add_feature) + "*");
        nameEditText = view.findViewById(R.id.feature_request_name_edittext_layout);
        emailEditText = view.findViewById(R.id.feature_request_email_edittext_layout);
        commentUnderline = view.findViewById(R.id.feature_requests_comment_text_underline);
        nameUnderline = view.findViewById(R.id.feature_requests_name_text_underline);
        emailUnderline = view.findViewById(R.id.feature_requests_email_text_underline);
        emailDisclaimer = view.findViewById(R.id.feature_request_email_disclaimer);

        // Only on API level 35 and above does the root layout get padding from the window insets.
        if(Build.VERSION.SDK_INT > 34) {
            RelativeLayout rootView = findViewById(R.id.ib_fr_comment_fragment_main_layout);
            if(rootView != null) {
                ViewExtensionsKt.applyInsetsPadding(rootView, true, false, true, true);
            }
        }

        // All three layouts start tinted with the configured primary color; the error color
        // replaces it only through setFieldError or the focus listeners.
        FeatureRequestsViewUtils.setTextInputLayoutColor(commentLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestsViewUtils.setTextInputLayoutColor(nameLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestsViewUtils.setTextInputLayoutColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());

        if (commentEditText != null) {
            // When focused, the underline grows to 2dp and is colored red if the layout is in
            // error, otherwise primary. When unfocused, it returns to 1dp in the theme's underline
            // color. requestLayout is needed because changing LayoutParams.height alone does not
            // trigger a new layout pass.
            commentEditText.setOnFocusChangeListener((v, hasFocus) -> {
                if (getContext() == null || commentUnderline == null) {
                    return;
                }
                if (hasFocus) {
                    commentUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2F);
                    if (commentLayout != null && commentLayout.isErrorEnabled()) {
                        FeatureRequestsViewUtils.setTextInputLayoutColor(commentLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                        commentUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    } else {
                        FeatureRequestsViewUtils.setTextInputLayoutColor(commentLayout, SettingsManager.getInstance().getPrimaryColor());
                        commentUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
                    }
                } else {
                    FeatureRequestsViewUtils.setTextInputLayoutColor(commentLayout, SettingsManager.getInstance().getPrimaryColor());
                    commentUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    commentUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1F);
                }
                commentUnderline.requestLayout();
                commentUnderline = commentUnderline;
                commentLayout = commentLayout;
            });

            // This listener and everything nested below it are attached only when the comment
            // field exists. The email listeners also need the name field, so a layout without one
            // of these fields gets none of the later listeners.
            if (nameEditText != null) {
                nameEditText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (getContext() == null || nameUnderline == null) {
                        return;
                    }
                    if (hasFocus) {
                        nameUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2F);
                        nameUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
                    } else {
                        nameUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                        nameUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1F);
                    }
                    nameUnderline.requestLayout();
                    nameUnderline = nameUnderline;
                });

                if (emailEditText != null) {
                    // Same underline behavior as the comment field. In addition, on focus the name
                    // layout's error-enabled flag is set to match the email layout's error state.
                    emailEditText.setOnFocusChangeListener((v, hasFocus) -> {
                        if (getContext() == null || emailUnderline == null) {
                            return;
                        }

                        if (emailLayout == null || nameLayout == null) {
                            return;
                        }
                        if (hasFocus) {
                            emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2F);
                            if (emailLayout.isErrorEnabled()) {
                                nameLayout.setErrorEnabled(true);
                                FeatureRequestsViewUtils.setTextInputLayoutColor(emailLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                                emailUnderline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                            } else {
                                nameLayout.setErrorEnabled(false);
                                FeatureRequestsViewUtils.setTextInputLayoutColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());
                                emailUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
                            }
                        } else {
                            if (emailLayout != null)
                                FeatureRequestsViewUtils.setTextInputLayoutColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());
                            emailUnderline.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            emailUnderline.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1F);
                        }
                        emailUnderline.requestLayout();
                        emailUnderline = emailUnderline;
                    });
                    emailEditText.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable editable) {
                            if (presenter == null) return;

                            if (presenter.isEmailRequired() && !editable.toString().equals(presenter.getCurrentEmail())) {
                                final boolean isEmailValid = validateEmail();
                                if (isEmailValid) {
                                    if (commentEditText != null && commentEditText.getText() != null && !commentEditText.getText().toString().trim().isEmpty()) {
                                        setPostButtonEnabled(true);
                                    }
                                } else {
                                    setPostButtonEnabled(false);
                                }
                            }

                            if (emailDisclaimer == null) return;

                            // The disclaimer is visible only while the email field is empty.
                            if (!TextUtils.isEmpty(editable.toString()))
                                emailDisclaimer.setVisibility(View.GONE);
                            else
                                emailDisclaimer.setVisibility(View.VISIBLE);
                        }
                    });

                    // A blank trimmed comment shows the comment error and disables posting.
                    // Otherwise the error is cleared, and posting is enabled unless email is
                    // required and invalid. The message passed in the clearing call is ignored by
                    // setFieldError.
                    commentEditText.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        @MainThread
                        public void afterTextChanged(Editable editable) {
                            super.afterTextChanged(editable);
                            if (commentUnderline == null) {
                                return;
                            }

                            if (emailEditText != null)
                                emailEditText = emailEditText;
                            if (commentLayout != null)
                                commentLayout = commentLayout;

                            if (commentEditText.getText() != null && commentEditText.getText().toString().trim().isEmpty()) {
                                setFieldError(true, commentLayout, commentUnderline, getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                                setPostButtonEnabled(false);
                            } else {
                                setFieldError(false, commentLayout, commentUnderline, getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));

                                if (emailEditText != null && presenter.isEmailRequired()) {
                                    Editable editable1 = emailEditText.getText();
                                    // Repeats the pattern check without calling validateEmail, so
                                    // typing a comment never puts an error or focus onto the email
                                    // field.
                                    final boolean isEmailValid = editable1 != null
                                            && !editable1.toString().trim().isEmpty()
                                            && Patterns.EMAIL_ADDRESS.matcher(editable1.toString()).matches();
                                    setPostButtonEnabled(isEmailValid);
                                } else {
                                    setPostButtonEnabled(true);
                                }
                            }
                        }
                    });
                }
            }
        }

        // With voting on, the name and email are prefilled asynchronously. With voting off, both
        // fields are hidden, and isEmailRequired is then false because it needs voting.
        if (FeatureRequestsSettings.getInstance().isVotingEnabled()) {
            presenter.fetchUserInfo();
        } else {
            if (emailLayout != null) emailLayout.setVisibility(View.GONE);
            if (emailUnderline != null) emailUnderline.setVisibility(View.GONE);
            if (emailDisclaimer != null) emailDisclaimer.setVisibility(View.GONE);
            if (nameLayout != null) nameLayout.setVisibility(View.GONE);
            if (nameUnderline != null) nameUnderline.setVisibility(View.GONE);
        }

        // The email hint asterisk follows the comments setting alone, through the presenter.
        presenter.applyEmailRequirement();
        postButton = findActionView(R.string.feature_request_str_post_comment);
        // The post button starts disabled and is enabled only by the text watchers. If the action
        // view is not found, postButton stays null and every enable call does nothing.
        setPostButtonEnabled(false);
    }

    @MainThread
    public final void setPostButtonEnabled(Boolean isComment) {
        if (postButton != null) {
            if (isComment) {
                postButton.setEnabled(true);
                postButton.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                postButton.setEnabled(false);
                postButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        }
    }

    @Override
    public void setName(String name) {
        if (nameEditText != null) {
            nameEditText.setText(name);
        }
    }

    @Override
    public String getEmail() {
        // Returns an empty string rather than null when the field or its text is missing; the
        // presenter stores this value when voting is on.
        if (this.emailEditText == null || this.emailEditText.getText() == null) {
            return "";
        } else {
            return this.emailEditText.getText().toString();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so it exists before initViews and the click listeners use it. Its constructor
        // casts the view context to Fragment and only creates the repository when that fragment
        // already has a context.
        presenter = new AddCommentPresenter(this);

        if (getArguments() != null) {
            featureId = getArguments().getLong("featureId");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() == null) {
            return;
        }
        // Hides the soft keyboard whenever the screen stops, for example when it closes after
        // posting.
        KeyboardUtils.hide(getActivity());

    }

    @Override
    public void showAddCommentError() {
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), R.string.feature_request_str_add_comment_error, Toast.LENGTH_LONG).show();

    }

    @Override
    public String getName() {
        if (this.nameEditText == null || this.nameEditText.getText() == null) {
            return "";
        } else {
            return this.nameEditText.getText().toString();
        }
    }

    @Override
    public void onAddCommentSuccess() {
        if (getActivity() == null) return;

        // Only a FeaturesRequestActivity host is notified and the screen closed. Under any other
        // activity, nothing happens after hiding the progress dialog.
        if (getActivity() instanceof FeaturesRequestActivity) {
            ((FeaturesRequestActivity) getActivity()).notifyCommentAdded();
            getActivity().onBackPressed();
        }
    }

    @Override
    public void setEmail(String email) {
        if (emailEditText != null) {
            emailEditText.setText(email);
        }
    }

    @Override
    public void setEmailRequired(boolean isRequired) {
        if (emailLayout == null) return;

        // The asterisk is added only when required; otherwise the plain label is restored, so
        // repeated calls switch cleanly between the two.
        if (isRequired)
            emailLayout.setHint(getLocalizedString(R.string.ib_email_label) + "*");
        else
            emailLayout.setHint(getLocalizedString(R.string.ib_email_label));

    }

    /**
     * An error state enables the layout error, sets the message, and tints the layout and
     * underline red. A cleared state restores the primary tint and removes the message, colors the
     * underline primary only if the field has focus, and then disables the error. A null layout is
     * ignored, but textUnderLine must be non-null whenever the layout is not.
     */
    public final void setFieldError(boolean isError, TextInputLayout textInputLayout, View textUnderLine, String errorMessage) {
        if (getContext() == null) {
            return;
        }

        if (textInputLayout == null) return;

        if (isError) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(errorMessage);
            FeatureRequestsViewUtils.setTextInputLayoutColor(textInputLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            textUnderLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
        } else {
            FeatureRequestsViewUtils.setTextInputLayoutColor(textInputLayout, SettingsManager.getInstance().getPrimaryColor());
            textInputLayout.setError(null);
            if (textInputLayout.getEditText() != null && textInputLayout.getEditText().isFocused()) {
                textUnderLine.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            } else {
                textUnderLine.setBackgroundColor(AttrResolver.getColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            }
            textInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Holds its fragment and routes the close item through presenter.onBackClicked, which comes
     * back to closeScreen; the presenter must already exist from onCreate.
     */
    public static final class BackClickListener implements FeatureRequestsButton.OnButtonClickListener {
        public final AddCommentFragment fragment;

        public BackClickListener(AddCommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onButtonClicked() {
            fragment.presenter.onBackClicked();
        }
    }

    /**
     * Routes the post action through presenter.onPostClicked, which calls back into the fragment's
     * postComment.
     */
    public static final class PostClickListener implements FeatureRequestsButton.OnButtonClickListener {
        public final AddCommentFragment fragment;

        public PostClickListener(AddCommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onButtonClicked() {
            fragment.presenter.onPostClicked();
        }
    }

}
