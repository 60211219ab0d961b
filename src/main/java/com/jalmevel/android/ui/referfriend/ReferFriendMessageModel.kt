/*
 * Holds one refer-a-friend message as a title and its body.
 */
package com.jalmevel.android.ui.referfriend

data class ReferFriendMessageModel(
    val title: String,
    val message: String
)
