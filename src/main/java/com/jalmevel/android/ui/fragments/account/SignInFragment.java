/*
 * Drives the account screen's sign-in and sign-up steps on a ViewFlipper: a choice page, an email
 * page and a password page, with the current step held in mState. Typing enables the next buttons,
 * which send account-info, sign-in, password-reset or Facebook sign-in calls through
 * TNNetworkManager with this fragment as both listeners, and onResponse parses each reply and
 * dispatches on mState to a per-step behaviour method. mLastRequestType is recorded before every
 * such request so a no-connection error can resend it. New accounts, and signed-in users without a
 * billing address, go to a home address screen whose result loads the chosen recipient in the
 * background and then creates or updates the account with its first address. On success the user's
 * token and names are saved, Kahuna is logged in and the host activity is finished.
 */
package com.jalmevel.android.ui.fragments.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.kahuna.sdk.EmptyCredentialsException;
import com.kahuna.sdk.IKahunaUserCredentials;
import com.kahuna.sdk.Kahuna;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.AnalyticsTrackerInfo;
import com.jalmevel.android.analytics.TNAnalytics;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.network.SyncOperation;
import com.jalmevel.android.network.managers.TNNetworkManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNBillingDetails;
import com.jalmevel.android.objecttypes.TNError;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.objecttypes.TNSocial;
import com.jalmevel.android.objecttypes.TNSuccess;
import com.jalmevel.android.objecttypes.TNUser;
import com.jalmevel.android.parsers.TNBaseJsonObjectParser;
import com.jalmevel.android.parsers.TNBillingDetailsParser;
import com.jalmevel.android.parsers.TNFacebookParser;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.activities.address.AddAddressActivity;
import com.jalmevel.android.ui.activities.address.AddAddressFromSignActivity;
import com.jalmevel.android.ui.activities.address.AddressSelectActivity;
import com.jalmevel.android.ui.fragments.TNBaseFragment;
import com.jalmevel.android.utils.DeviceInfoUtils;
import com.jalmevel.android.utils.FacebookUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.StampPreferencesManager;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.views.TNEditText;
import com.jalmevel.android.views.ToastActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONObject;

/**
 * Screen name under which the analytics layer reports this fragment; the step screens inside it
 * are tracked separately through TNAnalytics.trackScreen.
 */
