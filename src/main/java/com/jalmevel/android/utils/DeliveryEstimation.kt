/*
 * Holds a delivery time estimate as a minimum and a maximum number of days.
 */
package com.jalmevel.android.utils

data class DeliveryEstimation(
    val daysMin: Int,
    val daysMax: Int
)
