/*
 * Shows one row per help centre section, with each row bound by SectionViewHolder and given the
 * shared article-selection callback. setData replaces the whole list and redraws every row, so
 * callers pass the complete list each time.
 */
package com.jalmevel.android.ui.help_centre.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.HelpCentreSectionRowBinding
import zendesk.support.Article

class HelpCentreSectionsAdapter(
    private val selectedArticleListener: (Article) -> Unit
) : RecyclerView.Adapter<SectionViewHolder>() {
    /**
     * Changes made to this list directly are not shown until the adapter is notified.
     */
    val items = mutableListOf<SectionModel>()

    fun setData(sections: List<SectionModel>) {
        items.clear()
        items.addAll(sections)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = HelpCentreSectionRowBinding.inflate(layoutInflater, parent, false)
        return SectionViewHolder(binding, selectedArticleListener)
    }
}
