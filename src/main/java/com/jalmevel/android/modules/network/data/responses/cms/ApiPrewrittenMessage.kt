/*
 * A single prewritten message: its required text and an id that defaults to empty.
 */
package com.jalmevel.android.modules.network.data.responses.cms

data class ApiPrewrittenMessage(
    val messageId: String = "",
    val text: String
)
