/*
 * Binds a collapsible help-centre folder row whose content holds a nested article list. bind
 * writes the name, resets the spinner and dropdown icon, rebuilds the nested list when articles
 * are present, then matches sectionContent's expansion to folder.isExpanded. Tapping a collapsed
 * header shows the spinner and hands the folder to openedFolderListener without expanding it,
 * while tapping an expanded header collapses it and clears isExpanded.
 */
package com.jalmevel.android.ui.help_centre.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.HelpCentreSectionRowBinding
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

class FolderViewHolder(
    private val binding: HelpCentreSectionRowBinding,
    private val selectedArticleListener: (ArticleUi) -> Unit,
    private val openedFolderListener: (ArticlesFolderUi) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun initArticlesList(itemList: List<ArticleUi>, searchMode: Boolean) {

        val articleAdapter = HelpCentreArticlesAdapter(itemList, searchMode, selectedArticleListener)

        binding.articlesList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.articlesList.adapter = articleAdapter
    }

    fun bind(folder: ArticlesFolderUi, searchMode: Boolean) {
        binding.sectionName.text = folder.name

        // Reset on every bind, because a header tap leaves the spinner visible and the icon gone.
        binding.dropdownIcon.visible()
        binding.loadingSpinner.invisible()
        binding.sectionName.visible(!searchMode)
        binding.dropdownIcon.visible(!searchMode)
        binding.divider.visible(!searchMode)

        // With null articles the nested list keeps whatever adapter it already had.
        folder.articles?.let { articles ->
            initArticlesList(articles, searchMode)
        }

        // The section is only expanded or collapsed when its state differs from the model.
        if (folder.isExpanded && !binding.sectionContent.isExpanded()) {
            binding.sectionContent.expand(false)

        } else if (!folder.isExpanded && binding.sectionContent.isExpanded()) {
            binding.sectionContent.collapse(false)
        }

        binding.sectionHeader.setOnClickListener {
            if (!binding.sectionContent.isExpanded()) {
                binding.loadingSpinner.visible()
                binding.dropdownIcon.gone()
                openedFolderListener(folder)
            } else {
                folder.isExpanded = false
                binding.sectionContent.collapse(false)
            }
        }
    }
}
