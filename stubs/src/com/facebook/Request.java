// Stand-in for the Facebook SDK 3 Graph API Request (a sign-in service's API: not rebuilt).
// Facebook cannot be reached from here: a request that runs answers its callback, on another
// thread as the real batch does, with an error response.
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

public class Request {

    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final Session session;
    private final GraphUserCallback userCallback;
    private final Callback callback;

    private Request(Session session, GraphUserCallback userCallback) {
        this.session = session;
        this.userCallback = userCallback;
        this.callback = null;
    }

    /** A request for the given Graph API path with its parameters. */
    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.userCallback = null;
        this.callback = callback;
    }

    /** Asks for the signed-in user of the session. */
    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    public Session getSession() {
        return session;
    }

    public static void executeBatchAsync(final Request... requests) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Request request : requests) {
                    Response response = new Response(new FacebookRequestError("Facebook cannot be reached"));
                    if (request.userCallback != null) {
                        request.userCallback.onCompleted(null, response);
                    }
                    if (request.callback != null) {
                        request.callback.onCompleted(response);
                    }
                }
            }
        }).start();
    }
}
