/*
 * Custom LinearLayout that inflates the name and email sign-up form, binds its widgets, and owns a
 * SignUpNameEmailPresenter built from the application bus. Text changes in the three fields go to
 * the presenter's validators, and the presenter calls back through setNextButtonEnabled. The next
 * button, or the email field's keyboard action, sends the current texts to presenter.onNext. Every
 * constructor runs the same init sequence, and unbind detaches the presenter from this view.
 */
package com.jalmevel.android.ui.account.name_email;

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

public class SignUpNameEmailScreen extends LinearLayout implements SignUpNameEmailView {

    @BindView(R.id.sign_up_first_name) TNEditText firstName;
    @BindView(R.id.sign_up_last_name) TNEditText lastName;
    @BindView(R.id.sign_up_email) TNEditText email;
    @BindView(R.id.sign_up_next) TextView next;

    @BindView(R.id.toolbar) Toolbar toolbar;

    private SignUpNameEmailPresenter presenter;

    public SignUpNameEmailScreen(Context context) {
        super(context);
        init();
    }

    public SignUpNameEmailScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignUpNameEmailScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void focus(){
        firstName.requestFocus();
        KeyboardUtils.showKeyboard(getContext(),firstName);
    }

    /**
     * Order matters: initToolbar needs the toolbar field that binding sets in initLayout, and the
     * presenter is created last.
     */
    private void init(){
        initLayout();
        initToolbar();
        initPresenter();
    }

    private void initPresenter(){
        Bus bus = ApplicationController.getBus();
        presenter = new SignUpNameEmailPresenter(bus);
        // The view is bound before presenter.init because the seeded subjects make the presenter
        // call setNextButtonEnabled(false) as soon as it subscribes.
        presenter.bindView(this);
        presenter.init();
    }

    private void initLayout(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_sign_name_email,this, true);
        ButterKnife.bind(this,view);
    }

    private void initToolbar() {
        // The lambda reads presenter when the back button fires, not when the listener is set, so
        // creating the presenter after this line works.
        toolbar.setBackListener(() -> presenter.onBack());
    }

    @OnClick(R.id.sign_up_next)
    void onNextClick() {
        // Texts are read at click time and passed as they are; the presenter ignores the call
        // unless all three fields last validated.
        String first = firstName.getText().toString();
        String last = lastName.getText().toString();
        String email = this.email.getText().toString();
        presenter.onNext(first,last,email);
    }

    @OnTextChanged(value = R.id.sign_up_first_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterFirstNameChanged(Editable text) {
        presenter.firstNameChanged(text.toString());
    }

    @OnTextChanged(value = R.id.sign_up_last_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterLastNameChanged(Editable text) {
        presenter.lastNameChanged(text.toString());
    }

    @OnTextChanged(value = R.id.sign_up_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterEmailChanged(Editable text) {
        presenter.emailChanged(text.toString());
    }

    /**
     * Next or Done on the keyboard moves focus to the last name field; returning false leaves the
     * event unhandled, so the system's default handling still applies.
     */
    @OnEditorAction(R.id.sign_up_first_name)
    boolean onFirstNameAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE) {
            lastName.requestFocus();
        }
        return false;
    }

    /**
     * Same as the first name handler, but moves focus on to the email field.
     */
    @OnEditorAction(R.id.sign_up_last_name)
    boolean onLastNameAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE) {
            email.requestFocus();
        }
        return false;
    }

    /**
     * On the last field, Next or Done submits the form like the button does, and returning true
     * marks every editor action here as handled.
     */
    @OnEditorAction(R.id.sign_up_email)
    boolean onEmailAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE) {
            onNextClick();
        }
        return true;
    }



    @Override
    public void setNextButtonEnabled(boolean enabled) {
        next.setEnabled(enabled);
    }

    public void unbind(){
        presenter.unbindView(this);
    }
}
