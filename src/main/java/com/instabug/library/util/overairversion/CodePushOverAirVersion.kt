/*
 * Keeps the code-push over-air version and appends it to app version strings.
 * onOverAirVersionUpdated trims and caps the input, then stores it with corePref under
 * ib_over_air_version, the same key ExpoOverAirVersion uses, and records its type. decorateVersion
 * reads that stored value.
 */
package com.instabug.library.util.overairversion

import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.util.InstabugSDKLogger

internal object CodePushOverAirVersion : OverAirVersionCallback {

    const val defaultTextValue = "IBG-OVER-AIR-VERSION-NOT-SET"

    private var storedCodePushVersion by  corePref("ib_over_air_version", defaultTextValue)

    override fun onOverAirVersionUpdated(version: String?, type: Int, logIfEmpty: Boolean?) {
        // Null input, or input failing the storage's isNotBlank check, becomes null and takes the
        // reset branch below.
        val codePushValue = version?.takeIf { OverAirVersionStorage.INSTANCE.isNotBlank(it) }?.trim()
        val truncatedCodePushValue = if (codePushValue != null) {
            if (codePushValue.length > 30) {
                InstabugSDKLogger.w(
                    "IBG-Core",
                    "Code push string exceeds the 30 character limit. Extra trailing characters will be trimmed."
                )
                // Keeps the first 30 characters, so a 35-character label loses its last 5.
                codePushValue.substring(0, 30)
            } else codePushValue
        } else null

        if (truncatedCodePushValue != null) {
            storedCodePushVersion = truncatedCodePushValue
            OverAirVersionStorage.INSTANCE.setStoredType(type)
        } else {
            if (logIfEmpty == true) {
                InstabugSDKLogger.w(
                    "IBG-Core",
                    "Code push string is empty. All sessions and reports will be sent with the default app version."
                )
            }
            storedCodePushVersion = defaultTextValue
        }
    }

    /**
     * With v7 stored, 2.1.0 becomes 2.1.0+codepush:v7; with the sentinel stored, 2.1.0 comes back
     * unchanged.
     */
    fun decorateVersion(appVersion: String): String =
        storedCodePushVersion.takeIf { it != defaultTextValue }?.let { "$appVersion+codepush:$it" }
            ?: appVersion
}
