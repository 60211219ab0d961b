/*
 * Base class for checkout block wrapper adapters, each of which shows exactly one block item. It
 * also gives their view holders a helper that collapses a nested attribute list to its first
 * COLLAPSED_MAX_ITEMS rows behind a show more/show less toggle. setupShowMoreToggle must run after
 * the nested RecyclerView has a BaseBlockAttributesAdapter, since it reads and updates that
 * adapter directly. The toggle label's text doubles as the expanded/collapsed state, and an
 * optional OnBlockExpandListener is told about each change.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.base.view.BlockUiAttributeData
import com.jalmevel.android.core.base.view.BlockUiData
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible

/**
 * Number of rows left visible while a block is collapsed.
 */
const val COLLAPSED_MAX_ITEMS = 2

abstract class CheckoutBaseBlockWrapperAdapter<VB: ViewBinding, VH : CheckoutBaseBlockWrapperAdapter.CheckoutBaseBlockViewHolder, VD : BlockUiData> :
    BaseBlockWrapperAdapter<VB, VH, VD>() {

    abstract class CheckoutBaseBlockViewHolder(
        override val binding: ViewBinding
    ) : BaseBlockWrapperAdapter.BaseBlockViewHolder(binding) {

        /**
         * Called after each toggle click, with the nested RecyclerView whose row count just
         * changed.
         */
        interface OnBlockExpandListener {
            fun onBlockExpanded(recyclerView: RecyclerView)

            fun onBlockCollapsed(recyclerView: RecyclerView)
        }

        fun setupShowMoreToggle(
            showMoreToggle: ConstraintLayout,
            tvShowMoreToggle: TextView,
            ivShowMoreToggle: ImageView? = null,
            recyclerView: RecyclerView,
            list: List<BlockUiAttributeData>,
            initialStateCollapsed: Boolean = true,
            expandListener: OnBlockExpandListener? = null
        ) {

            // Unchecked cast: if the adapter is not yet set or is another type, this throws.
            val blockAttributeAdapter =
                recyclerView.adapter as BaseBlockAttributesAdapter<BlockUiAttributeData>

            // This compares the adapter's current item count, not list.size. For example, 5 rows
            // show the toggle, while 2 rows hide it.
            if (blockAttributeAdapter.itemCount > COLLAPSED_MAX_ITEMS) {
                showMoreToggle.visible()
                with (tvShowMoreToggle) {
                    if (initialStateCollapsed) {
                        // Starting collapsed trims the adapter to the first two rows before the
                        // label is set to show_more.
                        blockAttributeAdapter.updateData(list.take(COLLAPSED_MAX_ITEMS))
                        text = context.getString(R.string.show_more)
                    } else {
                        text = context.getString(R.string.show_less)
                        // A zero duration puts the arrow straight into its expanded angle without
                        // animating.
                        ViewUtils.animateRotation(180f, ivShowMoreToggle, 0L)
                    }
                    showMoreToggle.setOnClickListener {
                        // The label is the only state: show_more means the list is currently
                        // collapsed.
                        if (text == context.getString(R.string.show_more)) {
                            blockAttributeAdapter.updateData(list)
                            // With 5 rows, this inserts 3 rows starting at position 2; collapsing
                            // removes that same range.
                            blockAttributeAdapter.notifyItemRangeInserted(COLLAPSED_MAX_ITEMS, list.size - COLLAPSED_MAX_ITEMS)
                            text = context.getString(R.string.show_less)
                            ViewUtils.animateRotation(180f, ivShowMoreToggle)
                            expandListener?.onBlockExpanded(recyclerView)
                        } else {
                            blockAttributeAdapter.updateData(list.take(COLLAPSED_MAX_ITEMS))
                            blockAttributeAdapter.notifyItemRangeRemoved(COLLAPSED_MAX_ITEMS, list.size - COLLAPSED_MAX_ITEMS)
                            text = context.getString(R.string.show_more)
                            ViewUtils.animateRotation(0f, ivShowMoreToggle)
                            expandListener?.onBlockCollapsed(recyclerView)
                        }
                    }
                }
            } else {
                showMoreToggle.gone()
            }
        }
    }

    /**
     * Each wrapper adapter contributes a single row, which is its block container.
     */
    override fun getItemCount(): Int = 1
}
