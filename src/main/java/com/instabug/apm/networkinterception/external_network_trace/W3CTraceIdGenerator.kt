/*
 * Builds a traceparent string from a timestamp and a random value, each rendered as 8 lowercase
 * hex digits, and returns it along with the raw numbers. The trace id repeats both values twice,
 * and the parent id puts a fixed prefix before the random value.
 */
package com.instabug.apm.networkinterception.external_network_trace

import com.instabug.apm.di.DependencyProvider
import kotlin.math.abs

internal class W3CTraceIdGenerator(
    private val timestampProvider: DependencyProvider<Long>,
    private val randomIntProvider: DependencyProvider<Long>,
) : DependencyProvider<W3CFormatDetails> {

    // Generates a W3C traceparent format: `00-{trace-id}-{parent-id}-01`
    override fun invoke(): W3CFormatDetails {
        val ts = timestampProvider.invoke()
        val pid = randomIntProvider.invoke()
        // Example: ts 6699 and pid 255 give 00001a2b and 000000ff, so the trace id is
        // 00001a2b000000ff00001a2b000000ff (32 chars) and the parent id is 4942472d000000ff (16
        // chars).
        val paddedPid = toPaddedHex(pid)
        val paddedTimestamp = toPaddedHex(ts)
        val w3cTemplate = "00-{trace-id}-{parent-id}-01"
        val traceIdTemplate = "{timestamp}{pid}{timestamp}{pid}"
        val parentIdTemplate = "4942472d{pid}"
        val traceId = traceIdTemplate
            .replace("{timestamp}", paddedTimestamp)
            .replace("{pid}", paddedPid)
        val parentId = parentIdTemplate.replace("{pid}", paddedPid)
        val traceParent = w3cTemplate
            .replace("{trace-id}", traceId)
            .replace("{parent-id}", parentId)

        return W3CFormatDetails(
            pid = pid,
            traceFormat = traceParent,
            timestampSeconds = ts,
        )
    }

    private companion object {
        private fun toPaddedHex(input: Long): String = input.toString(16).pad8()

        // Left-pads with zeros to 8 characters, or keeps only the last 8 characters
        private fun String.pad8(): String {
            // Longer input keeps only its last 8 characters, so 123456789 becomes 23456789.
            val diff = 8 - length
            return if (diff > 0) {
                buildString {
                    repeat(diff) { append("0") }
                    append(this@pad8)
                }
            } else if (diff < 0) {
                substring(abs(diff))
            } else {
                this@pad8
            }
        }
    }
}
