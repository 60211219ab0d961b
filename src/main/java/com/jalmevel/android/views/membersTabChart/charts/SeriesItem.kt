package com.jalmevel.android.views.membersTabChart.charts

import android.view.animation.Interpolator

/**
 * One arc of a DecoView ring. Values run from minValue to maxValue, which the view maps onto the
 * full circle; the arc is drawn from minValue to the current position, or, with drawAsPoint, as a
 * single dot at the current position.
 */
class SeriesItem private constructor(builder: Builder) {

    private var seriesColor: Int = builder.color
    val color: Int get() = seriesColor
    val minValue: Float = builder.minValue
    val maxValue: Float = builder.maxValue
    val initialValue: Float = builder.initialValue
    val lineWidth: Float = builder.lineWidth
    val initialVisibility: Boolean = builder.initialVisibility
    val interpolator: Interpolator? = builder.interpolator
    val drawAsPoint: Boolean = builder.drawAsPoint
    private var label: SeriesLabel? = null
    val seriesLabel: SeriesLabel? get() = label

    /**
     * Current end of the arc, in series units. Only DecoView moves it.
     */
    var position: Float = initialValue
        internal set
    var isVisible: Boolean = initialVisibility
        internal set

    /**
     * Called when the view is notified, so a changed colour or label shows on the next frame.
     */
    internal var onChanged: (() -> Unit)? = null

    fun setColor(color: Int) {
        this.seriesColor = color
        onChanged?.invoke()
    }

    fun setSeriesLabel(seriesLabel: SeriesLabel?) {
        this.label = seriesLabel
        onChanged?.invoke()
    }

    /**
     * Share of the full circle the current position covers, between 0 and 1.
     */
    fun fraction(): Float {
        val range = maxValue - minValue
        if (range <= 0f) return 0f
        return ((position - minValue) / range).coerceIn(0f, 1f)
    }

    internal fun reset() {
        position = initialValue
        isVisible = initialVisibility
    }

    class Builder(internal val color: Int) {
        internal var minValue = 0f
        internal var maxValue = 100f
        internal var initialValue = 0f
        internal var lineWidth = 30f
        internal var initialVisibility = true
        internal var interpolator: Interpolator? = null
        internal var drawAsPoint = false

        fun setRange(minValue: Float, maxValue: Float, initialValue: Float) = apply {
            this.minValue = minValue
            this.maxValue = maxValue
            this.initialValue = initialValue
        }

        fun setLineWidth(lineWidth: Float) = apply { this.lineWidth = lineWidth }

        fun setInitialVisibility(visible: Boolean) = apply { this.initialVisibility = visible }

        fun setInterpolator(interpolator: Interpolator?) = apply { this.interpolator = interpolator }

        fun setDrawAsPoint(drawAsPoint: Boolean) = apply { this.drawAsPoint = drawAsPoint }

        fun build() = SeriesItem(this)
    }
}
