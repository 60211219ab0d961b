/*
 * Adapter for folder rows whose contents are swapped in place through setData. Both callbacks go
 * to each FolderViewHolder at creation, and one searchMode flag applies to every row on bind. A
 * caller passes the folder list and the mode together in one setData call.
 */
package com.jalmevel.android.ui.help_centre.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.HelpCentreSectionRowBinding

class HelpCentreFoldersAdapter(
    private val selectedArticleListener: (article: ArticleUi) -> Unit,
    private val openedFolderListener: (folder: ArticlesFolderUi) -> Unit
) : RecyclerView.Adapter<FolderViewHolder>() {
    private var searchMode = false
    /**
     * Publicly readable and mutable, but RecyclerView only learns of changes made through setData,
     * which calls notifyDataSetChanged.
     */
    val items = mutableListOf<ArticlesFolderUi>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, searchMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val itemBinding = HelpCentreSectionRowBinding.inflate(inflater, parent, false)
        return FolderViewHolder(itemBinding, selectedArticleListener, openedFolderListener)
    }

    fun setData(folders: List<ArticlesFolderUi>, searchMode: Boolean) {
        // Set before the notify call so that every rebind triggered below already reads the new
        // mode.
        this.searchMode = searchMode
        items.clear()
        items.addAll(folders)
        // Rebinds all rows, which is needed even when the folder list is unchanged, because a new
        // searchMode affects every row.
        notifyDataSetChanged()
    }
}
