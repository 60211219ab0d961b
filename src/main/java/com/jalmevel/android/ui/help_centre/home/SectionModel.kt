/*
 * Holds a section with its articles, expansion state and active search query.
 */
package com.jalmevel.android.ui.help_centre.home

import zendesk.support.Section

data class SectionModel(
    val section: Section,
    val articles: List<ArticleModel>,
    var isExpanded: Boolean = false,
    val searchQuery: String = ""
)
