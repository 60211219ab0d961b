package com.jalmevel.android.objecttypes

/**
 * Data class to represent text elements for paywall.
 */
data class PaywallText(
    val image: String?,
    val text: String?
)
