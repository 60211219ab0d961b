/*
 * Collects the password for either an existing account or a new one, chosen by a flag passed with
 * the email in the arguments. For an existing account it shows a reset-password link and an
 * instruction naming the email; for a new account it shows a terms checkbox and link instead. Each
 * edit reports a length check through onPasswordValidation and a full check, length plus accepted
 * terms, through onNextEnabled. The keyboard action and the reset icon hand off to
 * SignInPasswordListener. The host can also read the password, call isValid, and swap the reset
 * message and icon with updatePasswordResetContainer.
 */
package com.jalmevel.android.ui.fragments.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseListenerFragment;
import com.jalmevel.android.ui.views.RequiredHintEditText;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.widget.CheckBox;
import org.holoeverywhere.widget.TextView;

/**
 * Password Fragment.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class PasswordFragment extends BaseListenerFragment<PasswordFragment.SignInPasswordListener> {

    public static interface SignInPasswordListener {
        public void onPasswordNext();
        public void onPasswordReset();
        public void onPasswordValidation(boolean validationPassed);
        public void onNextEnabled(boolean enabled);
    }

    /**
     * Keys are the class's toString text, the word class and the full class name, with the field
     * name appended.
     */
    private final static String ARG_EMAIL = String.valueOf(PasswordFragment.class) + "ARG_EMAIL";
    private final static String ARG_PASSWORD = String.valueOf(PasswordFragment.class) + "ARG_PASSWORD";
    private final static String ARG_EXISTING_ACCOUNT = String.valueOf(PasswordFragment.class) + "ARG_EXISTING_ACCOUNT";
    private RequiredHintEditText mPassword;
    private String mEmail;
    private boolean mIsExistingAccount;
    private TextView mPasswordPageMessage;

    public static PasswordFragment newInstance(boolean isExistingAccount, String email) {
        PasswordFragment f = new PasswordFragment();

        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        args.putBoolean(ARG_EXISTING_ACCOUNT, isExistingAccount);
        f.setArguments(args);

        return f;
    }

    public PasswordFragment() {
        super(SignInPasswordListener.class);
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the field fires the text watcher with an empty string, so each resume reports
        // onPasswordValidation(false) and onNextEnabled(false). Ticking the box afterwards does
        // not rerun the watcher. This needs the view, because getView is used without a null
        // check.
        mPassword.setText("");
        CheckBox ckb = (CheckBox) getView().findViewById(R.id.Form_SignIn_AcceptTermsCheckbox);
        ckb.setChecked(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over arguments; both carry the email and the
        // existing-account flag under the same keys.
        Bundle args = (savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow());

        mEmail = args.getString(ARG_EMAIL);
        mIsExistingAccount = args.getBoolean(ARG_EXISTING_ACCOUNT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_EMAIL, mEmail);
        outState.putBoolean(ARG_EXISTING_ACCOUNT, mIsExistingAccount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired here; the password text itself is not saved with instance
        // state, and onResume empties it anyway.
        View v = inflater.inflate(R.layout.fragment_signin_password, container, false);
        setupView(v);
        return v;
    }

    /**
     * Setup view.
     *
     * @param v view
     */
    private void setupView(View v) {
        mPassword = (RequiredHintEditText)v.findViewById(R.id.Form_SignIn_Password);
        mPassword.addTextChangedListener(new TextWatcher() {
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                             }
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                 try {
                                                     getView().findViewById(R.id.Form_SignIn_InvalidPasswordMessage).setVisibility(View.GONE);
                                                 } catch (Exception e) {

                                                 }
                                             }

                                             public void afterTextChanged(Editable s) {

                                                 // The watcher sends two separate outcomes: length
                                                 // alone goes to onPasswordValidation, while
                                                 // onNextEnabled also needs the terms box. Example:
                                                 // "abc12" has five characters, so both are false,
                                                 // and "abc123" with the box ticked makes both true.
                                                 // With six or more characters and the box unticked,
                                                 // isValid shows its dialog on this edit.
                                                 String pw = s.toString();
                                                 if (mListener != null) {
                                                     if (TextUtils.isEmpty(pw) || pw.length() < 6) {
                                                         mListener.onPasswordValidation(false);
                                                     }
                                                     else {
                                                         mListener.onPasswordValidation(true);
                                                     }
                                                 }
                                                 if (mListener != null) {
                                                     if (isValid()) {
                                                         mListener.onNextEnabled(true);
                                                     }
                                                     else {
                                                         mListener.onNextEnabled(false);
                                                     }
                                                 }
                                             }

                                         }

        );
        mPassword.setOnEditorActionListener( new android.widget.TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {

                // Any editor action asks the listener to move on without running isValid here;
                // with no listener the action is still consumed.
                if (mListener != null) {
                    mListener.onPasswordNext();
                }
                return true;
            }
        });
        mPassword.requestFocus();

        mPasswordPageMessage = (TextView) v.findViewById(R.id.Form_SignIn_PasswordMessage);
        // Must follow the assignment of mPasswordPageMessage, which initPasswordPageSubViews
        // writes to.
        initPasswordPageSubViews(v);

        ImageView resetLoginIcon = (ImageView) v.findViewById(R.id.Form_SignIn_ResetPasswordIcon);

        resetLoginIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPasswordReset();
                }
            }
        });

        ImageView tAndCLink = (ImageView) v.findViewById(R.id.Form_SignIn_TermsLink);

        tAndCLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the terms page in whatever app handles a view intent for that address.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.jalmevel.com/terms"));
                startActivity(browserIntent);
            }
        });
     }

    void initPasswordPageSubViews(View v){
        // Existing accounts hide the terms and show the reset row with its default message and
        // icon, and the instruction is formatted with the email. New accounts show the terms, hide
        // the reset row and use a fixed instruction. For existing accounts the hidden box stays
        // ticked by onResume, so isValid passes on length alone.
        if (mIsExistingAccount){
            v.findViewById(R.id.Form_SignIn_TermsLayout).setVisibility(View.GONE);
            ((TextView) v.findViewById(R.id.Form_SignIn_ResetPasswordMessage)).setText(R.string.Signin_Link_ResetPassword);
            ((ImageView) v.findViewById(R.id.Form_SignIn_ResetPasswordIcon)).setBackgroundResource(R.drawable.abtn_forgotten_password);
            v.findViewById(R.id.Form_SignIn_ResetPasswordLayout).setVisibility(View.VISIBLE);

            mPasswordPageMessage.setText(getString(R.string.Signin_Instruction_EnterPassword, mEmail));
        }else{
            v.findViewById(R.id.Form_SignIn_TermsLayout).setVisibility(View.VISIBLE);
            v.findViewById(R.id.Form_SignIn_ResetPasswordLayout).setVisibility(View.GONE);
            mPasswordPageMessage.setText(R.string.Signup_Instructions_AddPassword2);
        }
    }

    /**
     * Both arguments are resource ids, a drawable for the icon and a string for the message. The
     * row is made visible, and nothing happens without a view.
     */
    public void updatePasswordResetContainer (int image, int messageResource){

        View v = this.getView();
        if (v != null) {
            TextView tv = (TextView) v.findViewById(R.id.Form_SignIn_ResetPasswordMessage);
            tv.setText(messageResource);

            ImageView img = (ImageView) v.findViewById(R.id.Form_SignIn_ResetPasswordIcon);
            img.setBackgroundResource(image);
            v.findViewById(R.id.Form_SignIn_ResetPasswordLayout).setVisibility(View.VISIBLE);
        }

    }

    public String getPassword() {
        String password = "";
        // Before onCreateView assigns the field, the resulting NullPointerException is caught and
        // an empty string is returned.
        try {
            password = mPassword.getEditableText().toString();
        }
        catch (NullPointerException npe) {
            password = "";
        }
        return password;
    }

    public boolean isValid() {
        //Make sure they are agreeing to the terms and conditions
        boolean valid = true;

        //Make sure that they have a valid length password
        String password = mPassword.getEditableText().toString();
        // A password that is too short returns false without touching the view or showing
        // anything; only six or more characters reach the terms check.
        if (password.length() < 6) {
            return false;
        }
        else {
            CheckBox tcCheckbox = (CheckBox) getView().findViewById(R.id.Form_SignIn_AcceptTermsCheckbox);
            boolean agreesWithTC = tcCheckbox.isChecked();
            if (agreesWithTC) {
                valid = true;
            } else {
                //Show error dialog
                AlertDialog.Builder alert =  new AlertDialog.Builder(getActivity());

                // The dialog's OK button only dismisses it; the check still returns false, so a
                // caller such as the text watcher keeps next disabled.
                alert.setTitle(R.string.Signin_CheckBox_AcceptTerms).setMessage(R.string.Signin_Validation_AcceptTandCs)
                        .setPositiveButton(getActivity().getString(R.string.Generic_Ok), null).show();
                return false;
            }
        }

        return valid;
    }
}
