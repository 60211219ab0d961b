/*
 * Collects the email address for sign-in or sign-up, either typed in or, for sign-in only, taken
 * from a Facebook account. Typed text is checked on every edit against Android's email pattern to
 * enable or disable the next step, and the keyboard action confirms it through onEmailConfirmed
 * with a null user id. The Facebook path runs createSession, then SessionStatusCallback on an
 * opened session, then fetchUserInfo, whose async Me request reports the account email and user id
 * the same way. In sign-in mode the active session is saved with instance state and its callback
 * is removed on destroy.
 */
package com.jalmevel.android.ui.fragments.signin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.fragments.BaseListenerFragment;
import com.jalmevel.android.ui.views.RequiredHintEditText;
import com.jalmevel.android.utils.FacebookUtil;
import com.jalmevel.android.utils.TNLog;

import java.util.regex.Matcher;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.EditText;

/**
 * Email Fragment.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class EmailFragment extends BaseListenerFragment<EmailFragment.SignInEmailListener> {

    /**
     * Listener for posting events.
     */
    public static interface SignInEmailListener {
        /**
         * Email confirmed.
         *
         * @param signUp whether this is a sign up
         * @param email email confirmed
         * @param userId Facebook user id, or null
         */
        public void onEmailConfirmed(boolean signUp, String email, String userId);
        public void onFacebookSessionCreated();
        public void onFacebookLoginStart();
        public void onNextEnabled(boolean enabled);
    }

    /**
     * The key is built from another class's simple name; it only has to agree across newInstance,
     * onCreate and onSaveInstanceState, which all use this constant.
     */
    private static final String ARG_SIGN_UP = SignInFragment.class.getSimpleName() + ".ARG_SIGN_UP";

    // Form fields
    private RequiredHintEditText mEmail;
    private boolean mSignUp;
    /**
     * Holds the last Me request result, which can be null after a failed request or when no
     * session was active.
     */
    private GraphUser mUser;

    // Facebook callback
    private Session.StatusCallback statusCallback = new SessionStatusCallback();

    public static EmailFragment newInstance(boolean signUp) {
        EmailFragment f = new EmailFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARG_SIGN_UP, signUp);
        f.setArguments(args);

        return f;
    }

    /**
     * Constructor.
     */
    public EmailFragment() {
        super(SignInEmailListener.class);
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over arguments, so the mode survives recreation; on a first
        // creation the arguments set by newInstance are read.
        Bundle args = (savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow());
        mSignUp = args.getBoolean(ARG_SIGN_UP);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_SIGN_UP, mSignUp);

        // Save session for reinstatement
        if (!mSignUp) {
            // Saving happens only in sign-in mode, the mode in which the Facebook button is shown;
            // sign-up hides that button.
            Session session = Session.getActiveSession();
            Session.saveSession(session, outState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate
        View v = inflater.inflate(R.layout.fragment_signin_email, container, false);

        // Setup view
        setupView(v);

        return v;
    }

    /**
     * Setup view.
     *
     * @param v view
     */
    private void setupView(View v) {
        // Email field
        mEmail = (RequiredHintEditText)v.findViewById(R.id.Form_SignIn_Email);
        mEmail.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clear error message
                if (getView() != null) {
                    // Typing hides any earlier invalid-email message; the null checks keep this
                    // from failing when no view or message is present.
                    View tv = getView().findViewById(R.id.Form_SignIn_InvalidEmailMessage);
                    if (tv != null) {
                        tv.setVisibility(View.GONE);
                    }
                }
            }
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    // Example: typing "a@b" keeps next disabled, and adding ".co" enables it,
                    // because the pattern needs a dot-separated domain.
                    if (validEmailPattern(mEmail.getEditableText().toString())) {
                        mListener.onNextEnabled(true);
                    }
                    else {
                        mListener.onNextEnabled(false);
                    }
                }
            }
        });
        mEmail.setOnEditorActionListener( new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, runs confirmation and consumes the
                // event.
                confirmEmail();
                return true;
            }
        });

        // Facebook button
        final Button btnFacebook = (Button) v.findViewById(R.id.Form_SignIn_FacebookButton);
        // Sign-up hides both the OR separator and the Facebook button and leaves the button
        // without a click listener.
        if (mSignUp) {
            v.findViewById(R.id.Form_SignIn_SeparatorOR).setVisibility(View.GONE);
            btnFacebook.setVisibility(View.GONE);
        }
        else {
            v.findViewById(R.id.Form_SignIn_SeparatorOR).setVisibility(View.VISIBLE);
            btnFacebook.setVisibility(View.VISIBLE);
            btnFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFacebookLogin();
                }});
        }
     }

    /**
     * Facebook login.
     */
    private void onFacebookLogin() {
        // GAP - Facebook login selected
        getAnalyticsTrackerHelper().push("facebook", true);
        // The listener is told of the start before createSession, ahead of any status callback
        // that session produces.
        if (mListener != null) {
            mListener.onFacebookLoginStart();
        }
        createSession();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Make sure to remove facebook session callback to prevent multiple firing
        if (!mSignUp) {
            // Detaching is limited to sign-in mode, the mode in which the Facebook button
            // registers the callback.
            removeSessionCallback();
        }
    }

    /**
     * Confirm email address.
     */
    public void confirmEmail() {

        // Invalid fragment call?
        if ((isInvalidFragment())
                || (getView() == null)) {
            // Returns quietly when the fragment is not in a usable state or has no view, since
            // both the field and the message are looked up from the view.
            return;
        }

        //Get the entered email
        EditText etEmail = (EditText)getView().findViewById(R.id.Form_SignIn_Email);
        if (etEmail == null) {
            return;
        }

        // An invalid address only reveals the message, which the text watcher hides again on the
        // next edit. A valid one reaches the listener with a null user id, unlike the Facebook
        // path, which passes the account id.
        String email = etEmail.getEditableText().toString();

        //Validate the form
        if (!validEmailPattern(email)) {
            //Show invalid message if invalid
            getView().findViewById(R.id.Form_SignIn_InvalidEmailMessage).setVisibility(View.VISIBLE);
        }
        else if (mListener != null) {
            // Confirmed
            mListener.onEmailConfirmed(mSignUp, email, null);
        }

    }

    private boolean validEmailPattern(String emailAddress) {
        boolean Valid = false;
        // Null and empty strings fail before the pattern runs. Otherwise matches is used rather
        // than find, so the whole string must be an address, not merely contain one.
        if(TextUtils.isEmpty(emailAddress)) {
            Valid = false;
        } else {
            Matcher m = Patterns.EMAIL_ADDRESS.matcher(emailAddress);
            Valid = m.matches();
        }
        return Valid;
    }

    public String getEmail() {
        String email = "";
        // Before the view exists the field is null, and an empty string is returned instead.
        if (mEmail != null) {
            email = mEmail.getEditableText().toString();
        }
        return email;
    }

    public void createSession(){
        // Passes the shared statusCallback, the same instance that removeSessionCallback detaches
        // later.
        FacebookUtil.createFacebookSession(this.getActivity(), this, statusCallback);
    }

    private Session removeSessionCallback () {
        Session session = Session.getActiveSession();
        if (session != null) {
            // Returns the active session, or null when none exists, after detaching the callback
            // from it.
            session.removeCallback(statusCallback);
        }
        return session;
    }

    private void fetchUserInfo () {

        final Session currentSession = Session.getActiveSession();
        if (currentSession != null) {
            Request request = Request.newMeRequest(currentSession,
                new Request.GraphUserCallback() {

                    @Override
                    public void onCompleted(GraphUser userResult, Response response) {
                        // mUser is set before the response is checked, so after a failed request
                        // getGraphUser returns whatever the request yielded, possibly null.
                        mUser = userResult;
                        if (response.getError() != null) {
                            TNLog.e("ME REQUEST ERROR: ", response.getError().getException());
                        } else if (mUser == null) {
                            TNLog.e("NULL ME OBJECT");
                        } else {
                            TNLog.i("ME OBJECT:\n" + mUser.toString());

                            Object objEmailProp = mUser.getProperty("email");
                            // Without an email property the flow stops here with only a log entry,
                            // and the listener is not called.
                            if (objEmailProp == null) {
                                TNLog.e("ME REQUEST ERROR: Email property is NULL");
                            } else {
                                String emailProp = objEmailProp.toString();
                                TNLog.i("EMAIL: " + emailProp);
                                if (mListener != null) {
                                    mListener.onEmailConfirmed(mSignUp, emailProp, mUser.getId());
                                }
                            }

                        }
                    }
                }
            );

            Request.executeBatchAsync(request);
        } else {
            // With no active session the cached user is cleared and no request is made.
            mUser = null;
        }
    }

    /**
     * Get the currently logged in user.
     *
     * @return logged in user or null if not logged in.
     */
    public GraphUser getGraphUser() {
        return mUser;
    }

    private class SessionStatusCallback implements Session.StatusCallback {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            if (exception != null) {
                TNLog.e("Exception:", exception);
                // After a cancelled login a fresh session becomes active, so a next attempt does
                // not start from the cancelled one; this needs an attached activity.
                if(exception instanceof FacebookOperationCanceledException) {
                    if (getActivity() != null) {
                        Session newSession = new Session(getActivity());
                        Session.setActiveSession(newSession);
                    }
                }
            } else if (session == null || session.isClosed()) {
                TNLog.e("Session closed");
            } else {
                TNLog.i("Session state: " + state.toString());

                // Callback state
                if (state == SessionState.OPENED) {
                    // Only the OPENED state acts here; every other state of an open session is
                    // just logged.
                    TNLog.i("SESSION OPENED");
                    if (mListener != null) {
                        mListener.onFacebookSessionCreated();
                    }
                    fetchUserInfo();
                }
            }
        }
    }

    /**
     * Unlike onFacebookLogin, this path does not call onFacebookLoginStart. It does nothing when
     * the preferences record an earlier Facebook login.
     */
    public void handleFbSignIn() {
        // Only start a session if Fb has not been signed in previously
        if (!UserPrefs.getFacebookLoggedIn()) {
            // GAP - Facebook login selected
            getAnalyticsTrackerHelper().push("facebook", true);
            createSession();
        }
    }
}
