/*
 * Carries a referral's share texts, its invite code, and a link used when generation fails.
 */
package com.jalmevel.android.utils.share

data class RAFShare(
    val subject: String = "",
    val message: String ="",
    val fallbackShareLink: String,
    val code: String
)
