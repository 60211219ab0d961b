/*
 * Converts one composable's captured timing events into a cache model holding a JSON array of up
 * to three stages: composition, measuring and layout, and rendering. Each stage pairs fixed
 * indices in the capture array (0 and 1, 2 and 3, 4 and 5) and is left out when either event is
 * missing. Screen start time and duration are filled only for tracked captures; otherwise both are
 * 0.
 */
package com.instabug.apm.compose.compose_spans.model.transform

import com.instabug.apm.compose.compose_spans.model.ComposableSpanCaptures
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.library.map.Mapper
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

internal class ComposeSpanMapper : Mapper<ComposableSpanCaptures, ComposeSpansCacheModel?> {
    override fun map(from: ComposableSpanCaptures): ComposeSpansCacheModel? {
        // Incomplete captures produce no span.
        if (!from.isComplete()) {
            return null
        }

        val name = from.composableName
        val captures = from.captures
        val spans = JSONArray()
        val composition = captures.toCaptureJson(
            name = "composition", startEventIndex = 0, endEventIndex = 1
        )
        val measuringAndLayout = captures.toCaptureJson(
            name = "measuringAndLayout", startEventIndex = 2, endEventIndex = 3
        )
        val rendering = captures.toCaptureJson(
            name = "rendering", startEventIndex = 4, endEventIndex = 5
        )
        composition?.let { spans.put(it) }
        measuringAndLayout?.let { spans.put(it) }
        rendering?.let { spans.put(it) }
        // Duration is last minus first microTime, e.g. 1,000 and 26,000 give 25,000; a null first
        // or last element counts as 0.
        val spanCacheModel = ComposeSpansCacheModel(
            name = name, spansJsonString = spans.toString(),
            shouldShowAsScreen = from.isTracked,
            startTimestampMicros = if (from.isTracked) from.startTime else 0,
            durationMicros = if (from.isTracked)
                from.captures.getEndTimeMicro() - from.captures.getStartTimeMicro()
            else 0,
        )

        return spanCacheModel
    }

    private fun Array<EventTimeMetricCapture?>.getStartTimeMicro(): Long {
        return firstOrNull()?.microTime ?: 0
    }

    private fun Array<EventTimeMetricCapture?>.getEndTimeMicro(): Long {
        return lastOrNull()?.microTime ?: 0
    }

    // returns null if startEvent or endEvent is null
    private fun Array<EventTimeMetricCapture?>.toCaptureJson(
        name: String,
        startEventIndex: Int,
        endEventIndex: Int
    ): JSONObject? {
        // The start uses timeStampMicro, while the duration comes from the nanoTime gap, e.g.
        // 3,500,000 ns gives 3,500 µs, with any remainder truncated.
        val startEvent = this[startEventIndex]
        val endEvent = if (startEvent != null) this[endEventIndex] else null
        return if (startEvent != null && endEvent != null) {
            JSONObject().apply {
                put("n", name)
                put("st", startEvent.timeStampMicro)
                put(
                    "dmus", TimeUnit.NANOSECONDS.toMicros(endEvent.nanoTime - startEvent.nanoTime)
                )
            }
        } else {
            null
        }
    }
}
