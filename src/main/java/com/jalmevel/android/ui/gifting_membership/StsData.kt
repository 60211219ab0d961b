/*
 * Groups a name, email and message as three immutable strings.
 */
package com.jalmevel.android.ui.gifting_membership

data class StsData(
    val name: String = "",
    val email: String = "",
    val message: String = ""
)
