/*
 * Renders one gifts block inside the outer checkout list. onCreateViewHolder inflates the block
 * container, and bind fills it from the data property, which is read at bind time, so assigning
 * new data and rebinding shows the new block. Gift clicks, quick-add taps, the link and user drags
 * are reported through the four lambdas passed to the constructor.
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.databinding.ViewCheckoutGiftsBlockContainerBinding
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftsAdapter
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData

/**
 * The checkout gifts block: a title, a "See all" link and a horizontal list of gifts that can be
 * opened or added to the order. The gift whose variant is selectedGiftVariantId shows as added.
 */
class CheckoutGiftsWrapperAdapter(
    override var data: CheckoutUiBlockData.CheckoutGiftsData,
    private val giftClickListener: (GiftUi, Int) -> Unit,
    private val addGiftListener: (GiftUi, Int) -> Unit,
    private val seeAllListener: () -> Unit,
    private val scrollListener: () -> Unit
) : CheckoutBaseBlockWrapperAdapter<
    ViewCheckoutGiftsBlockContainerBinding,
    CheckoutGiftsWrapperAdapter.CheckoutGiftsViewHolder,
    CheckoutUiBlockData.CheckoutGiftsData
>() {

    // attachToParent is false because the RecyclerView adds the row itself.
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CheckoutGiftsViewHolder = CheckoutGiftsViewHolder(
        ViewCheckoutGiftsBlockContainerBinding.inflate(inflater, parent, false)
    )

    // Inner, so bind reads the adapter's current data and listeners rather than copies.
    inner class CheckoutGiftsViewHolder(
        val view: ViewCheckoutGiftsBlockContainerBinding
    ) : CheckoutBaseBlockViewHolder(view) {

        override fun bind() {
            with(view) {
                ViewUtils.setTextOrHide(title, data.title)
                // The click lambda ignores what the view passes and calls seeAllListener with no
                // arguments.
                ViewUtils.setTextOrHide(seeAll, data.ctaText, { seeAllListener() })
                // A new GiftsAdapter with the quick-add button shown is built on every bind and
                // replaces the previous one.
                val adapter = GiftsAdapter(
                    addToOrderListener = addGiftListener,
                    clickListener = giftClickListener,
                    showQuickAddButton = true
                )
                recyclerView.layoutManager =
                    LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                // The layout manager and adapter are both replaced, so a rebind starts the
                // horizontal list from fresh state.
                recyclerView.adapter = adapter
                // Reported once per drag, so a scroll counts as one browse of the block.
                recyclerView.clearOnScrollListeners()
                // Listeners were cleared just above, so a rebound holder keeps a single listener
                // and does not report each drag twice.
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Only the start of a touch drag counts; a programmatic smooth scroll goes
                        // to the settling state and is not reported.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) scrollListener()
                    }
                })
                // A gift is marked added when any of its variants has selectedGiftVariantId as its
                // uuid: with v2 selected, a gift with variants v1 and v2 is added, one with only
                // v3 is not.
                adapter.submitList(data.list.map { gift ->
                    GiftListItemUi.Gift(
                        gift,
                        addedToOrder = gift.giftVariants.any { it.uuid == data.selectedGiftVariantId }
                    )
                })
            }
        }
    }
}
