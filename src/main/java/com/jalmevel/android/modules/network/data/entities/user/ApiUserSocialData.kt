/*
 * Pairs a social id with its access token; both are mutable vars that start null.
 */
package com.jalmevel.android.modules.network.data.entities.user

import com.google.gson.annotations.SerializedName

class ApiUserSocialData(@SerializedName("socialId")
                        var socialId: String? = null,
                        @SerializedName("socialAccessToken")
                        var socialAccessToken: String? = null)
