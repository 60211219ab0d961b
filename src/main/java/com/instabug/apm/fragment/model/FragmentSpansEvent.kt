/*
 * One timed span event; duration and nanosecond start default to zero.
 */
package com.instabug.apm.fragment.model

internal data class FragmentSpansEvent(
    val name: String,
    val startTime: Long,
    val duration: Long = 0,
    val startTimeNano: Long = 0
)
