/*
 * Keeps the password screen's Next button enabled only while the typed password has at least six
 * characters, and turns Next, back and forgot taps into events posted on the bus. setType chooses
 * sign-in or sign-up mode, and that choice travels in each PasswordNextEvent.
 */
package com.jalmevel.android.ui.account.password;

import com.squareup.otto.Bus;
import com.jalmevel.android.events.signup.BackClickEvent;
import com.jalmevel.android.events.signup.ForgotPasswordEvent;
import com.jalmevel.android.events.signup.PasswordNextEvent;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.StringUtils;

public class SignPasswordPresenter extends Presenter<SignPasswordView> {

    private static final int MINIMUM_PASSWORD_LENGTH = 6;

    private boolean isNextAllowed = false;
    private boolean isSignIn = false;

    private Bus bus;

    public SignPasswordPresenter(Bus bus) {
        this.bus = bus;
    }

    public void afterPasswordChanged(String s) {
        // Example: "abc12" has length 5, so Next is disabled, while "abc123" has length 6 and
        // enables it.
        isNextAllowed = !StringUtils.isEmpty(s) && (s.length() >= MINIMUM_PASSWORD_LENGTH);
        view().setNextEnabled(isNextAllowed);
    }

    public void onNextClick(String password) {
        // Checks the flag from the last text change again, so a keyboard action with a short
        // password posts nothing.
        if (isNextAllowed) {
            bus.post(new PasswordNextEvent(password, isSignIn));
        }
    }

    public void setType(int type) {
        // A type that matches neither constant leaves the mode and the UI as they were, which by
        // default is sign-up mode.
        if (SignPasswordScreen.TYPE_SIGN_IN == type) {
            isSignIn = true;
            view().setSignInUi();
        }

        if (SignPasswordScreen.TYPE_SIGN_UP == type) {
            isSignIn = false;
            view().setSignUpUi();
        }
    }

    public void onBack() {
        bus.post(new BackClickEvent());
    }

    public void onForgot() {
        bus.post(new ForgotPasswordEvent());
    }

    public void clearPassword() {
        view().setPasswordEmpty();
    }
}
