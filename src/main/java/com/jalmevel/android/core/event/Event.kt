package com.jalmevel.android.core.event

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 * An LiveData in the ViewModel will give a event to the UI and a event should be handled only once.
 */
open class Event<out T>(private val content: T) {
    /**
     * The setter is public, so a caller can mark the event handled without reading it.
     */
    var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            // The flag is set before returning, so every later call gets null; peekContent still
            // returns the content.
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
