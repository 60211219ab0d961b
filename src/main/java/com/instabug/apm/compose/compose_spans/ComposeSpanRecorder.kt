/*
 * Gathers compose span events into per-span captures and passes each finished capture to the
 * handler. Each event is keyed by its span id and composable name. A screen event opens a capture,
 * later events stamp their times onto it, and measure or recomposition events close it. Closing
 * maps the capture to a cache model and hands it to the handler with the current session id.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfig
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
import com.instabug.apm.compose.compose_spans.model.ComposableSpanCaptures
import com.instabug.apm.compose.compose_spans.model.ComposeSpan
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.handler.session.SessionHandler
import com.instabug.library.map.Mapper
import com.instabug.library.util.collections.LimitedLinkedHashmap

internal class ComposeSpanRecorder(
    private val handler: ComposeSpansHandler,
    private val sessionHandler: SessionHandler,
    private val mapper: Mapper<ComposableSpanCaptures, ComposeSpansCacheModel>,
    private val nameSanitizer: Mapper<String, String>,
    private val configurationProvider: ComposeSpanConfig
) : ComposeSpanListener {

    companion object {
        /**
         * Size bound given to the limited map that holds the open captures.
         */
        private const val CAPACITY = 50
    }

    private val cache: LimitedLinkedHashmap<String, ComposableSpanCaptures> =
        LimitedLinkedHashmap(CAPACITY)

    override fun onSpanCaptured(event: ComposeSpan) {
        val traceKey = event.spanId + "-" + event.composableName
        when (event) {
            is ComposeSpan.ComposeSpanScreen -> {
                // A repeated screen event for the same key first flushes the capture still open,
                // so the earlier span is reported and not overwritten.
                finishSpan(traceKey)
                // If the sanitizer gives null, no capture opens, and later events for this key are
                // ignored until another screen event arrives.
                val name = nameSanitizer.map(event.composableName) ?: return
                val capture = ComposableSpanCaptures(
                    name,
                    event.isShowAsScreen && configurationProvider.isCaptureTracked(),
                    event.timeCapture.timeStampMicro
                )
                cache.put(traceKey, capture)
                applyEvent(traceKey, event)
            }

            is ComposeSpan.ComposeSpanMeasure -> {
                applyEvent(traceKey, event)
                finishSpan(traceKey)
            }

            is ComposeSpan.ComposeSpanRecomposition -> {
                // Closes the span without stamping this event's time.
                finishSpan(traceKey)
            }

            else -> applyEvent(traceKey, event)
        }
    }

    private fun finishSpan(key: String) {
        // Removing before handling means each capture is reported at most once; a key with no open
        // capture does nothing.
        val capture = cache.remove(key) ?: return
        val cacheModel = mapper.map(capture) ?: return
        // There may be no current session, and then the handler gets a null id.
        val sessionId = sessionHandler.currentSession()?.id
        handler.handle(cacheModel, sessionId)
    }

    private fun applyEvent(key: String, event: ComposeSpan) {
        cache[key]?.setCapture(
            event.spanType,
            event.timeCapture
        )
    }

}
