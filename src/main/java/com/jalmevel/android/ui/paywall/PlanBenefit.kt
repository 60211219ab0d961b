/*
 * Holds an integer image value and nullable text as one immutable pair.
 */
package com.jalmevel.android.ui.paywall

data class PlanBenefit(
    val image: Int,
    val text: String?
)
