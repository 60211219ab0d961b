/*
 * Represents one captured screen as a session replay log entry. A builder collects the fields, and
 * build() returns a log only when orientation, long screen name and a non-zero timestamp are
 * present. The bitmap is the only mutable part: it can be scaled in place or dropped, and
 * getSrJsonRep never includes it. copyFrom is the only path that carries a given identifier and
 * screen name into a new log.
 */
package com.instabug.library.sessionreplay.model

import android.graphics.Bitmap
import com.instabug.library.sessionreplay.bitmap.BitmapScaler
import org.json.JSONObject

/**
 * The private constructor means instances come only from ScreenshotLogBuilder.build().
 */
class ScreenshotLog private constructor(
    private var screenshot: Bitmap?,
    private val identifier: String,
    private val screenName: String,
    private val screenLongName: String,
    private val flagSecure: Boolean,
    private val orientation: String,
    override val timestamp: Long,
    private val isCropped: Boolean,
    private val manuallyCaptured: Boolean
) : SessionLog {
    fun getScreenshot(): Bitmap? = screenshot

    fun getScreenshotIdentifier(): String = identifier

    fun getScreenLongName(): String = screenLongName

    fun getScreenName(): String = screenName

    fun getOrientation(): String = orientation

    fun isCropped(): Boolean = isCropped

    fun isFlagSecure(): Boolean = flagSecure

    /**
     * Drops the bitmap reference but keeps every metadata field, so getScreenshot returns null
     * afterwards and the JSON output is unchanged.
     */
    fun clearScreenshot() {
        screenshot = null
    }

    /**
     * Replaces the bitmap with the scaler's result; when the bitmap is already null the scaler is
     * not called and it stays null.
     */
    fun scaleScreenshot(bitmapScaler: BitmapScaler) {
        screenshot = screenshot?.let { bitmapScaler.scale(it) }
    }

    override val logType: String
        get() = "SCREENSHOT"

    override fun getSrJsonRep(): JSONObject {
        val json = JSONObject()
        json.put(PARAM_TIMESTAMP, timestamp)
        json.put(PARAM_LOG_TYPE, logType)
        json.put(PARAM_SCREENSHOT_IDENTIFIER, identifier)
        json.put(PARAM_SCREEN_NAME, screenName)
        json.put(PARAM_SCREEN_LONG_NAME, screenLongName)
        json.put(PARAM_ORIENTATION, orientation)
        json.put(PARAM_IS_FLAG_SECURE, flagSecure)
        // The manually_captured key is written only when true, so other logs carry no such key
        // rather than false.
        if (manuallyCaptured) {
            json.put(PARAM_MANUALLY_CAPTURED, manuallyCaptured)
        }
        return json
    }

    @Suppress("TooManyFunctions")
    class ScreenshotLogBuilder {
        private var screenshot: Bitmap? = null
        private var screenLongName: String? = null
        private var viewOrientation: String? = null
        /**
         * Zero means the timestamp is unset; build() refuses to produce a log while it stays 0.
         */
        private var timestamp: Long = 0
        private var flagSecure: Boolean = false
        private var cropped: Boolean = false
        /**
         * identifier and screenName have no setters, so only copyFrom fills them; otherwise
         * build() derives them.
         */
        private var identifier: String? = null
        private var screenName: String? = null
        private var manuallyCaptured: Boolean = false

        fun setScreenshot(screenshot: Bitmap?): ScreenshotLogBuilder =
            apply { this.screenshot = screenshot }

        fun setViewOrientation(viewOrientation: String): ScreenshotLogBuilder =
            apply { this.viewOrientation = viewOrientation }

        fun setFlagSecure(flagSecure: Boolean): ScreenshotLogBuilder =
            apply { this.flagSecure = flagSecure }

        fun setScreenLongName(screenLongName: String?): ScreenshotLogBuilder =
            apply { this.screenLongName = screenLongName }

        fun setCropped(cropped: Boolean): ScreenshotLogBuilder =
            apply { this.cropped = cropped }

        fun setTimestamp(timestamp: Long): ScreenshotLogBuilder =
            apply { this.timestamp = timestamp }

        fun build(): ScreenshotLog? {
            val orientation = viewOrientation
            val longName = screenLongName
            // Missing values yield null rather than an exception. For timestamp 1234 the default
            // identifier is sr_1234.jpeg, and the long name com.app.MainActivity gives the screen
            // name MainActivity.
            if (orientation != null && longName != null && timestamp != 0L) {
                return ScreenshotLog(
                    screenshot = screenshot,
                    identifier = identifier ?: "sr_%s.jpeg".format(timestamp),
                    screenName = screenName ?: longName.split(".").lastOrNull() ?: "NA",
                    screenLongName = longName,
                    flagSecure = flagSecure,
                    orientation = orientation,
                    timestamp = timestamp,
                    isCropped = cropped,
                    manuallyCaptured = manuallyCaptured
                )
            }
            return null
        }

        fun setManuallyCaptured(manuallyCaptured: Boolean): ScreenshotLogBuilder =
            apply { this.manuallyCaptured = manuallyCaptured }

        /**
         * Identifier and screen name can be set only here. manuallyCaptured is copied as well.
         */
        fun copyFrom(origin: ScreenshotLog): ScreenshotLogBuilder =
            this.apply {
                screenshot = origin.getScreenshot()
                cropped = origin.isCropped()
                timestamp = origin.timestamp
                screenLongName = origin.getScreenLongName()
                viewOrientation = origin.getOrientation()
                identifier = origin.getScreenshotIdentifier()
                screenName = origin.getScreenName()
                flagSecure = origin.isFlagSecure()
                // Reads manuallyCaptured from the origin's private field, which has no getter;
                // this compiles because the builder is nested inside ScreenshotLog.
                manuallyCaptured = origin.manuallyCaptured
            }
    }

    /**
     * JSON keys used by getSrJsonRep; changing them changes the serialized log format.
     */
    companion object {
        private const val PARAM_TIMESTAMP = "timestamp"
        private const val PARAM_LOG_TYPE = "log_type"
        private const val PARAM_SCREENSHOT_IDENTIFIER = "screenshot_identifier"
        private const val PARAM_SCREEN_NAME = "screen_name"
        private const val PARAM_SCREEN_LONG_NAME = "screen_long_name"
        private const val PARAM_ORIENTATION = "orientation"
        private const val PARAM_IS_FLAG_SECURE = "is_flag_secure"
        private const val PARAM_MANUALLY_CAPTURED = "manually_captured"
    }
}
