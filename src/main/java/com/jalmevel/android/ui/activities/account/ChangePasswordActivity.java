/*
 * Lets a signed-in user change their account password by validating three text fields as they are
 * typed and sending the current and new password in an account update request. Every edit runs
 * setUpdateButtonState, which reuses newPasswordIsValid, so the inline error text and the update
 * button's enabled state change together. changePassword builds the request from the account email
 * and both passwords; on success it clears the fields and shows a dialog that closes the screen,
 * and on failure it shows an error text. On a no-connection failure the passwords are kept in
 * mOldPass and mNewPass so the retry button of mErrorDialog can resend them.
 */
package com.jalmevel.android.ui.activities.account;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.network.managers.TNNetworkManager;
import com.jalmevel.android.objecttypes.TNError;
import com.jalmevel.android.parsers.TNBaseJsonObjectParser;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.utils.TNLog;

import org.json.JSONObject;

public class ChangePasswordActivity extends TNBaseActivity{

    /**
     * Server error code compared with the parsed errorCode to choose the "current password wrong"
     * message instead of the generic one.
     */
    private static final String ERROR_CODE_WRONG_PASSWORD = "CURRENT_PASSWORD_NOT_CORRECT";

    private static final String TAG = "ChangePasswordActivity";

    private EditText etOldPassword;
    private EditText etNewPassword;
    private TextView tvUpdatePassword;
    private EditText etNewPasswordAgain;
    private TextView tvErrorMessage;
    /**
     * Written only in the no-connection branch of the error listener and read only by the retry
     * button, so they stay null until the first such failure.
     */
    private String mOldPass;
    private String mNewPass;
    private AlertDialog mSuccessDialog;
    private AlertDialog mErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_layout);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both dialogs are built once here and reused for every request; OK on the success dialog
        // also finishes the activity.
        mSuccessDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.password_updated_title))
                .setMessage(getString(R.string.password_updated_msg))
                .setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();

        // Retry resends the passwords saved by the last no-connection failure; cancel has an empty
        // listener, so the dialog just closes.
        mErrorDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.add_address_error_no_internet_title)
                .setMessage(R.string.add_address_error_no_internet_content)
                .setPositiveButton(R.string.base_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changePassword(mOldPass, mNewPass);
                    }
                })
                .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();

        etOldPassword = (EditText)findViewById(R.id.etOldPassword);
        etNewPassword = (EditText)findViewById(R.id.etNewPassword);
        etNewPasswordAgain = (EditText)findViewById(R.id.etNewPasswordAgain);
        tvUpdatePassword = (TextView)findViewById(R.id.tvUpdatePassword);
        tvErrorMessage = (TextView)findViewById(R.id.tvErrorMessage);

        // Each field gets its own watcher, so an edit in any of the three re-evaluates the button.
        etOldPassword.addTextChangedListener(new EmptyFieldsTextWatcher());
        etNewPassword.addTextChangedListener(new EmptyFieldsTextWatcher());
        etNewPasswordAgain.addTextChangedListener(new EmptyFieldsTextWatcher());

        tvUpdatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation runs again at click time; if it fails, the error text is shown and no
                // request is sent.
                if(newPasswordIsValid()) {
                    changePassword(etOldPassword.getText().toString(), etNewPassword.getText().toString());
                }
            }
        });
    }

    /**
     * Username and email both get the account email, and the listeners built below capture oldPass
     * and newPass for a possible retry.
     */
    private void changePassword(final String oldPass, final String newPass){

        ContentValues cvUser = new ContentValues();
        cvUser.put("username", ApplicationController.getAccountManager().getUserEmail());
        cvUser.put("email", ApplicationController.getAccountManager().getUserEmail());
        cvUser.put("password", newPass);
        cvUser.put("current_password", oldPass);

        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                TNLog.d(TAG, response.toString());

                // A response can arrive on the success path and still report failure in its body,
                // so the parser decides which branch runs.
                if (TNBaseJsonObjectParser.requestIsSuccessful(response)) {

                    etNewPassword.setText("");
                    etOldPassword.setText("");
                    etNewPasswordAgain.setText("");

                    showSuccessDialog();
                } else {
                    TNError error = TNBaseJsonObjectParser.parseErrorInfo(response);

                    if(error.errorCode.equals(ERROR_CODE_WRONG_PASSWORD)){
                        tvErrorMessage.setText(getString(R.string.current_password_wrong));
                    }else{
                        tvErrorMessage.setText(getString(R.string.something_went_wrong));
                    }

                    tvErrorMessage.setVisibility(View.VISIBLE);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Any Volley error shows the generic message; only a NoConnectionError also opens
                // the retry dialog.
                TNLog.d(TAG, error.toString());

                tvErrorMessage.setText(getString(R.string.something_went_wrong));
                tvErrorMessage.setVisibility(View.VISIBLE);

                // keep the passwords so the retry button can resend them
                if (error instanceof NoConnectionError) {
                    mOldPass = oldPass;
                    mNewPass = newPass;
                    showErrorDialog();
                }
            }
        };

        // A new network manager tagged with TAG is created for each request.
        TNNetworkManager networkManager = new TNNetworkManager(this, TAG);
        networkManager.doUpdateAccountRequest(cvUser, null, successListener, errorListener);

    }

    /**
     * Checks length before the match, so "abc12" is reported as too short even when the
     * confirmation matches, while "abc123" against "abc124" is reported as not matching. Calling
     * it also shows or hides the error text.
     */
    private boolean newPasswordIsValid() {

        if (etNewPassword.getText().length() < 6) {
            tvErrorMessage.setText(getString(R.string.password_too_short));
            tvErrorMessage.setVisibility(View.VISIBLE);
            return false;
        } else if (!etNewPassword.getText().toString().equals(etNewPasswordAgain.getText().toString())) {
            tvErrorMessage.setText(getString(R.string.passwords_do_not_match));
            tvErrorMessage.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvErrorMessage.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * Only afterTextChanged does work: it recomputes the button state once the edit is applied.
     */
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

    private void setUpdateButtonState() {

        // Empty fields disable the button without any error text, because newPasswordIsValid runs
        // only after all three fields have text.
        if (TextUtils.isEmpty(etNewPassword.getText()) || TextUtils.isEmpty(etOldPassword.getText()) || TextUtils.isEmpty(etNewPasswordAgain.getText())) {
            tvUpdatePassword.setEnabled(false);
        } else {
            if (!newPasswordIsValid()) {
                tvUpdatePassword.setEnabled(false);
            }else{
                tvUpdatePassword.setEnabled(true);
            }
        }
    }

    private void showSuccessDialog() {

        if (mSuccessDialog != null) {
            mSuccessDialog.show();
        }
    }

    private void showErrorDialog() {

        if (mErrorDialog != null) {
            mErrorDialog.show();
        }
    }
}
