package com.jalmevel.android.network.entities.responses.app_settings

/**
 * Mapping of Third Party Services object from app-settings API
 */
data class ThirdPartyServices (
        var enableGooglePhotos: Boolean? = false,
        var enableInstagram: Boolean? = false
)
