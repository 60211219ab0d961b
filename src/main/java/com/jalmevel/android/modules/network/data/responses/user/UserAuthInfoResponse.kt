/*
 * Holds the social platform, untyped social data and user status read by Gson from JSON.
 */
package com.jalmevel.android.modules.network.data.responses.user

import com.google.gson.annotations.SerializedName

class UserAuthInfoResponse(@SerializedName("socialPlatform") var socialPlatform: String? = null,
                         @SerializedName("socialData") var socialData: Any? = null,
                         @SerializedName("userStatus") var userStatus: String? = null){

    /**
     * True only for exactly "facebook", case-sensitive; null gives false.
     */
    val isAssociatedWithFacebook: Boolean get() = socialPlatform.let { it != null && it.equals("facebook")}

}
