/*
 * Adds to the shared account fields the "social" key, read here as an Integer that stays null when
 * absent.
 */
package com.jalmevel.android.objecttypes.account;

import com.google.gson.annotations.SerializedName;

public class SocialAccountResponse extends AccountResponse {
    @SerializedName("social")   private Integer social;

    public Integer getSocial() {
        return social;
    }
}
