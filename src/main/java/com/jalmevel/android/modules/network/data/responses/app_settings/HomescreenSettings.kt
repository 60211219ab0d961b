/*
 * Holds one nullable home-screen flag, which stays false unless it is set.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

data class HomescreenSettings(
    var hideSearchOnHomeScreen: Boolean? = false
)
