/*
 * A LinearLayout sign-in screen where the user types an email. init inflates and binds the layout,
 * titles the toolbar and creates a SignInEmailPresenter bound to this view. Each edit goes to
 * emailChanged, which toggles the next button. A tap on next, or a NEXT, GO or DONE key action,
 * hands the current text to the presenter, and the Facebook and back taps become bus events.
 */
package com.jalmevel.android.ui.account.email;

import android.content.Context;
import android.text.Editable;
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

public class SignInEmailScreen extends LinearLayout implements SignInEmailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sign_in_email)
    TNEditText email;

    @BindView(R.id.sign_in_next)
    TextView next;

    private SignInEmailPresenter presenter;

    public SignInEmailScreen(Context context) {
        super(context);
        init();
    }

    public SignInEmailScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignInEmailScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * There is no isInEditMode guard here, so the toolbar and presenter setup also run in the
     * layout editor.
     */
    private void init() {
        initLayout();
        initToolbar();
        initPresenter();
    }

    private void initPresenter() {
        Bus bus = ApplicationController.getBus();
        presenter = new SignInEmailPresenter(bus);
        // init is not called on this presenter, so the next button keeps its layout state until
        // the first edit reaches emailChanged.
        presenter.bindView(this);
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.sign_in_action_bar_name);
        toolbar.setBackListener(() -> presenter.onBack());
    }

    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_sign_email, this, true);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.sign_in_next)
    void onNextClick() {
        // The text goes to onNext, which ignores it unless the last edit made isNextAllowed true.
        String email = this.email.getText().toString();
        presenter.onNext(email);
    }

    @OnClick(R.id.sign_in_facebook)
    void onFacebookClick() {
        presenter.onFacebook();
    }

    @OnTextChanged(value = R.id.sign_in_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterEmailChanged(Editable s) {
        presenter.emailChanged(s.toString());
    }

    @OnEditorAction(R.id.sign_in_email)
    boolean onEmailDone(int actionId) {
        // Only these three keyboard actions are handled; any other action, such as
        // IME_ACTION_SEARCH, returns false so the TextView applies its default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            // Here the current text is validated again rather than relying on the flag, so an
            // invalid address triggers EmailNotValidEvent.
            presenter.onEmailDone(email.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void setNextButtonEnabled(boolean enabled) {
        next.setEnabled(enabled);
    }

    public void focus() {
        // Focuses the email field and then raises the soft keyboard for it.
        email.requestFocus();
        KeyboardUtils.showKeyboard(this.getContext(), email);
    }

    public void unbind() {
        // Only detaches the presenter; this screen has no repository state to clear.
        presenter.unbindView(this);
    }
}
