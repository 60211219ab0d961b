package com.jalmevel.android.views.membersTabChart.events

/**
 * Moves the series at index to endPosition, after delay ms, animating for duration ms. The series
 * becomes visible when the move starts. The listener hears the start and the end of the move.
 */
class DecoEvent private constructor(
    val endPosition: Float,
    val index: Int,
    val duration: Long,
    val delay: Long,
    val listener: ExecuteEventListener?,
) {

    interface ExecuteEventListener {
        fun onEventStart(decoEvent: DecoEvent?)
        fun onEventEnd(decoEvent: DecoEvent?)
    }

    class Builder(private val endPosition: Float) {
        private var index = 0
        private var duration = DEFAULT_DURATION
        private var delay = 0L
        private var listener: ExecuteEventListener? = null

        fun setIndex(index: Int) = apply { this.index = index }

        fun setDuration(duration: Long) = apply { this.duration = duration }

        fun setDelay(delay: Long) = apply { this.delay = delay }

        fun setListener(listener: ExecuteEventListener?) = apply { this.listener = listener }

        fun build() = DecoEvent(endPosition, index, duration, delay, listener)
    }

    companion object {
        const val DEFAULT_DURATION = 1000L
    }
}
