/*
 * Adds to the shared account fields the "social" key, read here as a TNSocial object rather than
 * the Integer used by SocialAccountResponse.
 */
package com.jalmevel.android.objecttypes.account;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.objecttypes.TNSocial;

public class EmailAccountResponse extends AccountResponse {

    @SerializedName("social")           private TNSocial social;

    public TNSocial getSocial() {
        return social;
    }
}
