/*
 * Error codes recorded for screenshot capture outcomes, kept as strings so they can serve directly
 * as map keys; SOURCE retention means the annotation itself is dropped after compilation.
 */
package com.instabug.library.screenshot.analytics

@Retention(AnnotationRetention.SOURCE)
internal annotation class ScreenshotsErrorCodes {
    companion object {
        const val NO_STORAGE = "581"
        const val LOW_MEMORY = "582"
        const val UNKNOWN_EXCEPTION = "583"
        const val REPRO_STEPS_DISABLED_BE = "587"
        const val BR_RSA_DISABLED_BE = "5851"
        const val CR_RSA_DISABLED_BE = "5852"
        const val BR_SCREENSHOTS_DISABLED_SDK = "5861"
        const val CR_SCREENSHOTS_DISABLED_SDK = "5862"
        const val BR_REPRO_STEPS_DISABLED_SDK = "5881"
        const val CR_REPRO_STEPS_DISABLED_SDK = "5882"
    }
}
