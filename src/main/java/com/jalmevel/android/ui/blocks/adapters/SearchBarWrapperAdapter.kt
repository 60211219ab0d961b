/*
 * Shows a single tappable search bar row whose title is a translated hint. A tap anywhere on the
 * row calls the optional listener, and nothing happens when the listener is null.
 */
package com.jalmevel.android.ui.blocks.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewTagsSearchbarBinding
import com.jalmevel.android.utils.translate

class SearchBarWrapperAdapter(private var listener: (() -> Unit)? = null) : RecyclerView.Adapter<SearchBarWrapperAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ViewTagsSearchbarBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.searchBarTitle.text = "tag_search_hint_v2".translate()
            // The listener is read at tap time, so the tap uses whatever value the field holds
            // then.
            binding.root.setOnClickListener { listener?.invoke() }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ViewTagsSearchbarBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Always one row: this adapter only supplies the bar itself.
     */
    override fun getItemCount(): Int = 1
}
