/*
 * Holds a named fragment's span events, optionally tied to a session.
 */
package com.instabug.apm.fragment.model

internal data class FragmentSpans(
    val name: String,
    val sessionId: String? = null,
    val events: MutableList<FragmentSpansEvent> = mutableListOf()
)
