/*
 * Shows product flow control buttons in a RecyclerView and reports taps to an optional callback
 * with each item's action and analytics event. All rows read one internal list: setData replaces
 * it through a DiffUtil diff, and updateAtPosition replaces it but redraws one row. The enable
 * flag and highlighted colour are read at bind time, while isGrid is read only when a view is
 * inflated, so it must be set before rows are created.
 */
package com.jalmevel.android.ui.productflow.main.view.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.databinding.ItemControlButtonBinding
import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.ui.productflow.main.view.ProductFlowControlUi
import com.jalmevel.android.utils.kotlin.getColorResource

class ProductFlowControlsAdapter(
    private val onClickListener: ((viewAction: ViewAction, event: AnalyticsConstants.Events.ProductFlow.ControlEvent?) -> Unit)? = null
) : RecyclerView.Adapter<ProductFlowControlsAdapter.ProductFlowControlViewHolder>() {

    private val mData: MutableList<ProductFlowControlUi> = ArrayList()
    /**
     * Every holder reads this in bind, so a change only shows after a rebind, which enableControls
     * triggers.
     */
    private var shouldEnableControls: Boolean = true

    fun enableControls(shouldEnable: Boolean) {
        shouldEnableControls = shouldEnable
        // Rebinds all visible rows so each one reruns enableViewHierarchy with the new flag.
        notifyDataSetChanged()
    }

    /**
     * Read only in onCreateViewHolder, so views inflated before a change keep their old width.
     */
    var isGrid = false

    /**
     * Picks white or black title text in bind; setting it does not notify the adapter.
     */
    var highlighted = false

    override fun getItemCount() = mData.size

    /**
     * Returns the first index whose handle matches, or -1 when none does, including on an empty
     * list.
     */
    fun getItemPositionByHandle(handle: String): Int {
        mData.forEachIndexed { index, t ->
            if (t.handle == handle) return index
        }
        return -1
    }

    fun setData(data: List<ProductFlowControlUi>) {
        // calculateDiff runs synchronously here, before the clear, because DiffCallback holds this
        // same mData object that the next lines overwrite.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(mData, data))
        mData.clear()
        mData.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Replaces the whole list but notifies only one row, so other changed rows stay stale until
     * rebound; a position past the end, such as 5 in a 3-item list, notifies nothing.
     */
    fun updateAtPosition(data: List<ProductFlowControlUi>, position: Int) {
        mData.clear()
        mData.addAll(data)
        mData.getOrNull(position)?.let { notifyItemChanged(position) }
    }

    override fun onBindViewHolder(holder: ProductFlowControlViewHolder, position: Int) {
        holder.bind(mData[position])
        // Looks up the item at click time through bindingAdapterPosition, so a row moved by a
        // later diff reports its current item; NO_POSITION makes getOrNull return null and the tap
        // is dropped.
        holder.binding.cardviewControl.setOnClickListener {
            val item = mData.getOrNull(holder.bindingAdapterPosition)
            if (!ClickGuard.isClickBlocked() && item != null) {
                onClickListener?.invoke(item.action, item.tapAnalyticEvent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductFlowControlViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val mergedBinding: ItemControlButtonBinding = ItemControlButtonBinding.inflate(inflater, parent, false)

        // Grid cells stretch to their column width; the inflated root has layoutParams because it
        // is inflated with a parent but not attached.
        if (isGrid) {
            mergedBinding.root.apply {
                layoutParams = mergedBinding.root.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        return ProductFlowControlViewHolder(mergedBinding)
    }

    inner class ProductFlowControlViewHolder(val binding: ItemControlButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        // Enables or disables every descendant view, greying out images when disabled
        private fun enableViewHierarchy(root: ViewGroup, shouldEnable: Boolean) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                child.isEnabled = shouldEnable
                if (child is ImageView) {
                    child.setColorFilter(if (shouldEnable) Color.TRANSPARENT else Color.argb(150, 200, 200, 200))
                }
                // Recurses so nested images are greyed too; the root passed in is never disabled
                // itself, only its descendants.
                if (child is ViewGroup) enableViewHierarchy(child, shouldEnable)
            }
        }

        fun bind(controlUi: ProductFlowControlUi) {
            binding.textviewTitle.setTextColor(if (highlighted) getColorResource(R.color.white) else getColorResource(R.color.black))
            binding.textviewTitle.text = controlUi.title
            binding.imageviewControl.setImageResource(controlUi.icon)
            binding.postageDate.text = controlUi.getFormattedPostageDate(binding.root.context)
            binding.countBadge.text = controlUi.badgeCount.toString()
            binding.postageDate.visibility = if (controlUi.postageDate > 0) View.VISIBLE else View.INVISIBLE
            // A null badgeCount counts as 0, so the badge shows only for positive counts.
            binding.countBadge.visibility = if ((controlUi.badgeCount ?: 0) > 0) View.VISIBLE else View.INVISIBLE
            binding.newFeatureBadge.visibility = if (controlUi.isNewPremiumFeature) View.VISIBLE else View.INVISIBLE
            // When an item is both locked and a new premium feature, only the new-feature badge
            // shows.
            binding.imageviewCrown.visibility = if (controlUi.isLocked && !controlUi.isNewPremiumFeature) View.VISIBLE else View.INVISIBLE

            enableViewHierarchy(binding.root, shouldEnableControls)
        }
    }
}
