/*
 * Immutable record of one finished web view trace, compared and hashed by value over all five
 * fields.
 */
package com.instabug.apm.webview.webview_trace.model

internal class WebViewCacheModel(
    val url: String,
    val startTimeStampMicro: Long,
    val durationMicro: Long,
    val isFullScreen: Boolean,
    val vitalsJson: String?
) {
    /**
     * Each Long is folded to an Int by xoring its high and low 32 bits, so a durationMicro of 5
     * gives 5. The flag adds 1 or 0 and a null vitalsJson adds 0, which keeps equal models equal
     * in hash.
     */
    override fun hashCode(): Int {
        return 31 * (
                31 * (
                        31 * (
                                31 * url.hashCode() +
                                        (startTimeStampMicro xor (startTimeStampMicro.ushr(32))).toInt()) +
                                (durationMicro xor (durationMicro ushr 32)).toInt()) +
                        (if (isFullScreen) 1 else 0).hashCode()) +
                (vitalsJson?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "WebViewCacheModel(" +
                "url=$url, " +
                "startTimeStampMicro=$startTimeStampMicro, " +
                "durationMicro=$durationMicro, " +
                "isFulScreen=$isFullScreen, " +
                "vitalsJsonObject=${vitalsJson})"
    }

    /**
     * Returns true at once for the same instance and false for any other type, then compares the
     * fields in order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewCacheModel) return false

        if (url != other.url) return false
        if (startTimeStampMicro != other.startTimeStampMicro) return false
        if (durationMicro != other.durationMicro) return false
        if (isFullScreen != other.isFullScreen) return false
        if (vitalsJson != other.vitalsJson) return false

        return true
    }
}
