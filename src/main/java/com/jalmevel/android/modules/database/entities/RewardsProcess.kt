/*
 * Holds three process timestamps mapped to JSON keys; each defaults to 0, so null appears only
 * when set explicitly.
 */
package com.jalmevel.android.modules.database.entities

import com.google.gson.annotations.SerializedName

data class RewardsProcess(
    @SerializedName("initialProcessDate")
    var initialProcessDate: Long? = 0,
    @SerializedName("lastProcessDate")
    var lastProcessDate: Long? = 0,
    @SerializedName("nextProcessDate")
    var nextProcessDate: Long? = 0
)
