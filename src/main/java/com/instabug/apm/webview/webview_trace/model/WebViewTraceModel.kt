/*
 * Holds the state of one web view trace. The UI trace id and the first time capture are fixed at
 * construction, while url, last capture, fullscreen flag and vitals can be set later. Completeness
 * decides whether the trace can be turned into a cache model, and vitals are not required for it.
 */
package com.instabug.apm.webview.webview_trace.model

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * a set of logically connected webview trace events
 */
internal class WebViewTraceModel(
    val uiTraceId: Long,
    var url: String? = null,
    val firstEventTimeCapture: EventTimeMetricCapture? = null,
    var lastEventTimeCapture: EventTimeMetricCapture? = null,
    var isFullScreen: Boolean? = null,
    var vitals: Map<String, Double>? = null
) {
    /**
     * @return `true` if the fullscreen flag of this model has been set
     */
    fun hasFullScreenFlag(): Boolean {
        // A flag set to false still counts as set; only null means unset.
        return isFullScreen != null
    }

    /**
     * @return `true` if this model has its proper events and information
     * defining its own lifecycle captured and set which means it's dumpable
     */
    fun isComplete(): Boolean = url != null &&
            firstEventTimeCapture != null &&
            lastEventTimeCapture != null &&
            isFullScreen != null

    /**
     * Combines all six fields with the usual multiply-by-31 scheme, with nulls contributing 0.
     * Since most fields are var, the hash changes whenever one of them is reassigned.
     */
    override fun hashCode(): Int {
        return 31 * (
                31 * (
                        31 * (
                                31 * (
                                        31 * uiTraceId.hashCode() +
                                                (url?.hashCode() ?: 0)) +
                                        (firstEventTimeCapture?.hashCode() ?: 0)) +
                                (lastEventTimeCapture?.hashCode() ?: 0)) +
                        (isFullScreen?.hashCode() ?: 0)) +
                (vitals?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "WebViewTraceModel(" +
                "uiTraceId=$uiTraceId, " +
                "url=$url, " +
                "firstEventTimeCapture=$firstEventTimeCapture, " +
                "lastEventTimeCapture=$lastEventTimeCapture, " +
                "isFullScreen=$isFullScreen, " +
                "vitals=$vitals)"
    }

    /**
     * Value equality over the same six fields the hash uses, with vitals compared as maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewTraceModel) return false

        if (uiTraceId != other.uiTraceId) return false
        if (url != other.url) return false
        if (firstEventTimeCapture != other.firstEventTimeCapture) return false
        if (lastEventTimeCapture != other.lastEventTimeCapture) return false
        if (isFullScreen != other.isFullScreen) return false
        if (vitals != other.vitals) return false

        return true
    }
}
