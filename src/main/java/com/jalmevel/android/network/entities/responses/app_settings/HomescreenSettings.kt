/*
 * Home screen flag; Gson matches the key by the property name.
 */
package com.jalmevel.android.network.entities.responses.app_settings

data class HomescreenSettings(var hideSearchOnHomeScreen: Boolean? = false)
