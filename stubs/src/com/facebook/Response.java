// Stand-in for the Facebook SDK 3 Graph API Response (sign-in service: not rebuilt; see Request).
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {
    private final FacebookRequestError error;

    Response(FacebookRequestError error) {
        this.error = error;
    }

    /** The answer's object; there is none when the request failed. */
    public GraphObject getGraphObject() {
        return null;
    }

    public <T extends GraphObject> T getGraphObjectAs(Class<T> graphObjectClass) {
        GraphObject object = getGraphObject();
        return object == null ? null : object.cast(graphObjectClass);
    }

    /** The request's error, or null when it succeeded. */
    public FacebookRequestError getError() {
        return error;
    }
}
