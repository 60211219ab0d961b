/*
 * Validates the typed email and posts sign-in navigation events on the Otto bus. emailChanged runs
 * on every edit, recomputes isNextAllowed and enables or disables the view's next button. onNext
 * posts EmailNextEvent only while that flag is set. onEmailDone validates the given text itself
 * and posts EmailNotValidEvent when it fails.
 */
package com.jalmevel.android.ui.account.email;

import com.squareup.otto.Bus;
import com.jalmevel.android.events.signup.BackClickEvent;
import com.jalmevel.android.events.signup.EmailNextEvent;
import com.jalmevel.android.events.signup.EmailNotValidEvent;
import com.jalmevel.android.events.signup.FacebookLoginClickEvent;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.Regex;
import com.jalmevel.android.utils.StringUtils;

import java.util.regex.Matcher;

public class SignInEmailPresenter extends Presenter<SignInEmailView> {

    private Bus bus;
    /**
     * Starts false, so onNext does nothing until an edit has produced a valid address.
     */
    private boolean isNextAllowed = false;

    public SignInEmailPresenter(Bus bus) {
        this.bus = bus;
    }

    public void onNext(String email) {
        if (isNextAllowed) {
            bus.post(new EmailNextEvent(email));
        }
    }

    public void emailChanged(String email) {
        isNextAllowed = isEmailValid(email);
        view().setNextButtonEnabled(isNextAllowed);
    }

    public void onEmailDone(String email) {
        if (isEmailValid(email)) {
            // onNext still checks the flag from the last emailChanged, so both must agree before
            // the event is posted.
            onNext(email);
        } else {
            onEmailNotValid();
        }
    }

    private boolean isEmailValid(String email) {
        // Empty text fails without running the pattern.
        if (StringUtils.isEmpty(email)) {
            return false;
        }

        Matcher matcher = Regex.EMAIL_ADDRESS.matcher(email);
        return matcher.matches();
    }

    public void onBack() {
        bus.post(new BackClickEvent());
    }

    public void onFacebook() {
        bus.post(new FacebookLoginClickEvent());
    }

    public void onEmailNotValid() {
        // Posted through the event's static helper rather than through this presenter's bus.
        EmailNotValidEvent.post();
    }

}
