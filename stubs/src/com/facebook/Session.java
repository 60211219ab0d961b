// Stand-in for the Facebook SDK 3 Session of the older screens (a sign-in service: not rebuilt).
// Facebook cannot be reached from here, so opening a session for reading ends in
// CLOSED_LOGIN_FAILED, told to the session's callbacks as any failed login is; closing works.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    /** What openForRead asks for: who shows the login, who hears of it, and the permissions. */
    public static class OpenRequest {
        private StatusCallback callback;
        private List<String> permissions = Collections.emptyList();

        /**
         * The activity or fragment is ignored because no login screen is started, unlike the SDK,
         * which launches its login from it.
         */
        public OpenRequest(Activity activity) {
        }

        public OpenRequest(Fragment fragment) {
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }
    }

    /** Further permissions asked of an open session. */
    public static class NewPermissionsRequest {
        private final List<String> permissions;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }

        public NewPermissionsRequest(Fragment fragment, List<String> permissions) {
            this.permissions = permissions;
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Session build() {
            return new Session(context);
        }
    }

    private static Session activeSession;

    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private SessionState state = SessionState.CREATED;
    private String accessToken;
    private Date expirationDate;
    private List<String> permissions = Collections.emptyList();

    public Session(Context context) {
    }

    public static synchronized Session getActiveSession() {
        return activeSession;
    }

    public static synchronized void setActiveSession(Session session) {
        activeSession = session;
    }

    /**
     * With allowLoginUI false no cached token is loaded, so the session stays CREATED, where the
     * SDK would try to open it from its token cache.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        if (allowLoginUI) {
            session.openForRead(new OpenRequest(activity).setCallback(callback));
        }
        return session;
    }

    public static Session openActiveSession(Activity activity, Fragment fragment, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        if (allowLoginUI) {
            session.openForRead(new OpenRequest(fragment).setCallback(callback));
        }
        return session;
    }

    private static final String SAVED_SESSION = "com.facebook.Session.saved";

    /** Notes in the screen's saved state whether the session was open; the token stays with the Facebook app. */
    public static void saveSession(Session session, Bundle bundle) {
        if (bundle != null && session != null) {
            bundle.putBoolean(SAVED_SESSION, session.isOpened());
        }
    }

    /** Asking more of a session only works on an open one; the answer comes to its callbacks. */
    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        if (!isOpened()) {
            throw new UnsupportedOperationException("Session: an attempt was made to request new permissions for a session that is not open.");
        }
        // The state becomes OPENED_TOKEN_UPDATED although nothing was granted.
        setState(SessionState.OPENED_TOKEN_UPDATED, new FacebookException("Facebook cannot be reached"));
    }

    public void openForRead(OpenRequest request) {
        if (request.callback != null) {
            addCallback(request.callback);
        }
        permissions = request.permissions;
        setState(SessionState.OPENING, null);
        setState(SessionState.CLOSED_LOGIN_FAILED, new FacebookException("Facebook sign-in cannot be reached"));
    }

    public void closeAndClearTokenInformation() {
        accessToken = null;
        expirationDate = null;
        setState(SessionState.CLOSED, null);
    }

    public void addCallback(StatusCallback callback) {
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public void removeCallback(StatusCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * Callbacks run at once on the calling thread, so openForRead reports OPENING and then
     * CLOSED_LOGIN_FAILED before it returns; the SDK posts state changes to a handler instead.
     */
    private void setState(SessionState newState, Exception exception) {
        state = newState;
        List<StatusCallback> toCall;
        synchronized (callbacks) {
            toCall = new ArrayList<StatusCallback>(callbacks);
        }
        for (StatusCallback callback : toCall) {
            callback.call(this, newState, exception);
        }
    }
}
