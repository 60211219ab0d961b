/*
 * Holds an immutable enabled flag and two gap values. A mutable builder defaults them to false and
 * zero, and build copies the builder's current values into a new instance.
 */
package com.instabug.bug

/**
 * Java callers see the getter as isEnabled rather than getEnabled.
 */
class ProactiveReportingConfigs private constructor(@get:JvmName("isEnabled") val enabled: Boolean, val detectionGap: Long, val modalsGap: Long) {
    class Builder {
        private var enabled = false
        private var detectionGap: Long = 0
        private var modalsGap: Long = 0

        fun isEnabled(enabled: Boolean): Builder = apply { this.enabled = enabled }

        fun setModalDelayAfterDetection(detectionGap: Long): Builder = apply { this.detectionGap = detectionGap }

        fun setGapBetweenModals(modalsGap: Long): Builder = apply { this.modalsGap = modalsGap }

        fun build() = ProactiveReportingConfigs(enabled, detectionGap, modalsGap)
    }
}
