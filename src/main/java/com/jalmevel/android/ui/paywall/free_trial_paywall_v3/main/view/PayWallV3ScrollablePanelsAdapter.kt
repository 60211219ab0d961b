/*
 * Binds each ScrollablePanelItem into a data-bound panel and lays the panels out in a horizontal
 * row. On attach it replaces the RecyclerView's layout manager with one that centres the row after
 * the first layout that produces children. hasCompletedInitialScroll keeps that scroll from
 * repeating.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ViewPaywallv3ScrollablePanelItemBinding
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.ScrollablePanelItem
import kotlin.math.roundToInt

/**
 *
 * This recycler view adapter is responsible of showing the scrollable panels.
 *
 * @param scrollablePanelData is a list of panels the user can swipe through.
 */
class PayWallV3ScrollablePanelsAdapter(private val scrollablePanelData: List<ScrollablePanelItem>) :
    RecyclerView.Adapter<PayWallV3ScrollablePanelsAdapter.ScrollablePanelsViewHolder>() {

    inner class ScrollablePanelsViewHolder(val binding: ViewPaywallv3ScrollablePanelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(scrollablePanelItem: ScrollablePanelItem): ScrollablePanelItem {
            binding.item = scrollablePanelItem
            return scrollablePanelItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollablePanelsViewHolder {
        val binding = ViewPaywallv3ScrollablePanelItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ScrollablePanelsViewHolder(binding)
    }

    /**
     * Set once the centring scroll has run, so later layout passes leave the scroll position
     * alone.
     */
    private var hasCompletedInitialScroll = false

    override fun getItemCount(): Int = scrollablePanelData.size

    /**
     * The layout manager is assigned here, so any manager set before attaching is replaced.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        setLayoutManagerAndScrollToCentre(
            recyclerView,
            scrollablePanelData.size
        )
    }

    @Suppress("MagicNumber")
    private fun setLayoutManagerAndScrollToCentre(
        recyclerView: RecyclerView,
        itemCount: Int
    ) {
        recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context, HORIZONTAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // scroll to the center item
                if (!hasCompletedInitialScroll && recyclerView.childCount > 0) {
                    hasCompletedInitialScroll = true
                    val recyclerViewWidth = recyclerView.width
                    val firstChild = recyclerView.getChildAt(0)
                    // Assumes every panel is as wide as the first. Example: five 300 px panels in
                    // a 1080 px list give (1500 - 1080) / 2 = 210 px of scroll, leaving equal
                    // overhang on both sides.
                    val extra = (firstChild.width * itemCount - recyclerViewWidth) / 2f
                    recyclerView.scrollTo(0, 0)
                    recyclerView.scrollBy(extra.roundToInt(), 0)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ScrollablePanelsViewHolder, position: Int) {
        val scrollablePanelItem = scrollablePanelData[position]
        holder.bind(scrollablePanelItem)
    }
}
