/*
 * Screen where the user replaces their account email after entering their password. onCreate binds
 * the views and builds a ChangeEmailPresenter from a new TNAccountManager and the
 * AccountRepository from the Hilt singleton component; the presenter's init then shows the current
 * email. Edits in either field go to the presenter's validation, which enables or disables the
 * update button. A tap sends both values to presenter.update, which answers with an error code, a
 * no-network dialog offering retry, or a success dialog that closes the activity. onDestroy
 * unbinds the presenter.
 */
package com.jalmevel.android.ui.account.change_email;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.activities.TNBaseActivity;

public class ChangeEmailActivity extends TNBaseActivity implements ChangeEmailView {

    /** The legacy account repository of the application's graph. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AccountRepository accountRepository();
    }

    @BindView(R.id.etNewEmail) EditText newEmail;
    @BindView(R.id.etPassword) EditText password;
    @BindView(R.id.tvUpdateEmail) TextView updateButton;
    @BindView(R.id.tvCurrentEmail) TextView currentEmail;
    @BindView(R.id.tvErrorMessage) TextView errorMessage;

    private ChangeEmailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_email);
        // Views must be bound before initPresenter, because init immediately calls
        // setCurrentEmail, which writes to currentEmail.
        ButterKnife.bind(this);

        initPresenter();
    }

    private void initPresenter() {
        TNAccountManager accountManager = new TNAccountManager();
        AccountRepository accountRepository = EntryPoints.get(ApplicationController.instance, Deps.class).accountRepository();

        presenter = new ChangeEmailPresenter(accountManager, accountRepository);
        presenter.bindView(this);
        presenter.init();
    }

    @Override
    protected void onDestroy() {
        // Detaches before the activity is torn down; the update subscription was registered to end
        // when the view unbinds.
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.tvUpdateEmail)
    void onUpdateClick() {
        // Values are sent exactly as typed; their only check is the button's enabled state, set in
        // afterEmailOrPasswordChanged.
        presenter.update(newEmail.getText().toString(), password.getText().toString());
    }

    @OnTextChanged(value = {R.id.etNewEmail, R.id.etPassword}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterEmailOrPasswordChanged() {
        // Both fields are reread on every change so the pair is judged together. For example, a
        // valid email with a 5-character password keeps the button disabled.
        presenter.emailOrPasswordChanged(newEmail.getText().toString(), password.getText().toString());
    }

    @Override
    public void setCurrentEmail(String email) {
        currentEmail.setText(email);
    }

    @Override
    public void setNewEmail(String email) {
        newEmail.setText(email);
    }

    @Override
    public void setErrorMessage(int message) {
        // Maps the presenter's codes to strings; an unlisted code keeps the previous text but
        // still makes the view visible.
        switch (message) {
            case ChangeEmailPresenter.ERROR_EMAIL:
                errorMessage.setText(R.string.account_already_in_use_error_msg);
                break;
            case ChangeEmailPresenter.ERROR_PASSWORD:
                errorMessage.setText(R.string.wrong_password);
                break;
            case ChangeEmailPresenter.ERROR_OTHER:
                errorMessage.setText(R.string.something_went_wrong);
                break;
        }
        // Nothing on this screen hides the error view again, so it stays visible after later
        // attempts.
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpdateButtonEnabled(boolean enabled) {
        updateButton.setEnabled(enabled);
    }


    @Override
    public void hideKeyboard() {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The new-email field's window token identifies this activity's window to the input
        // method.
        inputMethodManager.hideSoftInputFromWindow(newEmail.getApplicationWindowToken(), 0);
    }

    @Override
    public void showSuccessDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.email_updated_title))
                .setMessage(getString(R.string.email_updated_msg))
                .setPositiveButton(getString(R.string.base_ok), ((dialog, which) -> {
                    dialog.dismiss();
                    // OK dismisses the dialog and finishes the activity, returning to the previous
                    // screen.
                    finish();
                }))
                .create()
                .show();
    }

    @Override
    public void showNoNetworkDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_address_error_no_internet_title)
                .setMessage(R.string.add_address_error_no_internet_content)
                .setPositiveButton(R.string.base_retry, ((dialog, which) -> {
                    // Retry resubmits whatever the fields contain now, not the values that failed.
                    // The null check skips the retry once the views have been unbound.
                    if(newEmail!=null) {
                        presenter.update(newEmail.getText().toString(), password.getText().toString());
                    }
                }))
                .setNegativeButton(R.string.base_cancel, null)
                .create()
                .show();
    }
}
