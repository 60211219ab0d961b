/*
 * Offers the first sign-in choice: two buttons that hand the user's pick, sign up or sign in, to a
 * DispatcherListener supplied through the base listener fragment. Each tap first pushes an
 * analytics event, then calls the listener if one is set. The instance is retained across
 * configuration changes, and the annotation turns off tracking for this screen.
 */
package com.jalmevel.android.ui.fragments.signin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseListenerFragment;

import org.holoeverywhere.LayoutInflater;

/**
 * Dispatcher Fragment.
 */
@AnalyticsTrackerInfo(noTracking = true)
public class DispatcherFragment extends BaseListenerFragment<DispatcherFragment.DispatcherListener> {

    /**
     * Listener for posting events.
     */
    public static interface DispatcherListener {
        public void onSignIn();
        public void onSignUp();
    }

    public static DispatcherFragment newInstance() {
        DispatcherFragment f = new DispatcherFragment();

        return f;
    }

    /**
     * Constructor.
     */
    public DispatcherFragment() {
        // Passing the listener interface lets the base class resolve mListener to that type, and
        // retaining the instance keeps it through activity recreation such as rotation.
        super(DispatcherListener.class);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate
        View v = inflater.inflate(R.layout.fragment_signin_dispatcher, container, false);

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
        // Sign up button
        Button btn = (Button)v.findViewById(R.id.Form_SignIn_Dispatcher_SignUp);
        // Each click listener only forwards to a private method, so the analytics push and the
        // null check sit in one place per button.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignUp();
            }});

        // Sign in button
        btn = (Button)v.findViewById(R.id.Form_SignIn_Dispatcher_SignIn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignIn();
            }});
    }

    /**
     * Sign up.
     */
    private void onSignUp() {
        // The event is pushed even when no listener is attached; only the listener call moves the
        // flow on.
        getAnalyticsTrackerHelper().push("facebook", true);
        if (mListener != null) {
            mListener.onSignUp();
        }
    }

    /**
     * Sign in.
     */
    private void onSignIn() {
        getAnalyticsTrackerHelper().push("facebook", true);
        if (mListener != null) {
            mListener.onSignIn();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
