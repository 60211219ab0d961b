/*
 * Holds one article record; each field defaults to zero or an empty string, so an absent value
 * never becomes null.
 */
package com.jalmevel.android.modules.network.data.responses.freshdesk

data class GetFolderArticleResponseItem(
    val id: Long = 0L,
    val title : String = "",
    val description : String = "",
    val description_text : String = "",
    val category_id : Long = 0L,
    val folder_name : String = "",
    val created_at : String = "",
    val updated_at : String = ""
)
