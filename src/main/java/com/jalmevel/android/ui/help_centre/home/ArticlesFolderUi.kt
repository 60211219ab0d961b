/*
 * Models one help-centre folder; articles stay null until set, and the folder row sets isExpanded
 * to false on collapse.
 */
package com.jalmevel.android.ui.help_centre.home

data class ArticlesFolderUi(
    val id : Long,
    val name : String,
    var articles : List<ArticleUi>? = null,
    var isExpanded : Boolean = false
)
