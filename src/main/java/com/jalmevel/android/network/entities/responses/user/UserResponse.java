/*
 * Maps the reply's "user" object onto a UserServerObject, which getUser returns, or null when the
 * key is missing.
 */
package com.jalmevel.android.network.entities.responses.user;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.user.UserServerObject;

public class UserResponse {

    @SerializedName("user")
    private UserServerObject userServerObject;


    public UserServerObject getUser(){
        return userServerObject;
    }
}
