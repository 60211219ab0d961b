/*
 * Gson maps the JSON "config" key onto a nullable ConfigSO, null when absent.
 */
package com.jalmevel.android.network.entities.responses.config

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO

class ConfigResponse {
    @SerializedName("config") var config: ConfigSO? = null
}
