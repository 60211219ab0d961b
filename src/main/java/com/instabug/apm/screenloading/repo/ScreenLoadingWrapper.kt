/*
 * Pairs a screen's metric handler with the UI trace id its data is cached under.
 */
package com.instabug.apm.screenloading.repo

import com.instabug.apm.handler.uitrace.uiloading.UiLoadingMetricHandler

internal data class ScreenLoadingWrapper(
    val uiLoadingMetricHandler: UiLoadingMetricHandler,
    val uiTraceId: Long
)
