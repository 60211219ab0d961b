/*
 * Holds two nullable third-party service flags, both false unless set explicitly.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

data class ThirdPartyServices(var enableGooglePhotos: Boolean? = false, var enableInstagram: Boolean? = false)
