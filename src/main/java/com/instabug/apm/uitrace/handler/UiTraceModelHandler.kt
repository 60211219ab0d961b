package com.instabug.apm.uitrace.handler

import com.instabug.apm.uitrace.UiTraceComponents
import com.instabug.apm.uitrace.model.UiTraceEndParams
import com.instabug.apm.uitrace.model.UiTraceInitParams

/**
 * updateUiTrace calls endUiTrace itself, so no separate end call is needed after an update.
 */
internal sealed interface UiTraceModelHandler {
    /**
     * Update UI Trace cache model with the given end params.
     * - Update common properties cache model
     * - Update UI Hangs related properties
     * - WebView related update
     * Finally, it ends the UI Trace
     */
    fun updateUiTrace(wrapper: UiTraceComponents, params: UiTraceEndParams)

    /** Init Uitrace related data e.g power handlers, ui hangs, and model reference */
    fun initUiTrace(wrapper: UiTraceComponents, initModel: UiTraceInitParams)

    /** Ends Uitrace power consumption callbacks, ui hangs, and clear webview related resources */
    fun endUiTrace(wrapper: UiTraceComponents)
}
