/*
 * Gson fills this holder from the "templates" array; the list stays null when that field is
 * missing.
 */
package com.jalmevel.android.modules.network.data.responses.assets

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.assets.ApiTemplate
import java.util.ArrayList

class TemplatesResponse(
        @SerializedName("templates")
        val templates: ArrayList<ApiTemplate>? = null)
