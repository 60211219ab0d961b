/*
 * Converts a trace model into a cache model and returns null unless url, both time captures and
 * the fullscreen flag are present, which are the same four fields that isComplete checks.
 */
package com.instabug.apm.webview.webview_trace.model

import com.instabug.library.map.Mapper

internal class WebViewTraceModelMapper(
    private val vitalsJsonMapper: Mapper<Map<String, Double>?, String?>
) : Mapper<WebViewTraceModel, WebViewCacheModel?> {

    override fun map(from: WebViewTraceModel): WebViewCacheModel? =
        from.toCacheModel()


    private fun WebViewTraceModel.toCacheModel() =
        url?.let {
            // Start time is the first capture's microsecond timestamp, and duration is measured
            // from the first capture to the last. Vitals go through the injected mapper, which may
            // yield null.
            firstEventTimeCapture?.let { firstEventTimeCapture ->
                lastEventTimeCapture?.let { lastEventTimeCapture ->
                    isFullScreen?.let { isFullScreen ->
                        WebViewCacheModel(
                            url = it,
                            startTimeStampMicro = firstEventTimeCapture.timeStampMicro,
                            durationMicro = lastEventTimeCapture.getDurationMicroStartingFrom(
                                firstEventTimeCapture
                            ),
                            isFullScreen = isFullScreen,
                            vitalsJson = vitalsJsonMapper.map(vitals)
                        )
                    }
                }
            }
        }

}
