/*
 * Holds one help-centre article's fields for display in article rows.
 */
package com.jalmevel.android.ui.help_centre.home

data class ArticleUi(
    val id : Long,
    val title: String,
    val description : String,
    val folderName : String,
    val updatedAt : Long,
    val createdAt : Long
)
