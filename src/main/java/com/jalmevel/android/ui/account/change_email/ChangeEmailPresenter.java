/*
 * Validates and submits an email change for a ChangeEmailView. init shows the stored email from
 * TNAccountManager. emailOrPasswordChanged gates the update button. update calls
 * AccountRepository.changeEmail on the io scheduler, converted to RxJava 1 by RxV1Data, and
 * handles the outcome on the main thread. bindView must come before init and update, because both
 * call view().
 */
package com.jalmevel.android.ui.account.change_email;

import android.util.Patterns;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.RxV1Data;

import java.util.regex.Matcher;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChangeEmailPresenter extends Presenter<ChangeEmailView> {

    /**
     * Codes passed to setErrorMessage, which the activity turns into message strings.
     */
    static final int ERROR_PASSWORD = 0;
    static final int ERROR_EMAIL = 1;
    static final int ERROR_OTHER = 2;

    private TNAccountManager accountManager;
    private AccountRepository accountRepository;

    ChangeEmailPresenter(TNAccountManager accountManager, AccountRepository accountRepository) {
        this.accountManager = accountManager;
        this.accountRepository = accountRepository;
    }

    public void init() {
        view().setCurrentEmail(accountManager.getUserEmail());
    }

    void emailOrPasswordChanged(String email, String password) {
        if (StringUtils.isEmpty(email)) {
            view().setUpdateButtonEnabled(false);
        } else if (password == null || password.length() < 6) {
            view().setUpdateButtonEnabled(false);
        } else {
            // matches() requires the whole string to fit the email pattern, so text with
            // surrounding spaces is rejected.
            Matcher m = Patterns.EMAIL_ADDRESS.matcher(email);
            view().setUpdateButtonEnabled(m.matches());
        }
    }

    void update(String email, String password) {
        // The keyboard is hidden first so it does not cover the dialogs or the error text.
        view().hideKeyboard();
        // The request runs on the io scheduler, and the result is observed on the main thread,
        // because every branch updates views.
        Subscription s = RxV1Data.from(accountRepository.changeEmail(email, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccessful) {
                        view().showSuccessDialog();
                        // Clearing the field fires the text watcher, which calls
                        // emailOrPasswordChanged with an empty email and so disables the button.
                        view().setNewEmail("");
                        // Shows the email from the returned user rather than the typed text.
                        view().setCurrentEmail(result.result.getUser().getEmail());
                    } else {
                        setError(result.error);
                    }
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    // A thrown error always shows the generic message; only a returned error can
                    // lead to the no-network dialog.
                    view().setErrorMessage(ERROR_OTHER);
                });

        unsubscribeOnUnbindView(s);
    }

    private void setError(DataError error) {
        // 1: no network, 1002: email already in use, 1001: wrong password
        if (error.errorCode == 1) {
            view().showNoNetworkDialog();
        } else if (error.errorCode == 1002) {
            view().setErrorMessage(ERROR_EMAIL);
        } else if (error.errorCode == 1001) {
            view().setErrorMessage(ERROR_PASSWORD);
        } else {
            // Any error code not listed gets the generic message.
            view().setErrorMessage(ERROR_OTHER);
        }
    }
}
