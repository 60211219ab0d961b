package com.jalmevel.android.network.entities.responses.user;

import com.google.gson.annotations.SerializedName;

/**
 * Object for the user response from the server for account migration methods
 */
public class UserMigrationResponse {

    /**
     * Null when the migration response carries no "token" key.
     */
    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }
}
