/*
 * Data class pairing a fragment's id, name and session with its span events.
 */
package com.instabug.apm.cache.model

data class FragmentSpansCacheModel(
    val id: Long,
    val name: String,
    val sessionId: Long,
    val events: MutableList<FragmentSpansEventCacheModel> = ArrayList()
)
