/*
 * Carries user settings for Gson; the private fields are reachable only inside the class or by
 * reflection such as Gson's, and each defaults to null.
 */
package com.jalmevel.android.modules.network.data.entities.user

import com.google.gson.annotations.SerializedName

class ApiUserSettings(@SerializedName("postageStampUrl")
                      private val postageStampUrl: String? = null,
                      @SerializedName("newsletterEnabled")
                      private val newsletterEnabled: Boolean? = null,
                      @SerializedName("postageNotificationEnabled")
                      private val postageNotificationEnabled: Boolean? = null)
