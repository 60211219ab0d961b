/*
 * Gson fills this holder from a JSON object's "token" and "device" keys; missing keys leave null.
 */
package com.jalmevel.android.modules.network.data.responses.device

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.device.ApiDevice

class DeviceResponse (
        @SerializedName("token")
        var token: String? = null,

        @SerializedName("device")
        var device: ApiDevice? = null
)
