/*
 * Holds a treatment, its optional config and whether it was the default.
 */
package com.jalmevel.android.core.featureflagging

data class FlagsDebuggingInfo(
    val treatment: String,
    val config: Map<*,*>? = null,
    val isDefaultTreatment: Boolean = false,
)
