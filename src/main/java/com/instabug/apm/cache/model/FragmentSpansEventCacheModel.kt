/*
 * Data class for one timed fragment span event, linked by fragmentId.
 */
package com.instabug.apm.cache.model

data class FragmentSpansEventCacheModel(
    val id: Long,
    val name: String, 
    val startTime: Long,
    val duration: Long,
    val fragmentId: Long
)
