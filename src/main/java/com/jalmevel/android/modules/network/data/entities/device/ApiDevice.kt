/*
 * Gson-mapped record of one device as exchanged over the network: its identity, locale, app and OS
 * details, push tokens, timestamps and campaign attribution.
 */
package com.jalmevel.android.modules.network.data.entities.device

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so any subset of fields can be given. countryId falls back to -1
 * and both timestamps fall back to 0. The model field is private, so Kotlin callers cannot read
 * it.
 */
class ApiDevice(
    @SerializedName("deviceId")
    val deviceId: String? = null,

    @SerializedName("countryId")
    val countryId: Int = -1,

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("platformId")
    val platformId: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("appVersion")
    val appVersion: String? = null,

    @SerializedName("platform")
    val platform: String? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("idvaToken")
    val idvaToken: String? = null,

    @SerializedName("os")
    val os: String? = null,

    @SerializedName("osVersion")
    val osVersion: String? = null,

    @SerializedName("model")
    private val model: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: Int = 0,

    @SerializedName("createdAt")
    val createdAt: Int = 0,

    @SerializedName("utmCampaign")
    val utmCampaign: String? = null,

    @SerializedName("utmSource")
    val utmSource: String? = null
)
