/*
 * Groups prewritten messages under a title, with background and foreground colour strings.
 */
package com.jalmevel.android.modules.network.data.responses.cms

data class ApiTextCategory(
    val backgroundColor: String = "",
    val foregroundColor: String = "",
    val messages: List<ApiPrewrittenMessage> = emptyList(),
    val title: String = ""
)
