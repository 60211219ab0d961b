/*
 * Screen that collects the current password, a new password and its repetition, and sends the
 * change through the account repository. Every text change in any of the three fields re-runs
 * validation. The update button is enabled only when all three are non-empty and the new password
 * passes the length and match checks. A click validates again and sends the request on an io
 * thread; the result is handled on the main thread. On success the fields are cleared and a dialog
 * closes the screen. On failure an error line is shown, and a retryable error code offers a dialog
 * that resends the remembered passwords. Pending requests are cleared in `onDestroy`.
 */
package com.jalmevel.android.ui.account.change_password;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import com.jalmevel.android.R;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.utils.rx.RxV1Data;
import com.jalmevel.android.views.TNEditText;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ChangePasswordActivity extends TNBaseActivity {

    /** The legacy account repository of the application's graph. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AccountRepository accountRepository();
    }

//view#################
    @BindView(R.id.etOldPassword)
    TNEditText oldPasswordView;
    @BindView(R.id.etNewPassword)
    TNEditText newPasswordView;
    @BindView(R.id.etNewPasswordAgain)
    TNEditText newPasswordAgainView;
    @BindView(R.id.tvUpdatePassword)
    TextView updatePasswordButton;
    @BindView(R.id.tvErrorMessage)
    TextView errorMessageView;
//repos
    private AccountRepository accountRepository;
//other
    private String oldPass;
    /**
     * Together with `oldPass`, this is set only when a request fails with error code 1, so the
     * retry dialog can resend the same pair; otherwise both stay unset.
     */
    private String newPass;
    /**
     * Holds every request started by `changePassword`; `onDestroy` unsubscribes them so no result
     * reaches this activity after it is destroyed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must follow `setContentView` because it looks the views up in the inflated
        // layout; the fields are null before this and the listeners below would fail.
        ButterKnife.bind(this);

        // The repository comes from the singleton component through the `Deps` entry point rather
        // than by injection into the activity.
        accountRepository = EntryPoints.get(ApplicationController.instance, Deps.class).accountRepository();

        // Because validation also sets the error label, once all three fields are filled the error
        // message updates live while typing.
        oldPasswordView.addTextChangedListener(new EmptyFieldsTextWatcher());
        newPasswordView.addTextChangedListener(new EmptyFieldsTextWatcher());
        newPasswordAgainView.addTextChangedListener(new EmptyFieldsTextWatcher());
    }
//ui###################
    private class EmptyFieldsTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setUpdateButtonState();
        }
    }

    @OnClick(R.id.tvUpdatePassword)
    void onUpdatePasswordClick() {
        // Validation runs again here because it is what shows or hides the error label; the texts
        // are read at click time.
        if (newPasswordIsValid()) changePassword(oldPasswordView.getText().toString(), newPasswordView.getText().toString());
    }

//api##################
    private void changePassword(String oldPass, String newPass) {

        // The repository takes the new password first and the old one second, the reverse of this
        // method's parameters. Results are observed on the main thread so the callbacks can update
        // views.
        Subscription subscription = RxV1Data.from(accountRepository.changePassword(newPass, oldPass))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful) {
                        //show success dialog
                        newPasswordView.setText("");
                        oldPasswordView.setText("");
                        newPasswordAgainView.setText("");
                        startSuccessDialog();
                    } else {
                        // 1001: current password wrong, 1: request failed and can be retried
                        if (((DataError) response.error).errorCode == 1001) {
                            errorMessageView.setText(getString(R.string.current_password_wrong));
                        } else if (((DataError) response.error).errorCode == 1) {
                            errorMessageView.setText(getString(R.string.something_went_wrong));
                            // Remembers the failed pair so the retry button in `startErrorDialog`
                            // resends exactly these values.
                            this.oldPass = oldPass;
                            this.newPass = newPass;
                            startErrorDialog();
                        } else errorMessageView.setText(getString(R.string.something_went_wrong));
                        errorMessageView.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    // An error in the stream itself only shows the generic message; unlike code 1,
                    // it offers no retry.
                    errorMessageView.setText(getString(R.string.something_went_wrong));
                    errorMessageView.setVisibility(View.VISIBLE);
                });
        subscriptions.add(subscription);
    }

    /**
     * The new password is valid only if it has at least 6 characters and equals the repeated
     * entry; the old password is not checked. Length is tested first, so "abc12" reports too short
     * even if both entries match, while "abcdef" against "abcdeg" reports a mismatch. Each outcome
     * sets or hides the error label.
     */
    private boolean newPasswordIsValid() {
        boolean isValid = false;

        if (newPasswordView.getText().length() < 6) {
            errorMessageView.setText(getString(R.string.password_too_short));
            errorMessageView.setVisibility(View.VISIBLE);
        } else if (!newPasswordView.getText().toString().equals(newPasswordAgainView.getText().toString())){
            errorMessageView.setText(getString(R.string.passwords_do_not_match));
            errorMessageView.setVisibility(View.VISIBLE);
        } else {
            errorMessageView.setVisibility(View.GONE);
            isValid = true;
        }

        return isValid;
    }

    /**
     * When any field is empty, validation is skipped, so the error label keeps whatever it last
     * showed while the button is disabled.
     */
    private void setUpdateButtonState() {
        if (!TextUtils.isEmpty(newPasswordView.getText())
            && !TextUtils.isEmpty(oldPasswordView.getText())
            && !TextUtils.isEmpty(newPasswordAgainView.getText())) {
            if (!newPasswordIsValid()) updatePasswordButton.setEnabled(false);
            else updatePasswordButton.setEnabled(true);
        }
        else updatePasswordButton.setEnabled(false);
    }

    private void startSuccessDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.password_updated_title))
                .setMessage(getString(R.string.password_updated_msg))
                .setPositiveButton(getString(R.string.base_ok), (dialog1, whichButton) -> {
                    dialog1.dismiss();
                    // Closing the success dialog also ends the screen, returning the user to
                    // whatever opened it.
                    finish();
                }).create();
        dialog.show();
    }

    private void startErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.add_address_error_no_internet_title)
                .setMessage(R.string.add_address_error_no_internet_content)
                .setPositiveButton(R.string.base_retry, (dialog1, whichButton) -> changePassword(oldPass, newPass))
                .setNegativeButton(R.string.base_cancel, null).create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cleared before the base teardown so their callbacks never touch
        // views of a destroyed activity.
        subscriptions.clear();
        super.onDestroy();
    }
}
