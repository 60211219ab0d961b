package com.jalmevel.android.ui.productflow.main.view.adapters

import androidx.recyclerview.widget.DiffUtil
import com.jalmevel.android.ui.productflow.main.view.ProductFlowControlUi

/**
 * Compares the old and new control lists of ProductFlowControlsAdapter: a control keeps its row
 * while its handle stays at that place, and is rebound when any of its fields changed.
 */
class DiffCallback(
    private val oldList: List<ProductFlowControlUi>,
    private val newList: List<ProductFlowControlUi>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        oldList[oldPosition].handle == newList[newPosition].handle

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        oldList[oldPosition] == newList[newPosition]
}
