/*
 * Gson request body that pairs an email with a token, sent under the keys "email" and "token".
 */
package com.jalmevel.android.network.entities.requests.user;

import com.google.gson.annotations.SerializedName;

public class MigrateUserRequest {

    @SerializedName("token")
    private String legacyToken;

    @SerializedName("email")
    private String email;

    /**
     * The email comes first in the arguments, the reverse of the field order, so callers must not
     * swap the two Strings.
     */
    public MigrateUserRequest(String email, String legacyToken) {
        this.legacyToken = legacyToken;
        this.email = email;
    }
}
