/*
 * Shows a fixed list of panel items in one horizontal row and, on the first layout that has
 * children, scrolls the row so it starts centred. When the adapter is attached to a RecyclerView,
 * it installs its own horizontal LinearLayoutManager. That manager's onLayoutCompleted does the
 * one-time scroll, guarded by the adapter's hasCompletedInitialScroll flag. Each view holder only
 * assigns its item to the binding's item variable.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewPaywallv3ScrollablePanelItemBinding
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.ScrollablePanelItem
import kotlin.math.roundToInt

class PayWallV3ScrollablePanelsAdapter(
    private val scrollablePanelData: List<ScrollablePanelItem>,
) :
    RecyclerView.Adapter<PayWallV3ScrollablePanelsAdapter.ScrollablePanelsViewHolder>() {

    private fun setLayoutManagerAndScrollToCentre(
        recyclerView: RecyclerView,
        itemCount: Int
    ) {
        // Replaces any layout manager set on the RecyclerView before the adapter was attached.
        recyclerView.layoutManager = object : LinearLayoutManager(
            recyclerView.context,
            HORIZONTAL,
            false
        ) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                if (hasCompletedInitialScroll.not()) {
                    // The width of child 0 is needed, so the scroll waits for a layout pass that
                    // has produced at least one child.
                    if (recyclerView.childCount > 0) {
                        // Set before scrolling so that any later layout pass skips this block.
                        hasCompletedInitialScroll = true

                        // Scroll so that the row of panels starts centred in the list
                        val recyclerViewWidth: Int = recyclerView.width
                        // Assumes every panel has the first child's width. For example, 5 panels
                        // of 300px in a 1000px list give 1500 - 1000 = 500 and halfWay 250,
                        // splitting the overflow evenly on both sides.
                        val childWidth: Int = recyclerView.getChildAt(0).width
                        val totalChildrenWidth = childWidth * itemCount
                        val totalDiff = totalChildrenWidth - recyclerViewWidth
                        val halfWay = (totalDiff / 2f).roundToInt()
                        recyclerView.scrollTo(0, 0)
                        recyclerView.scrollBy(halfWay, 0)
                    }
                }
            }
        }
    }

    /**
     * Belongs to the adapter and is never reset, so re-attaching the same adapter to a list does
     * not centre it again.
     */
    private var hasCompletedInitialScroll: Boolean = false

    override fun getItemCount(): Int {
        return scrollablePanelData.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        setLayoutManagerAndScrollToCentre(
            recyclerView = recyclerView,
            itemCount = scrollablePanelData.size,
        )
    }

    override fun onBindViewHolder(holder: ScrollablePanelsViewHolder, position: Int) {
        holder.bind(
            scrollablePanelItem = scrollablePanelData[position]
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScrollablePanelsViewHolder = ScrollablePanelsViewHolder(
        ViewPaywallv3ScrollablePanelItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class ScrollablePanelsViewHolder(val binding: ViewPaywallv3ScrollablePanelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Returns the same item it was given, after setting it on the binding.
        fun bind(
            scrollablePanelItem: ScrollablePanelItem,
        ): ScrollablePanelItem {
            binding.item = scrollablePanelItem
            return scrollablePanelItem
        }
    }
}
