/*
 * Binds one section row. While a search query is active, it hides the section name, dropdown icon
 * and divider. It matches the expandable content to the model's expanded flag and fills a nested
 * list with the section's articles. A tap in that list is mapped from the shown item back to the
 * original article before it reaches the listener.
 */
package com.jalmevel.android.ui.help_centre.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.HelpCentreSectionRowBinding
import com.jalmevel.android.utils.visible
import zendesk.support.Article

class SectionViewHolder(
    private val binding: HelpCentreSectionRowBinding,
    private val selectedArticleListener: (Article) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sectionModel: SectionModel) {
        binding.sectionName.text = sectionModel.section.name
        binding.sectionName.visible(sectionModel.searchQuery.isEmpty())
        binding.dropdownIcon.visible(sectionModel.searchQuery.isEmpty())
        binding.divider.visible(sectionModel.searchQuery.isEmpty())
        // Expand or collapse is called only when the model and the view disagree, so a recycled
        // row that already matches is left alone.
        if (sectionModel.isExpanded && binding.sectionContent.isExpanded.not()) {
            binding.sectionContent.expand(false)
        } else if (sectionModel.isExpanded.not() && binding.sectionContent.isExpanded) {
            binding.sectionContent.collapse(false)
        }
        initArticlesList(sectionModel.articles, sectionModel.searchQuery)
    }

    private fun initArticlesList(articles: List<ArticleModel>, searchQuery: String) {
        // Every bind builds a new nested adapter and layout manager. A tap looks up the first
        // article with the same id, which throws if none matches.
        val articlesAdapter = HelpCentreArticlesAdapter(
            articles = articles.map { ArticleUi(it.article.id, it.article.title, "", it.parentSection.name, 0L, 0L) },
            searchMode = searchQuery.isNotEmpty(),
            selectedArticleListener = { ui -> selectedArticleListener(articles.first { it.article.id == ui.id }.article) }
        )
        with(binding.articlesList) {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = articlesAdapter
        }
    }
}
