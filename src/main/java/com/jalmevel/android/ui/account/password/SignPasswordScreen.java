/*
 * Custom LinearLayout for the password step of sign-in and sign-up, acting as the SignPasswordView
 * of a SignPasswordPresenter. Construction inflates the layout and binds the views, creates the
 * presenter on the application bus, sets the toolbar back action and installs a filter that
 * rejects space characters. Text changes, keyboard actions and taps go to the presenter, which
 * calls back into the setters here. setViewType selects the mode and title, and unbind clears the
 * password and detaches the presenter.
 */
package com.jalmevel.android.ui.account.password;

import android.content.Context;
import android.support.annotation.IntRange;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.squareup.otto.Bus;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.views.TNEditText;
import com.jalmevel.android.views.Toolbar;

public class SignPasswordScreen extends LinearLayout implements SignPasswordView {

    /**
     * These values are passed to setViewType and compared by the presenter in setType.
     */
    public static final int TYPE_SIGN_IN = 0;
    public static final int TYPE_SIGN_UP = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sign_password_next) TextView next;
    @BindView(R.id.sign_password) TNEditText password;
    @BindView(R.id.sign_password_forgotten) TextView forgot;
    SignPasswordPresenter presenter;

    public SignPasswordScreen(Context context) {
        super(context);
        init();
    }

    public SignPasswordScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignPasswordScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setViewType(@IntRange(from = TYPE_SIGN_IN, to = TYPE_SIGN_UP) int type) {
        presenter.setType(type);
    }

    /**
     * Order matters: initLayout binds the toolbar and password fields that initToolbar and
     * initInputFilter use, and the presenter is created before anything forwards to it.
     */
    private void init() {
        initLayout();
        initPresenter();
        initToolbar();
        initInputFilter();
    }

    private void initPresenter() {
        Bus bus = ApplicationController.getBus();
        presenter = new SignPasswordPresenter(bus);
        presenter.bindView(this);
    }

    private void initToolbar() {
        toolbar.setBackListener(() -> {presenter.onBack();});
    }

    private void initInputFilter() {
        InputFilter filter = new InputFilter() {
            // Returning an empty string drops the whole insertion if any of its characters is a
            // space character, and returning null accepts it unchanged, so pasting "ab c" inserts
            // nothing.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isSpaceChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };

        // setFilters replaces any filters the field already had.
        password.setFilters(new InputFilter[]{filter});
    }

    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_sign_password, this, true);
        ButterKnife.bind(this, view);
    }

    @OnTextChanged(value = R.id.sign_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPasswordChanged(Editable s) {
        presenter.afterPasswordChanged(s.toString());
    }

    @OnEditorAction(R.id.sign_password) boolean onPasswordAction(int action) {
        // The keyboard's Next and Done actions both act like a tap on the Next button.
        if (action == EditorInfo.IME_ACTION_NEXT || action == EditorInfo.IME_ACTION_DONE) {
            onNextClick();
        }

        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false;
    }

    @OnClick(R.id.sign_password_next) void onNextClick() {
        String password = this.password.getText().toString();
        presenter.onNextClick(password);
    }

    @OnClick(R.id.sign_password_forgotten) void onForgotClick() {
        presenter.onForgot();
    }

    @Override
    public void setNextEnabled(boolean isEnabled) {
        next.setEnabled(isEnabled);
    }

    @Override
    public void setSignInUi() {
        forgot.setVisibility(VISIBLE);
        toolbar.setTitle(R.string.sign_in_action_bar_name);
    }

    @Override
    public void setSignUpUi() {
        forgot.setVisibility(GONE);
        toolbar.setTitle(R.string.sign_up_action_bar_name);
    }

    @Override
    public void setPasswordEmpty() {
        password.setText("");
    }

    /**
     * Gives the password field focus and opens the soft keyboard on it.
     */
    public void focus() {
        password.requestFocus();
        KeyboardUtils.showKeyboard(getContext(), password);
    }

    public void unbind() {
        // The password is cleared before the presenter is unbound, because clearing goes through
        // the presenter back to this view.
        presenter.clearPassword();
        presenter.unbindView(this);
    }

    public void clearPassword() {
        presenter.clearPassword();
    }
}
