/*
 * Adapter over a fixed list of article rows, for use inside a folder row or search results. The
 * list and searchMode are set once at construction, so changing them means building a new adapter.
 * Each bind passes searchMode on to ArticleViewHolder.
 */
package com.jalmevel.android.ui.help_centre.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.HelpCentreArticleRowBinding

class HelpCentreArticlesAdapter(
    private val articles: List<ArticleUi>,
    private val searchMode: Boolean,
    private val selectedArticleListener: (article: ArticleUi) -> Unit
) : RecyclerView.Adapter<ArticleViewHolder>() {
    override fun getItemCount(): Int = articles.size

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val item = articles[position]
        holder.bind(item, searchMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val itemBinding = HelpCentreArticleRowBinding.inflate(inflater, parent, false)
        // The selection callback goes to the holder once at creation, not on every bind.
        return ArticleViewHolder(itemBinding, selectedArticleListener)
    }
}
