/*
 * Holds one folder record, with zero, empty-string or empty-list defaults for absent fields.
 */
package com.jalmevel.android.modules.network.data.responses.freshdesk

/**
 * description and icon_url default to a bare Any(), so callers must type-check them before use.
 */
data class GetFoldersResponseItem(
    val articles_count: Int = 0,
    val created_at: String = "",
    val description: Any = Any(),
    val icon_url: Any = Any(),
    val id: Long = 0L,
    val name: String = "",
    val platforms: List<Any> = listOf(),
    val tags: List<Any> = listOf(),
    val updated_at: String = "",
    val visibility: Int = 0

)
