/*
 * Holds a font's name and url from JSON; the private setters leave assignment to Gson's
 * reflection.
 */
package com.jalmevel.android.modules.network.data.entities.template

import com.google.gson.annotations.SerializedName

class ApiFont {

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

}
