/*
 * Validates a sign-up form's first name, last name and email as they are typed, and gates the next
 * step on all three being valid. The screen reports each text change, and each change pushes a
 * boolean into its own BehaviorSubject. combineLatest ANDs the three into one flag, which both
 * enables the view's next button and is cached in isNextAllowed. onNext posts the entered values
 * to the SignBus router only while that flag is true, and onBack posts a BackClickEvent to the bus
 * given to the constructor. init must run after a view is bound, because the first combined value
 * reaches view() at once.
 */
package com.jalmevel.android.ui.account.name_email;

import com.squareup.otto.Bus;
import com.jalmevel.android.events.signup.BackClickEvent;
import com.jalmevel.android.ui.account.router.SignBus;
import com.jalmevel.android.ui.account.router.SignRouterEvent;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.Regex;
import com.jalmevel.android.utils.StringUtils;

import java.util.regex.Matcher;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.subjects.BehaviorSubject;

public class SignUpNameEmailPresenter extends Presenter<SignUpNameEmailView> {

    /**
     * Stays false until the subscriber in initNextButtonSubscriber runs, so onNext does nothing if
     * init was never called.
     */
    private boolean isNextAllowed = false;

    /**
     * Seeded with false so combineLatest has a value from each source when it subscribes and emits
     * false immediately, which disables the button before any typing.
     */
    private BehaviorSubject<Boolean> isFirstNameValid = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> isLastNameValid = BehaviorSubject.create(false);
    private BehaviorSubject<Boolean> isEmailValid = BehaviorSubject.create(false);

    private Bus internalBus;
    private SignBus router;

    public SignUpNameEmailPresenter(Bus bus) {
        this.internalBus = bus;
        router = SignBus.get();
    }

    public void init() {
        initNextButtonSubscriber();
    }

    private void initNextButtonSubscriber() {
        // Example: first name "Ann", last name "" and a valid email give true && false && true =
        // false, so the button stays disabled.
        Subscription s = Observable
                .combineLatest(isFirstNameValid, isLastNameValid, isEmailValid, new Func3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isFirstNameValid, Boolean isLastNameValid, Boolean isEmailValid) {
                        return isFirstNameValid && isLastNameValid && isEmailValid;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isValid) {
                        isNextAllowed = isValid;
                        view().setNextButtonEnabled(isValid);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        unsubscribeOnUnbindView(s);
    }

    public void firstNameChanged(String name) {
        isFirstNameValid.onNext(validateName(name));
    }

    public void lastNameChanged(String name) {
        isLastNameValid.onNext(validateName(name));
    }

    public void emailChanged(String email) {
        isEmailValid.onNext(validateEmail(email));
    }


    private boolean validateEmail(String email) {
        if (StringUtils.isEmpty(email)) return false;

        Matcher m = Regex.EMAIL_ADDRESS.matcher(email);

        // matches() requires the whole string to fit the pattern, not just part of it.
        return m.matches();
    }

    private boolean validateName(String name) {
        return !StringUtils.isEmpty(name);
    }

    public void onNext(String firstName, String lastName, String email) {
        if (!isNextAllowed) return;

        SignRouterEvent event = SignRouterEvent.builder()
                .id(2)
                .firstName(firstName)
                .lastName(lastName)
                .email(email)
                .build();
        router.post(event);
    }

    public void onBack() {
        internalBus.post(new BackClickEvent());
    }
}
