/*
 * Wraps one tag-panel block as a single row in a block list. When its one view holder binds, it
 * builds a nested two-column grid from the block's tags and passes each tag selection to the
 * callback given to the constructor.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewTagPanelsListBinding
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.tags_list.TagsPanelAdapter
import com.jalmevel.android.ui.themes.card_type_selector.data.CardTypeSelectorUiBlockData

class TagsPanelWrapperAdapter(
    data: CardTypeSelectorUiBlockData.TagPanelsUiBlockData,
    private val selectedTagCallback: (ContentTagUi) -> Unit
) : BaseBlockWrapperAdapter<ViewTagPanelsListBinding, TagsPanelWrapperAdapter.TagPanelsListViewHolder, CardTypeSelectorUiBlockData.TagPanelsUiBlockData>() {

    /**
     * A mutable override of the base adapter's data. bind() reads it at bind time, so after this
     * is replaced, the next bind shows the new tags.
     */
    override var data: CardTypeSelectorUiBlockData.TagPanelsUiBlockData = data

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TagPanelsListViewHolder {
        return TagPanelsListViewHolder(ViewTagPanelsListBinding.inflate(inflater, parent, false))
    }

    /**
     * The whole tag panel is one item, so the block always takes exactly one row in the outer
     * list.
     */
    override fun getItemCount(): Int = 1

    inner class TagPanelsListViewHolder(override val binding: ViewTagPanelsListBinding) :
        BaseBlockViewHolder(binding) {

        override fun bind() {
            // A new nested adapter and layout manager are made on each bind. Rebinding replaces
            // the previous ones rather than updating them.
            val tagsAdapter = TagsPanelAdapter(selectedTagCallback)
            val recyclerView = binding.recyclerView

            // Two spans, laid out vertically and not reversed. For example, five tags fill three
            // rows, and the last row holds one tag.
            recyclerView.layoutManager = GridLayoutManager(binding.root.context, 2, RecyclerView.VERTICAL, false)
            recyclerView.adapter = tagsAdapter
            // Hands the current tag list to the new nested adapter, which renders it in the grid
            // set up above.
            tagsAdapter.submitList(data.tags)
        }
    }
}
