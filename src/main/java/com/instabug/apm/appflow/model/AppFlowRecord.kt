package com.instabug.apm.appflow.model

/**
 * Represents a single record in the App Flow module.
 *
 * @property name The name of the flow.
 * @property timestamp The timestamp of the flow.
 * @property startTime The start time of the flow.
 * @property endTime The end time of the flow, if any.
 * @property index The index of the flow.
 * @property active Indicates whether the flow is active or not.
 * @property label The label of the flow.
 * @property attributes The attributes of the flow.
 */
internal class AppFlowRecord(
    val name: String,
    val timestamp: Long,
    val startTime: Long,
    val endTime: Long?,
    val index: Int,
    val active: Boolean,
    val label: String?,
    val attributes: Map<String, String>
) {
    // Null when there is no end time or it lies before the start time.
    val duration: Long? get() = endTime?.takeIf { it >= startTime }?.let { it - startTime }
}
