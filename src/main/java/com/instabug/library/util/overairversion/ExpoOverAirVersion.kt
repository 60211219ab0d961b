/*
 * Works like the code-push handler but with an expo label and a 36-character cap. A usable version
 * is trimmed, cut to length and stored with its type. Anything else resets the shared
 * ib_over_air_version preference to the sentinel.
 */
package com.instabug.library.util.overairversion

import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.util.InstabugSDKLogger

internal object ExpoOverAirVersion : OverAirVersionCallback {

    private const val defaultTextValue = "IBG-OVER-AIR-VERSION-NOT-SET"

    private var storedExpoVersion by  corePref("ib_over_air_version", defaultTextValue)

    override fun onOverAirVersionUpdated(version: String?, type: Int, logIfEmpty: Boolean?) {
        val expoVersion = version.takeIf { OverAirVersionStorage.INSTANCE.isNotBlank(it) }?.trim()
        val maxExpoVersion = if (expoVersion != null) {
            if (expoVersion.length > 36) {
                InstabugSDKLogger.w(
                    "IBG-Core",
                    "Expo version string exceeds the 36 character limit. Extra trailing characters will be trimmed."
                )
                expoVersion.substring(0, 36)
            } else expoVersion
        } else null

        if (maxExpoVersion != null) {
            storedExpoVersion = maxExpoVersion
            OverAirVersionStorage.INSTANCE.setStoredType(type)
        } else {
            // logIfEmpty is not read here, so this warning is logged for every empty or rejected
            // input.
            InstabugSDKLogger.w(
                "IBG-Core",
                "Expo version string is empty. " +
                        "All sessions and reports will be sent with the default app version"
            )
            storedExpoVersion = defaultTextValue
        }
    }

    /**
     * With 1.4 stored and appVersion 3.0, this returns 3.0+expo:1.4.
     */
    fun decorateVersion(appVersion: String): String =
        storedExpoVersion.takeIf { it != defaultTextValue }?.let { "$appVersion+expo:$it" }
            ?: appVersion
}
