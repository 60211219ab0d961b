/*
 * Pairs a help centre article with the section that contains it.
 */
package com.jalmevel.android.ui.help_centre.home

import zendesk.support.Article
import zendesk.support.Section

data class ArticleModel(
    val article: Article,
    val parentSection: Section
)
