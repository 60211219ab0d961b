/*
 * Holds the "token" string and the "user" object of one reply; both fields are public, so they can
 * be read directly or through the getters.
 */
package com.jalmevel.android.network.entities.responses.user;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.user.UserServerObject;

public class UserSignUpResponse {
    @SerializedName("token")
    public String token;
    @SerializedName("user")
    public UserServerObject userServerObject;

    public String getToken() {
        return token;
    }

    public UserServerObject getUser() {
        return userServerObject;
    }
}
