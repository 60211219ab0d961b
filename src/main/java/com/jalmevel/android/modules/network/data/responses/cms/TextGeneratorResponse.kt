/*
 * The top-level text generator payload: a list of message categories, empty by default.
 */
package com.jalmevel.android.modules.network.data.responses.cms

data class TextGeneratorResponse(
    val categories: List<ApiTextCategory> = emptyList()
)
