/*
 * Carries a user's social login platform, raw social data and status as public fields that Gson
 * fills from the reply.
 */
package com.jalmevel.android.network.entities.responses.user;

import com.google.gson.annotations.SerializedName;

public class UserAuthInfoResponse {
    @SerializedName("socialData")
    public Object socialData;

    @SerializedName("socialPlatform")
    public String socialPlatform;

    @SerializedName("userStatus")
    public String userStatus;

    public Object getSocialData() {
        return socialData;
    }

    public String getSocialPlatform() {
        return socialPlatform;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public boolean isAssociatedWithFacebook(){
        // Null-safe and case-sensitive: only the exact value "facebook" returns true, so
        // "Facebook" returns false.
        return socialPlatform != null && socialPlatform.equals("facebook");
    }
}
