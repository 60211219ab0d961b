/*
 * Holds one cached span row, with its spans serialized as a JSON string.
 */
package com.instabug.apm.compose.compose_spans.model

data class ComposeSpansCacheModel(
    val name: String?,
    val spansJsonString: String?,
    val shouldShowAsScreen: Boolean,
    val startTimestampMicros: Long,
    val durationMicros: Long,
)
