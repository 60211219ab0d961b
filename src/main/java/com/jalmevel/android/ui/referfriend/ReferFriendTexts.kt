/*
 * Carries six text values, each defaulting to an empty string, so callers may fill only some.
 */
package com.jalmevel.android.ui.referfriend

data class ReferFriendTexts(
    val title: String = "",
    val message: String = "",
    val userCode: String = "",
    val shareCode: String = "",
    val shareButton: String = "",
    val copyButton: String = "",
)
