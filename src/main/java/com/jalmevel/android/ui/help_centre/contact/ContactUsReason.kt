/*
 * Holds one contact reason: subject, optional suggestion and link.
 */
package com.jalmevel.android.ui.help_centre.contact

data class ContactUsReason(
    val subject: String,
    val suggestion: String? = null,
    val deepLink: String? = null,
    val hideForNonMembers: Boolean = false,
)
