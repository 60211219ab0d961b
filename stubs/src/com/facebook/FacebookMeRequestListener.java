// Stand-in for the listener of the older Facebook "me" request (sign-in service: not rebuilt).
package com.facebook;

import com.facebook.model.GraphUser;

public interface FacebookMeRequestListener {
    void onRequestCompleted(GraphUser user);

    void onRequestFailed(FacebookRequestError error);
}