@AnalyticsTrackerInfo(screenName = "SignIn")
public class SignInFragment extends TNBaseFragment implements View.OnClickListener,
        Response.Listener<JSONObject>,
        Response.ErrorListener {

    /**
     * Used both as the log tag and as the tag given to TNNetworkManager in onAttach.
     */
    private static final String TAG = "SignInSignUpFragmentTag";

    //Signs for onResponse
    private static final String JSON_PARAM_USER = "user";
    /**
     * Keys of the optional parts of a reply that onResponse reads; a missing part makes
     * optJSONObject return null, and the parsers are handed that null.
     */
    private static final String JSON_PARAM_SOCIAL = "social";
    private static final String JSON_PARAM_BILLING = "billing_details";

    //Signs for error handling
    private static final int ERROR_ID_ACCOUNT_DOESNT_EXIST = 20003;
    /**
     * Server error ids compared with TNError.errorId: the "does not exist" id moves sign-up on to
     * the password step, the "dodgy" id shows a bad-email dialog on sign-up, and the "incorrect"
     * id shows a wrong-password dialog on sign-in.
     */
    private static final int ERROR_ID_EMAIL_DODGY = 20017;
    private static final int ERROR_ID_PASSWORD_INCORRECT = 20000;

    //Sign for instructions to make a new pass
    private static final String JSON_MESSAGE_INSTRUCTIONS_NEW_PASS = "Instructions sent to your email";

    //Requests related...
    private static final String EMAIL_REQUEST_TAG = "email";
    /**
     * Keys of the ContentValues passed to TNNetworkManager; the email key is shared by every
     * request, and the social keys are only used by the Facebook sign-in.
     */
    private static final String PASSWORD_REQUEST_TAG = "password";
    private static final String SOCIAL_ID_TAG = "social_id";
    private static final String SOCIAL_PLATFORM_TAG = "social_platform";
    private static final String SOCIAL_KEY_TAG = "social_key";
    private static final String SOCIAL_ACCESS_TOKEN_TAG = "social_accesstoken";

    /**
     * Boolean extras put on the result intent when sign-up succeeds, so the calling activity can
     * tell a new account from a sign-in.
     */
    public static final String TAG_SIGN_UP = "wasASignUp";
    public static final String TAG_SHOW_DIALOG = "isSignUpDialogShown";
    private static final int NUMBER_OF_LAST_ORDERS_TO_SYNC = 2;

    /**
     * Steps of the flow; the number is the ViewFlipper child shown for the step. Both mail steps
     * share child 1 and both password steps share child 2, so sign-in and sign-up reuse the same
     * pages and only mState tells which flow is running.
     */
    public enum E_SIGN_STATE {
        E_SELECT_FLOW(0),
        E_SIGN_IN_MAIL(1),
        E_SIGN_IN_PASS(2),
        E_SIGN_UP_MAIL(1),
        E_SIGN_UP_PASS(2);

        /**
         * Index passed to ViewFlipper.setDisplayedChild by showState.
         */
        private final int mPosition;

        /**
         * @param position child view position in viewFlipper
         */
        E_SIGN_STATE(int position) {
            mPosition = position;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    /**
     * Kind of the last request sent through the shared listeners; onErrorResponse switches on it
     * to resend the same call after a lost connection.
     */
    public enum E_REQUEST_TYPE {
        E_CREATE_ACCOUNT,
        E_FB_SIGN_IN,
        E_GET_ACCOUNT_INFO,
        E_RESET_PASS,
        E_SIGN_IN
    }

    /**
     * Recipient loaded after the address screen; onErrorResponse reuses its first address when
     * retrying account creation.
     */
    private TNRecipient mLastRecipient;

    /**
     * Set immediately before each request that reports back to onResponse/onErrorResponse;
     * doUpdateAccountRequest has its own listeners and does not set it.
     */
    private E_REQUEST_TYPE mLastRequestType;
    /**
     * User parsed from the Facebook profile, kept so the Facebook sign-in request can be resent on
     * retry.
     */
    private TNUser mLastUser;

    /**
     * Current step; read by the text watchers, onClick, onResponse and onActivityResult, and
     * changed only through showState.
     */
    private E_SIGN_STATE mState = E_SIGN_STATE.E_SELECT_FLOW;

    /**
     * Shared by the mail and password watchers and checked by both next buttons; it reflects
     * whichever field changed last or the back step in couldGoBack.
     */
    private boolean mCanGoNext = false;
    /**
     * Set when a Facebook login starts and cleared only when it is cancelled; while true, a reply
     * in the sign-in mail step is treated as a completed sign-in and a return from the address
     * screen in that step finishes the activity.
     */
    private boolean fbSignIn = false;
    private boolean canSkipAddress = true;

    /**
     * Holds the three pages; its displayed child follows mState via showState.
     */
    private ViewFlipper mFlipper;

    private TextView mNextMailButton;
    private TextView mNextPassButton;

    private TextView mSignInButton;
    private TextView mSignUpButton;
    private TextView mForgotPasswordButton;
    private TextView mFBSignInButton;

    private TNEditText mMail;
    private TNEditText mPass;

    private TNNetworkManager mNetworkManager;

    /**
     * One dialog shared by all requests; each request shows it and each listener dismisses it.
     */
    private ProgressDialog mProgressDialog;

    //Need this fields when we send request again after user tries to log in
    private String mUserMail = null;
    /**
     * Taken from the billing part of a reply; when true a successful sign-in finishes at once
     * instead of asking for a home address. It keeps its last value when a reply has no billing
     * part.
     */
    private boolean mHasUserBillingAddress = false;

    private LoginButton btnFBLogIn;
    /**
     * Receives the Facebook login result; onActivityResult must forward every result to it or the
     * login callback never runs.
     */
    private CallbackManager fbCallbackManager;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent and returned as the fragment's view, so the layout gets no
        // container params at inflation.
        View v = inflater.inflate(R.layout.sign_in_and_up_layout, null, false);

        // The mail and password pages both contain buttonNext and otherButton, so each is looked
        // up inside its own page container; otherButton is the Facebook button on the mail page
        // and the forgot-password button on the pass page.
        mNextMailButton = (TextView) (v.findViewById(R.id.enterMailFlow).findViewById(R.id.buttonNext));
        mFBSignInButton = (TextView) (v.findViewById(R.id.enterMailFlow).findViewById(R.id.otherButton));

        mNextPassButton = (TextView) (v.findViewById(R.id.enterPassFlow).findViewById(R.id.buttonNext));
        mForgotPasswordButton = (TextView) (v.findViewById(R.id.enterPassFlow).findViewById(R.id.otherButton));

        // Facebook login widget from the layout; the login itself is started through LoginManager
        // in signInWithFacebook.
        btnFBLogIn = (LoginButton) v.findViewById(R.id.btnFBSignIn);

        // Registers the Facebook callback before any click can start a login.
        initfbLogin();

        mNextMailButton.setOnClickListener(this);
        mFBSignInButton.setOnClickListener(this);

        mNextPassButton.setOnClickListener(this);
        mForgotPasswordButton.setOnClickListener(this);
        mForgotPasswordButton.setText(R.string.sign_in_button_forget_password);

        mSignInButton = (TextView) v.findViewById(R.id.signInButton);
        mSignUpButton = (TextView) v.findViewById(R.id.signUpButton);

        mSignInButton.setOnClickListener(this);
        mSignUpButton.setOnClickListener(this);

        mMail = (TNEditText) v.findViewById(R.id.emailET);
        mPass = (TNEditText) v.findViewById(R.id.passET);

        // Switching between the choice, mail and password pages is done only by showState.
        mFlipper = (ViewFlipper) v.findViewById(R.id.viewFlipper);

        // Enables the mail next button only while the text is a valid email and a mail step is
        // shown; in other steps the button is left as is, though empty text still clears
        // mCanGoNext.
        mMail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mCanGoNext = false;

                    switch (mState) {
                        case E_SIGN_IN_MAIL:
                            //fall through
                        case E_SIGN_UP_MAIL:
                            mNextMailButton.setEnabled(false);
                            break;

                        default:
                            break;
                    }
                } else {
                    switch (mState) {
                        case E_SIGN_IN_MAIL:
                            //fall through
                        case E_SIGN_UP_MAIL:
                            if (validateEmail(s.toString())) {
                                mCanGoNext = true;
                                mNextMailButton.setEnabled(true);
                            } else {
                                mCanGoNext = false;
                                mNextMailButton.setEnabled(false);
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        // Enables the password next button only for passwords of six or more characters: "abcde"
        // (5) disables it and "abcdef" (6) enables it.
        mPass.addTextChangedListener(new TextWatcher() {
            private String beforeText;

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mCanGoNext = false;
                    mNextPassButton.setEnabled(false);
                } else if (s.length() >= 6) {
                    mCanGoNext = true;
                    mNextPassButton.setEnabled(true);
                } else {
                    mCanGoNext = false;
                    mNextPassButton.setEnabled(false);
                }
            }
        });

        // Rejects any insertion that contains a space character: returning an empty string drops
        // the whole inserted range, so pasting "ab cd" adds nothing, while returning null keeps
        // the input unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isSpaceChar(source.charAt(i))) {
                        return "";
                    }
                }

                return null;
            }
        };

        // Replaces any filters already set on the password field with this one.
        mPass.setFilters(new InputFilter[]{filter});

        // Created once per view and reused by every request in this fragment.
        mProgressDialog = new ProgressDialog(getActivity());

        // Must run after mMail and mPass are found, since it attaches to them.
        setEditorListeners();

        return v;
    }

    /**
     * Lets the keyboard's done or go action act like tapping the page's next button.
     */
    private void setEditorListeners() {
        if (mMail != null) {
            mMail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                    // The mail click still passes through onClick, where mCanGoNext decides
                    // whether a request is sent.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                        mNextMailButton.performClick();
                    }

                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    return false;
                }
            });
        }

        if (mPass != null) {
            mPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                    // Only clicks when the button is enabled, i.e. when the password is at least
                    // six characters.
                    if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO)
                            && mNextPassButton.isEnabled()) {
                        mNextPassButton.performClick();
                    }

                    return false;
                }
            });
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Built here with the application context so every request method below has a manager once
        // the fragment is attached.
        mNetworkManager = new TNNetworkManager(ApplicationController.getAppContext(), TAG);

    }

    public void setCanSkipAddress(final boolean canSkipAddress)
    {
        this.canSkipAddress = canSkipAddress;
    }

    @Override
    public void onClick(final View v) {

        // Dispatches taps by comparing the clicked view to each stored button; views not listed
        // are ignored.
        if (v.equals(mNextMailButton)) {
            if (mCanGoNext) {
                // The keyboard is hidden and focus cleared before the progress dialog appears.
                if (mMail.hasFocus()) {
                    hideKeyboard(mMail);
                    mMail.clearFocus();
                }
                doGetAccountInfoRequest();
            }
        } else if (v.equals(mNextPassButton)) {
            if (mCanGoNext) {
                if (mPass.hasFocus()) {
                    hideKeyboard(mPass);
                    mPass.clearFocus();
                }
                // On sign-up the password step does not create the account yet; the home address
                // screen comes first and its result triggers creation in onActivityResult.
                if (mState == E_SIGN_STATE.E_SIGN_UP_PASS) {
                    onCaptureHomeAddress();
                } else {
                    doSignInRequest();
                }
            }
        } else if (v.equals(mFBSignInButton)) {
            // Available on the mail page in sign-in only; showState hides it for sign-up.
            signInWithFacebook();
        } else if (v.equals(mForgotPasswordButton)) {
            if (mPass.hasFocus()) {
                hideKeyboard(mPass);
                mPass.clearFocus();
            }
            // Uses mUserMail, which is set when the sign-in mail step succeeds, so the reset goes
            // to the address accepted at that step.
            doForgotPasswordFlow();
        } else if (v.equals(mSignInButton)) {
            showState(E_SIGN_STATE.E_SIGN_IN_MAIL);
            TNAnalytics.trackScreen("SignIn.Email");
        } else if (v.equals(mSignUpButton)) {
            showState(E_SIGN_STATE.E_SIGN_UP_MAIL);
            TNAnalytics.trackScreen("SignUp.Email");
        }
    }

    private void doForgotPasswordFlow() {

        // Asks for confirmation first; cancelling does nothing, and OK starts the reset request.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.sign_in_account_forgot_pass_title)
                .setMessage(R.string.sign_in_account_forgot_pass_caption)
                .setPositiveButton(R.string.base_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        mProgressDialog.setMessage(getResources().getString(R.string.progress_loading));
                        mProgressDialog.show();
                        doResetPasswordRequest();
                    }
                })
                .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                })
                .show();
    }

    /**
     * Checks whether the typed email has an account; the reply is handled in onResponse according
     * to whether mState is a sign-in or sign-up mail step.
     */
    private void doGetAccountInfoRequest() {
        // Reads the live field rather than mUserMail, because mUserMail is only set once this
        // reply has been handled.
        String mail = mMail.getEditableText().toString();
        ContentValues cv = new ContentValues();
        cv.put(EMAIL_REQUEST_TAG, mail);
        mProgressDialog.setMessage(getResources().getString(R.string.progress_loading));
        mProgressDialog.show();
        // Must be set before the call so a lost connection retries this request.
        mLastRequestType = E_REQUEST_TYPE.E_GET_ACCOUNT_INFO;
        mNetworkManager.doGetAccountInfoRequest(cv, this, this);
    }

    /**
     * Sends the new account with an optional first address; a null address sends null address
     * values to the network manager, so the account is created without one.
     */
    private void doCreateAccountRequest(TNAddress address) {
        ContentValues cvUser = new ContentValues();
        cvUser.put(EMAIL_REQUEST_TAG, mUserMail);
        // The email is the one accepted at the mail step, while the password is read from the
        // field at call time, so on retry any later edits to the field are sent.
        cvUser.put(PASSWORD_REQUEST_TAG, mPass.getEditableText().toString());

        ContentValues cvAddress = null;

        if(address != null) {

            cvAddress = new ContentValues();
            // Address fields copied from TNAddress under the server's keys, with a fixed "NEW"
            // status and an empty title.
            cvAddress.put("status", "NEW");
            cvAddress.put("created", address.created);
            cvAddress.put("client_address_id", address.clientId);
            cvAddress.put("title", "");
            cvAddress.put("first_name", address.firstName);
            cvAddress.put("last_name", address.lastName);
            cvAddress.put("line_1", address.addressLine1);
            cvAddress.put("line_2", address.addressLine2);
            cvAddress.put("line_3", address.addressLine3);
            cvAddress.put("town", address.town);
            cvAddress.put("county_state", address.countyOrState);
            cvAddress.put("postcode", address.postcode);
            cvAddress.put("country_id", address.countryId);
            cvAddress.put("address_type_id", address.type);

        }

        mProgressDialog.setMessage(getResources().getString(R.string.progress_loading));
        mProgressDialog.show();
        mLastRequestType = E_REQUEST_TYPE.E_CREATE_ACCOUNT;
        // The reply arrives in onResponse while mState is E_SIGN_UP_PASS and is handled by
        // onSignUpPassBehaviour.
        mNetworkManager.doCreateAccountRequest(cvUser, cvAddress, this, this);
    }

    /**
     * Signs in with the email accepted at the mail step and the typed password; the reply is
     * handled in onResponse as the sign-in password step, or the mail step after Facebook.
     */
    private void doSignInRequest() {
        ContentValues cv = new ContentValues();
        cv.put(EMAIL_REQUEST_TAG, mUserMail);
        cv.put(PASSWORD_REQUEST_TAG, mPass.getEditableText().toString());
        mProgressDialog.setMessage(getResources().getString(R.string.progress_loading));
        mProgressDialog.show();
        mLastRequestType = E_REQUEST_TYPE.E_SIGN_IN;
        mNetworkManager.doSignInRequest(cv, this, this);
    }

    /**
     * Signs in with the Facebook profile: the email comes from the profile, the social id
     * identifies the user, and the social key is derived from that id by FacebookUtils; the access
     * token is sent as an empty string.
     */
    private void doFacebookSignInRequest(TNUser user) {
        ContentValues userInfo = new ContentValues();
        userInfo.put(EMAIL_REQUEST_TAG, user.email);

        ContentValues socialInfo = new ContentValues();
        socialInfo.put(SOCIAL_ID_TAG, user.socialId);
        socialInfo.put(SOCIAL_PLATFORM_TAG, "facebook");
        socialInfo.put(SOCIAL_KEY_TAG, FacebookUtils.generateSocialKey(user.socialId));
        socialInfo.put(SOCIAL_ACCESS_TOKEN_TAG, "");

        mProgressDialog.setMessage(getResources().getString(R.string.progress_loading));
        mProgressDialog.show();
        // Recorded so a retry resends with mLastUser, the profile parsed last.
        mLastRequestType = E_REQUEST_TYPE.E_FB_SIGN_IN;
        mNetworkManager.doFacebookSignInRequest(userInfo, socialInfo, this, this);
    }

    /**
     * Asks the server to email reset instructions; the reply arrives while mState is
     * E_SIGN_IN_PASS and onResponse recognises it by its success message.
     */
    private void doResetPasswordRequest() {
        ContentValues cv = new ContentValues();
        cv.put(EMAIL_REQUEST_TAG, mUserMail);
        mProgressDialog.setMessage(getResources().getString(R.string.progress_loading));
        mProgressDialog.show();
        mLastRequestType = E_REQUEST_TYPE.E_RESET_PASS;
        mNetworkManager.doResetPasswordRequest(cv, this, this);
    }

    /**
     * Updates the signed-in account with the chosen home address, using listeners of its own so
     * the reply skips onResponse and does not touch mLastRequestType.
     */
    private void doUpdateAccountRequest(final TNAddress address){
        mProgressDialog.setMessage(getResources().getString(R.string.progress_loading));
        mProgressDialog.show();

        ContentValues cvUser = new ContentValues();
        cvUser.put(EMAIL_REQUEST_TAG, mUserMail);
        cvUser.put(PASSWORD_REQUEST_TAG, mPass.getEditableText().toString());

        ContentValues cvAddress = new ContentValues();
        cvAddress.put("status", "NEW");
        cvAddress.put("created", address.created);
        cvAddress.put("client_address_id", address.clientId);
        cvAddress.put("title", "");
        cvAddress.put("first_name", address.firstName);
        cvAddress.put("last_name", address.lastName);
        cvAddress.put("line_1", address.addressLine1);
        cvAddress.put("line_2", address.addressLine2);
        cvAddress.put("line_3", address.addressLine3);
        cvAddress.put("town", address.town);
        cvAddress.put("county_state", address.countyOrState);
        cvAddress.put("postcode", address.postcode);
        cvAddress.put("country_id", address.countryId);
        cvAddress.put("address_type_id", address.type);

        // Any successful reply simply closes the host activity; the result code was already set in
        // onActivityResult.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                mProgressDialog.dismiss();
                getActivity().finish();


            }
        };

        // Only a no-connection error brings up a dialog; other errors just dismiss the progress
        // dialog and leave the screen as it is.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                mProgressDialog.dismiss();
                if (error instanceof NoConnectionError) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.add_address_error_no_internet_title)
                            .setMessage(R.string.add_address_error_no_internet_content)
                            .setPositiveButton(R.string.base_retry, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    // Retry resends the same address, rebuilding both value sets
                                    // from it.
                                    doUpdateAccountRequest(address);
                                }
                            })
                            .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    getActivity().finish();
                                }
                            })
                            .show();

                }
            }
        };

        mNetworkManager.doUpdateAccountRequest(cvUser, cvAddress, listener, errorListener);
    }

    //-----------------------------------
    //Util methods
    //-----------------------------------

    private boolean validateEmail(String email) {

        // Empty or null text is rejected before matching, so the pattern only sees non-empty
        // input.
        if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            // The whole string must match the platform email pattern, not just a part of it.
            final Matcher m = Patterns.EMAIL_ADDRESS.matcher(email);
            return m.matches();
        }
    }

    /**
     * Moves the flow to a step: records it, flips to its page, sets the title and the buttons for
     * that flow, and focuses the field with the keyboard.
     */
    private void showState(E_SIGN_STATE state) {
        mState = state;
        // The two mail steps show the same page, as do the two password steps, so the switch below
        // sets what differs between sign-in and sign-up.
        mFlipper.setDisplayedChild(mState.getPosition());


        // Focus and keyboard are requested 100 ms later on the main thread instead of in this
        // call.
        switch (mState) {
            case E_SIGN_IN_MAIL:
                changeActionBarTitle(R.string.sign_in_action_bar_name);
                mFBSignInButton.setVisibility(View.VISIBLE);
                mFBSignInButton.setText(R.string.sign_in_facebook);
                // Runs after showState returns, so mMail is focused even if the page change is
                // still being handled.
                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMail.requestFocus();
                        showKeyboard(mMail);
                    }
                }, 100L);

                TNAnalytics.trackScreen("SignIn.Email");

                break;

            case E_SIGN_UP_MAIL:
                changeActionBarTitle(R.string.sign_up_action_bar_name);
                // Sign-up has no Facebook option on the mail page; E_SIGN_IN_MAIL makes it visible
                // again.
                mFBSignInButton.setVisibility(View.GONE);

                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMail.requestFocus();
                        showKeyboard(mMail);
                    }
                }, 100L);

                TNAnalytics.trackScreen("SignUp.Email");

                break;

            case E_SIGN_UP_PASS:
                changeActionBarTitle(R.string.sign_up_action_bar_name);
                // Forgot-password only applies to sign-in, so the same button is hidden on sign-up
                // and restored in E_SIGN_IN_PASS.
                mForgotPasswordButton.setVisibility(View.GONE);

                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPass.requestFocus();
                        showKeyboard(mPass);
                    }
                }, 100L);

                TNAnalytics.trackScreen("SignUp.Password");

                break;

            case E_SIGN_IN_PASS:
                changeActionBarTitle(R.string.sign_in_action_bar_name);
                mForgotPasswordButton.setText(R.string.sign_in_button_forget_password);
                mForgotPasswordButton.setVisibility(View.VISIBLE);
                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPass.requestFocus();
                        showKeyboard(mPass);
                    }
                }, 100L);

                TNAnalytics.trackScreen("SignIn.Password");

                break;

            // Reached for E_SELECT_FLOW: only the title is reset and the keyboard is hidden.
            default:
                changeActionBarTitle(R.string.sign_in_action_bar_name);
                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboard(mMail);
                    }
                }, 100L);
                break;
        }
    }

    /**
     * The host activity must be a TNBaseActivity; without an action bar the title is left
     * unchanged.
     */
    private void changeActionBarTitle(int titleResourceId) {

        ActionBar actionBar = ((TNBaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleResourceId);
        }
    }

    /**
     * No-op for a null view; HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it
     * explicitly.
     */
    private void hideKeyboard(View v) {

        if (v != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as if the user had not forced it; a null view is
     * ignored.
     */
    private void showKeyboard(View v) {
        if (v != null) {
            ((InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE)).
                    showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Stores the signed-in user's token, email and first name, then, if still attached to an
     * activity, starts a recipient sync and logs the user in to Kahuna.
     */
    private void saveUserDataAndSyncAccount(TNUser user) {
        ApplicationController.getAccountManager().saveUserAccessToken(user.accessToken);
        ApplicationController.getAccountManager().saveUserEmail(user.email);

        ApplicationController.notifyMailToBugsnag();
        ApplicationController.getAccountManager().saveUserFirstName(user.firstName);

        // A detached fragment saves the account data but skips the sync and the Kahuna login, both
        // of which need the activity.
        if (getActivity() != null) {
            SyncOperation operation = new SyncOperation(getActivity());
            operation.syncRecipients();


            // The credentials are read back from a new TNAccountManager, so they hold what was
            // just saved along with the stored home country.
            IKahunaUserCredentials credentials = Kahuna.getInstance().createUserCredentials();
            TNAccountManager accountManager = new TNAccountManager(getActivity());
            credentials.add("email", accountManager.getUserEmail());
            credentials.add("email_attribute", accountManager.getUserEmail());
            credentials.add("user_first_name", accountManager.getUserFirstName());
            // The country id is turned into a string by concatenation with an empty string.
            credentials.add("user_country", accountManager.getUserHomeCountryId()+"");


            // A login with empty credentials is logged and otherwise ignored.
            try {
                Kahuna.getInstance().login(credentials);
            } catch (EmptyCredentialsException e) {
                TNLog.e("Kahuna", "Sending empty credentials to Kahuna");
            }
        }
    }

    /**
     * Marks the flow as Facebook-driven and asks for profile and email read permissions; passing
     * this fragment sends the result to its onActivityResult.
     */
    private void signInWithFacebook() {
        fbSignIn = true;
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Builds the callback manager that onActivityResult feeds and registers the login outcome
     * handlers with the shared LoginManager.
     */
    private void initfbLogin() {
        fbCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(fbCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // After login, fetches the user's profile with the current access token;
                        // the fields requested below are what TNFacebookParser reads.
                        GraphRequest request = GraphRequest.newMeRequest(
                                AccessToken.getCurrentAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {
                                        TNLog.d(TAG, object.toString());
                                        // On a Graph error, or when the parser returns no user,
                                        // nothing further happens and the progress dialog is not
                                        // shown.
                                        if (response.getError() == null) {
                                            TNFacebookParser parser = new TNFacebookParser();
                                            TNUser user = parser.parseUserInfoFromFacebook(object);
                                            mLastUser = user;
                                            if (user != null) {
                                                doFacebookSignInRequest(user);
                                            }
                                        }
                                    }
                                });
                        // Limits the profile reply to id, first name, last name and email.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,first_name,last_name,email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        TNLog.d(TAG, "onCancel");
                        // Cancelling ends Facebook mode, so later replies in the sign-in mail step
                        // go back to the email checks.
                        fbSignIn = false;
                    }

                    @Override
                    public void onError(FacebookException error) {
                        // The error itself is only logged; a dialog appears only when there is no
                        // usable network.
                        TNLog.d(TAG, "onError");


                        //if there is no internet connection
                        ConnectivityManager cm = (ConnectivityManager)
                                ApplicationController.getAppContext().
                                        getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        // Counts as connected only when an active network exists and is both
                        // connected and available.
                        boolean isConnected = activeNetwork != null &&
                                activeNetwork.isConnected() &&
                                activeNetwork.isAvailable();

                        // When a network is present the error leaves the screen unchanged;
                        // offline, retry starts a new login and cancel closes the activity.
                        if (!isConnected) {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.add_address_error_no_internet_title)
                                    .setMessage(R.string.add_address_error_no_internet_content)
                                    .setPositiveButton(R.string.base_retry, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            signInWithFacebook();
                                        }
                                    })
                                    .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            getActivity().finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    //-----------------------------------
    //Second level of logic
    //-----------------------------------

    public boolean couldGoBack() {

        // Steps one page back inside the flow; true means the back press was handled here, false
        // means the choice page was already shown and the caller should go on.
        if (mState != E_SIGN_STATE.E_SELECT_FLOW) {
            E_SIGN_STATE state = getPreviousState();
            if (state != null) {
                // Set before returning to the earlier page, even though that page's field is not
                // checked again here.
                mCanGoNext = true;
                showState(state);
                return true;
            }
        }
        return false;
    }

    /**
     * Each mail step leads back to the choice page and each password step to its own flow's mail
     * step; the choice page has no earlier step.
     */
    public E_SIGN_STATE getPreviousState() {

        E_SIGN_STATE priviousState;

        switch (mState) {
            case E_SIGN_IN_MAIL:
                priviousState = E_SIGN_STATE.E_SELECT_FLOW;
                break;

            case E_SIGN_UP_MAIL:
                priviousState = E_SIGN_STATE.E_SELECT_FLOW;
                break;

            case E_SIGN_UP_PASS:
                priviousState = E_SIGN_STATE.E_SIGN_UP_MAIL;
                break;

            case E_SIGN_IN_PASS:
                priviousState = E_SIGN_STATE.E_SIGN_IN_MAIL;
                break;

            // E_SELECT_FLOW ends up here, giving null.
            default:
                priviousState = null;
                break;
        }

        return priviousState;
    }

    //-----------------------------------
    //Network callbacks

    @Override
    public void onErrorResponse(final VolleyError error) {
        // The shared error handler for all requests except the address update; other errors only
        // dismiss the progress dialog.
        mProgressDialog.dismiss();
        if (error instanceof NoConnectionError) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.add_address_error_no_internet_title)
                    .setMessage(R.string.add_address_error_no_internet_content)
                    .setPositiveButton(R.string.base_retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Resends the request named by mLastRequestType; each resend reads the
                            // current fields and mUserMail again.
                            switch (mLastRequestType) {
                                case E_CREATE_ACCOUNT:
                                    // Account creation is retried with the first address of the
                                    // recipient loaded last, or with no address if it has none.
                                    if(mLastRecipient != null && mLastRecipient.addresses != null && mLastRecipient.addresses.size() > 0)
                                        doCreateAccountRequest(mLastRecipient.addresses.get(0));
                                    else
                                        doCreateAccountRequest(null);
                                    break;
                                case E_FB_SIGN_IN:
                                    // Resends the Facebook sign-in with the profile parsed last.
                                    doFacebookSignInRequest(mLastUser);
                                    break;

                                case E_GET_ACCOUNT_INFO:
                                    doGetAccountInfoRequest();
                                    break;

                                case E_RESET_PASS:
                                    doResetPasswordRequest();
                                    break;

                                case E_SIGN_IN:
                                    doSignInRequest();
                                    break;

                                default:
                                    break;
                            }
                        }
                    })
                    .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            getActivity().finish();
                        }
                    })
                    .show();

        }
    }

    @Override
    public void onResponse(final JSONObject response) {
        // The response body carries the user's access token, so it is not logged
        TNLog.d(TAG, "onResponse");
        // Every reply is parsed for all parts, error, success, user, social and billing, whichever
        // request it answers; absent parts give null.
        TNError error = TNBaseJsonObjectParser.parseErrorInfo(response);

        TNSuccess success = TNBaseJsonObjectParser.parseSuccessInfo(response);

        JSONObject jsonUser = response.optJSONObject(JSON_PARAM_USER);

        TNUser user = TNBaseJsonObjectParser.parseUserInfo(jsonUser);

        JSONObject jsonSocial = response.optJSONObject(JSON_PARAM_SOCIAL);

        TNSocial social = TNBaseJsonObjectParser.parseSocialInfo(jsonSocial);

        JSONObject jsonBilling = response.optJSONObject(JSON_PARAM_BILLING);

        // A missing billing part leaves mHasUserBillingAddress at its last value.
        TNBillingDetails billing = TNBillingDetailsParser.parseBillingDetails(jsonBilling);
        if (billing != null) {
            mHasUserBillingAddress = billing.billingAddressExists;
        }
        // Any reply carrying a user updates the stored credits and names, even the account-info
        // lookup on the mail step.
        if (user != null) {
            ApplicationController.getAccountManager().saveUserCreditsLeft(user.credits);
            ApplicationController.getAccountManager().saveUserFirstName(user.firstName);
            ApplicationController.getAccountManager().saveUserLastName(user.lastName);
            // A stamp setting of -1 leaves the stored setting unchanged.
            if (user.stampSetting != -1) {
                StampPreferencesManager.setStampSetting(user.stampSetting);
            }
        }
        // Dismissed before dispatch, so the behaviour methods can open dialogs or new screens.
        mProgressDialog.dismiss();

        // The reply is routed by the step shown when it arrives, not by which request was sent.
        switch (mState) {
            case E_SIGN_IN_MAIL:
                // A Facebook sign-in happens while the mail step is shown, so its reply is treated
                // as a completed sign-in rather than an email check.
                if (fbSignIn) {
                    onSignInPassBehaviour(user, social, error);
                } else {
                    onSignInMailBehaviour(user, social, error);
                }
                break;

            case E_SIGN_UP_MAIL:
                onSignUpMailBehaviour(user, social, error);
                break;

            case E_SIGN_UP_PASS:
                onSignUpPassBehaviour(user, social, error);
                break;

            case E_SIGN_IN_PASS:
                // A reset reply is recognised only by an exact, case-sensitive match of its
                // success message; any other reply in this step is treated as a sign-in.
                if (success != null && !success.isEmpty()) {
                    if (success.successMessage.equals(JSON_MESSAGE_INSTRUCTIONS_NEW_PASS)) {
                        onResetPasswordFinal();
                        break;
                    }
                }
                onSignInPassBehaviour(user, social, error);
                break;

            default:
                break;
        }
    }

    /**
     * Confirms that reset instructions were sent, putting mUserMail into the message; OK only
     * closes the dialog.
     */
    private void onResetPasswordFinal() {
        mProgressDialog.dismiss();
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.sign_in_account_pass_reset_title)
                .setMessage(getResources().getString(R.string.sign_in_account_pass_reset_caption, mUserMail))
                .setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                })
                .show();
    }

    /**
     * Handles the email check on sign-in: an account bound to Facebook offers the Facebook login,
     * an existing user moves on to the password, and anything else shows a wrong-mail dialog.
     */
    private void onSignInMailBehaviour(TNUser user, TNSocial social, TNError error) {

        // The social check comes first, so an account with both a user and a social binding is
        // still sent to Facebook.
        if (social != null && !social.isEmpty()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.sign_up_account_bound_facebook_title)
                    .setMessage(R.string.sign_up_account_bound_facebook_caption)
                    .setPositiveButton(R.string.sign_dialog_sign_in, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            signInWithFacebook();
                        }
                    })
                    .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                        }
                    })
                    .show();
        } else if (user != null) {
            // The email is fixed here; later requests use this copy, not the live field.
            mUserMail = mMail.getEditableText().toString();
            showState(E_SIGN_STATE.E_SIGN_IN_PASS);
        } else {
            // Covers both a reply with no user and an error reply; error is not examined.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.sign_in_account_wrong_mail_title)
                    .setMessage(R.string.sign_in_account_wrong_mail_caption)
                    .setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Completes a sign-in: saves the user and either finishes or asks for a home address; an error
     * reply shows a dialog only for the incorrect-password id and is otherwise ignored.
     */
    private void onSignInPassBehaviour(TNUser user, TNSocial social, TNError error) {
        if (user != null) {
            saveUserDataAndSyncAccount(user);


            // With a billing address on record the activity ends with RESULT_OK; without one the
            // address screen opens and its result decides the rest.
            if (mHasUserBillingAddress) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                //take home address
                onCaptureHomeAddress();
            }

            Kahuna.getInstance().trackEvent("sign_in");

        } else if (error != null && !error.isEmpty()) {
            // Other error ids give no feedback beyond the dismissed progress dialog.
            if (error.errorId == ERROR_ID_PASSWORD_INCORRECT) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.sign_in_account_wrong_pass_title)
                        .setMessage(R.string.sign_in_account_wrong_pass_caption)
                        .setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Handles the email check on sign-up: a Facebook-bound email offers a Facebook sign-in, an
     * existing account offers sign-in with a password, a missing account moves on to choosing a
     * password and a rejected email shows a dialog.
     */
    private void onSignUpMailBehaviour(TNUser user, TNSocial social, TNError error) {

        if (social != null && !social.isEmpty()) {
            mUserMail = mMail.getEditableText().toString();
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.sign_up_account_bound_facebook_title)
                    .setMessage(R.string.sign_up_account_bound_facebook_caption)
                    .setPositiveButton(R.string.sign_dialog_sign_in, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Moves to the sign-in mail step first so the Facebook reply is routed
                            // through the E_SIGN_IN_MAIL case of onResponse.
                            showState(E_SIGN_STATE.E_SIGN_IN_MAIL);
                            signInWithFacebook();
                        }
                    })
                    .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {

                        }
                    })
                    .show();
        } else if (user != null) {
            // Stored so the sign-in password step, if chosen, signs in with this email.
            mUserMail = mMail.getEditableText().toString();
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.sign_up_account_already_exists_title)
                    .setMessage(getResources().getString(R.string.sign_up_account_already_exists_caption, mMail.getEditableText().toString()))
                    .setPositiveButton(R.string.sign_dialog_sign_in, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // The password page is already shown, so only the title and
                            // forgot-password button change.
                            showState(E_SIGN_STATE.E_SIGN_IN_PASS);
                        }
                    })
                    .setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {

                        }
                    })
                    .show();
        } else if (error != null && !error.isEmpty()) {
            // "Account does not exist" is the expected reply for a new email and lets sign-up
            // continue.
            if (error.errorId == ERROR_ID_ACCOUNT_DOESNT_EXIST) {
                mUserMail = mMail.getEditableText().toString();
                showState(E_SIGN_STATE.E_SIGN_UP_PASS);
            } else if (error.errorId == ERROR_ID_EMAIL_DODGY) {
                // Other error ids on this step give no feedback beyond the dismissed progress
                // dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.sign_up_account_bad_email_title)
                        .setMessage(R.string.sign_up_account_bad_email_caption)
                        .setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {

                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Finishes a sign-up when the creation reply has a user: saves the token, email and first
     * name, logs in to Kahuna, records the user id and closes with the sign-up result; without a
     * user nothing is shown.
     */
    private void onSignUpPassBehaviour(final TNUser user, final TNSocial social, final TNError error) {
        if (user != null) {
            ApplicationController.getAccountManager().saveUserAccessToken(user.accessToken);
            ApplicationController.getAccountManager().saveUserEmail(user.email);

            ApplicationController.notifyMailToBugsnag();
            ApplicationController.getAccountManager().saveUserFirstName(user.firstName);

            // Unlike saveUserDataAndSyncAccount, no recipient sync runs here and only the email is
            // sent as credentials.
            if (getActivity() != null) {
                IKahunaUserCredentials credentials = Kahuna.getInstance().createUserCredentials();
                TNAccountManager accountManager = new TNAccountManager(getActivity());
                credentials.add("email", accountManager.getUserEmail());
                credentials.add("email_attribute", accountManager.getUserEmail());
                try {
                    Kahuna.getInstance().login(credentials);
                } catch (EmptyCredentialsException e) {
                    TNLog.e("Kahuna", "Sending empty credentials to Kahuna");
                }
            }

            Map<String, String> attributes = new HashMap<>();

            // The account's id is sent as a Kahuna user attribute.
            attributes.put("userid", user.UUID);
            Kahuna.getInstance().setUserAttributes(attributes);


            Kahuna.getInstance().trackEvent("sign_up");

            // Must come last, as it sets the activity result and finishes the activity.
            createSignUpSuccessDialog();
        }
    }

    /**
     * Opens the home address screen for result; the device locale picks a country-specific home
     * form for four countries, and any other locale gets no form extras.
     */
    private void onCaptureHomeAddress() {
        if (getActivity() != null) {
            Intent i = new Intent(getActivity(), AddAddressFromSignActivity.class);

            String countryCode = DeviceInfoUtils.getDeviceLocale();
            if (countryCode != null) {
                // Country codes are compared ignoring case, so "gb" and "GB" choose the same form.
                if (countryCode.equalsIgnoreCase(AddressSelectActivity.UK_COUNTRY_CODE)) {
                    i.putExtra(AddAddressActivity.TAG_HAS_TWO_FORMS, true);
                    i.putExtra(AddAddressActivity.TAG_FORM_HOME, AddAddressActivity.TAG_HOME_UK);
                } else if (countryCode.equalsIgnoreCase(AddressSelectActivity.US_COUNTRY_CODE)) {
                    i.putExtra(AddAddressActivity.TAG_HAS_TWO_FORMS, true);
                    i.putExtra(AddAddressActivity.TAG_FORM_HOME, AddAddressActivity.TAG_HOME_US);
                } else if (countryCode.equalsIgnoreCase(AddressSelectActivity.AUSTRALIA_COUNTRY_CODE)) {
                    i.putExtra(AddAddressActivity.TAG_HAS_TWO_FORMS, true);
                    i.putExtra(AddAddressActivity.TAG_FORM_HOME, AddAddressActivity.TAG_HOME_AUSTRALIA);
                } else if (countryCode.equalsIgnoreCase(AddressSelectActivity.GERMANY_COUNTRY_CODE)) {
                    i.putExtra(AddAddressActivity.TAG_HAS_TWO_FORMS, true);
                    i.putExtra(AddAddressActivity.TAG_FORM_HOME, AddAddressActivity.TAG_HOME_GERMANY);
                }
            }
            // Tells the address screen that it is part of sign-up; sign-in, including the Facebook
            // path, opens it without this flag.
            if (mState == SignInFragment.E_SIGN_STATE.E_SIGN_UP_PASS) {
                i.putExtra(AddAddressFromSignActivity.TAG_IS_SIGN_UP, true);
            }

            // The request code is matched in onActivityResult.
            startActivityForResult(i, 4092);
        }
    }

    /**
     * Forwards every result to the Facebook callback manager, then handles the address screen's
     * result by step.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4092) {
            // The result code is passed on to the host activity; any other code than cancel counts
            // as an added address.
            if (resultCode == Activity.RESULT_CANCELED) {
                getActivity().setResult(Activity.RESULT_CANCELED);
            } else {
                getActivity().setResult(Activity.RESULT_OK);
                Kahuna.getInstance().trackEvent("add_home_address");
            }
            // Sign-up creates the account whether or not an address was chosen, and sign-in with
            // an address updates the account before finishing.
            switch (mState) {
                case E_SIGN_IN_MAIL:
                    // After a Facebook sign-in the activity closes, with the result code set
                    // above.
                    if (fbSignIn) {
                        getActivity().finish();
                    }
                    break;

                case E_SIGN_UP_PASS:
                    if (data != null) {
                        // A missing extra yields -1; for example an extra of 42 sends "42" to the
                        // task, which loads that recipient.
                        Long added = Long.valueOf(data.getLongExtra("selected_recipients", -1));
                        if (added != -1) {
                            new GetRecipientsAsyncTask().execute(Long.toString(added));
                        } else {
                            // No recipient chosen: the account is created without an address.
                            doCreateAccountRequest(null);
                        }
                    } else {
                        doCreateAccountRequest(null);
                    }
                    break;

                case E_SIGN_IN_PASS:
                    if (data != null) {
                        Long added = Long.valueOf(data.getLongExtra("selected_recipients", -1));
                        if (added != -1) {
                            new GetRecipientsAsyncTask().execute(Long.toString(added));
                        } else {
                            // No recipient chosen after sign-in: nothing to update, so the
                            // activity closes.
                            getActivity().finish();
                        }
                    } else {
                        getActivity().finish();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Shows the sign-up confirmation screen and closes this activity with the sign-up flags set.
     */
    private void createSignUpSuccessDialog() {
        // The confirmation screen starts 100 ms later, after this activity has already been
        // finished below.
        RunOn.mainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                final Intent i = new Intent(ApplicationController.getAppContext(), ToastActivity.class);
                // Started from the application context, which requires NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ApplicationController.getAppContext().startActivity(i);
                // By the time this runs the activity may be gone, hence the null check before the
                // transition.
                if (getActivity() != null)
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, 100L);

        // Both flags are true; the caller reads them under TAG_SIGN_UP and TAG_SHOW_DIALOG.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(TAG_SIGN_UP, true);
        resultIntent.putExtra(TAG_SHOW_DIALOG, true);

        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Loads the recipient chosen on the address screen off the main thread, then creates or
     * updates the account with its first address depending on the step.
     */
    private class GetRecipientsAsyncTask extends AsyncTask<String, Void, TNRecipient> {
        @Override
        protected TNRecipient doInBackground(String... params) {
            TNRecipientManager dataManager = new TNRecipientManager();
            // The id arrives as a string built from the result's long extra.
            TNRecipient recipient = dataManager.getRecipientById(params[0]);
            TNRecipient rec = null;
            if(recipient != null)
            {
                rec =recipient;
                Map<String, String> attributes = new HashMap<>();

                attributes.put("user_first_name", rec.firstName);
                // The country attribute is set only when the recipient has at least one address,
                // taken from the first.
                if(rec.addresses!=null && rec.addresses.size() > 0)
                    attributes.put("user_country", rec.addresses.get(0).countryId+"");
                Kahuna.getInstance().setUserAttributes(attributes);
            }
            return rec;
        }

        @Override
        protected void onPostExecute(TNRecipient recipient) {
            super.onPostExecute(recipient);
            // Kept, even when null, so a retry of account creation can reuse the address.
            mLastRecipient = recipient;

            // Runs on the main thread; in any step other than the two password steps the result is
            // only stored.
            if(mState == E_SIGN_STATE.E_SIGN_IN_PASS )
            {
                if(recipient != null && recipient.addresses!=null && recipient.addresses.size() > 0)
                {
                    doUpdateAccountRequest(recipient.addresses.get(0));
                } else {
                    getActivity().finish();
                }

            } else if(mState == E_SIGN_STATE.E_SIGN_UP_PASS)
            {
                // Sign-up proceeds with or without an address, mirroring the no-recipient case in
                // onActivityResult.
                if(recipient != null && recipient.addresses!=null && recipient.addresses.size() > 0)
                {
                    doCreateAccountRequest(recipient.addresses.get(0));
                } else {
                    doCreateAccountRequest(null);
                }
            }
        }
    }
}
