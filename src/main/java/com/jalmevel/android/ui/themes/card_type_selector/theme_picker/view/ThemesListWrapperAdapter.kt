/*
 * Wraps one themes-list block as a single row in a block list. When its one view holder binds, it
 * builds a horizontally paged nested list of the block's themes and passes each theme tap to
 * themeTapCallback.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.databinding.ViewThemesListBinding
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.themes.ThemesAdapter
import com.jalmevel.android.ui.themes.card_type_selector.data.CardTypeSelectorUiBlockData
import com.jalmevel.android.views.recycler.PagedLinearLayoutManager

class ThemesListWrapperAdapter(
    data: CardTypeSelectorUiBlockData.ThemesListsUiBlockData,
    val themeTapCallback: (ThemeItemUi) -> Unit
) : BaseBlockWrapperAdapter<ViewThemesListBinding, ThemesListWrapperAdapter.TagPanelsListViewHolder, CardTypeSelectorUiBlockData.ThemesListsUiBlockData>() {

    /**
     * Read at bind time, so assigning a new value and rebinding shows the new themes.
     */
    override var data: CardTypeSelectorUiBlockData.ThemesListsUiBlockData = data

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TagPanelsListViewHolder {
        return TagPanelsListViewHolder(ViewThemesListBinding.inflate(inflater, parent, false))
    }

    /**
     * The whole themes list is one item, so the block always takes exactly one row in the outer
     * list.
     */
    override fun getItemCount(): Int = 1

    inner class TagPanelsListViewHolder(override val binding: ViewThemesListBinding) :
        BaseBlockViewHolder(binding) {

        override fun bind() {
          val context= binding.root.context
            // A new nested adapter is built on each bind. It gets a fresh mutable copy of
            // data.themes, so changes the adapter makes to its list do not reach data.
            val themesAdapter = ThemesAdapter(
                context,
                data.themes.toMutableList(),
                true) {
                themeTapCallback.invoke(it)
            }
            val recyclerView = binding.recyclerView
            // Horizontal and not reversed, so themes scroll sideways within the single outer row.
            recyclerView.layoutManager = PagedLinearLayoutManager(
                binding.root.context,
                RecyclerView.HORIZONTAL,
                false,
                3.2f
            )

            recyclerView.adapter = themesAdapter
        }

    }
}
