/*
 * Shows an order's card preview in a rounded dialog as a swipeable review pager with a horizontal
 * strip of thumbnails kept in step with it. The view model supplies view states, and only the
 * CardPreview state is drawn; it rebuilds both adapters from the order, thumbnails, card id and
 * address id. Selecting a page marks the matching thumbnail, and tapping a thumbnail scrolls the
 * pager to that page. Dismissing the dialog posts OnDismiss to the view model before the base
 * dismiss handling runs.
 */
package com.jalmevel.android.ui.history.compose.details

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.core.base.view.BaseDialogFragment
import com.jalmevel.android.databinding.DialogCardPreviewBinding
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.ui.history.compose.details.card_preview.CardPreviewViewModel
import com.jalmevel.android.ui.history.compose.details.card_preview.Hilt_CardPreviewDialog
import com.jalmevel.android.ui.history.compose.details.card_preview.OrderPreviewThumbsAdapter
import com.jalmevel.android.ui.history.compose.details.card_preview.viewstate.CardPreviewViewState
import com.jalmevel.android.ui.productflow.checkout.adapters.ProductReviewAdapter
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.OrderThumbnail
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.CardPreviewViewAction
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.CardPreviewViewEvent
import com.jalmevel.android.utils.kotlin.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardPreviewDialog :
    Hilt_CardPreviewDialog<CardPreviewViewState, CardPreviewViewEvent, CardPreviewViewAction, CardPreviewViewModel, DialogCardPreviewBinding>() {

    /**
     * Set again on every CardPreview render, so reading it before the first render throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var previewAdapter: ProductReviewAdapter
    private lateinit var orderImageThumbsAdapter: OrderPreviewThumbsAdapter
    override val viewModel: CardPreviewViewModel by viewModels()

    override fun getTheme(): Int = com.jalmevel.android.R.style.RoundedCornersDialog

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogCardPreviewBinding.inflate(inflater)

    // Set up initial view
    override fun initialiseView() {
    }

    override fun initialiseListeners() {
        binding.close.setOnClickListener { dismiss() }
    }

    // Render View States - Order Data
    override fun renderViewState(viewState: CardPreviewViewState) {
        (viewState as? CardPreviewViewState.CardPreview)?.apply {
            // Any other view state is skipped by the safe cast and leaves the current pages as
            // they are.
            setOrderPreviewData(order, thumbnails, cardId, addressId)
        }
    }

    override fun renderViewEvent(viewEvent: CardPreviewViewEvent) {
    }

    // Create Adaptors for different view pagers
    private fun setOrderPreviewData(order: OrderEntity, thumbnails: List<OrderThumbnail>, cardId: String? = null, addressId: String? = null) {
        previewAdapter = ProductReviewAdapter(
            this,
            order.type,
            order.isOrderLandscape(),
            order.hasGift(),
            cardId,
            addressId,
        )
        // Failures while binding the review pager are ignored
        try {
            binding.pagerReview.apply {
                adapter = null
                adapter = previewAdapter
                // Keeps every page built rather than only neighbours; with 4 pages the limit is 4.
                // With 0 pages ViewPager2 rejects the value 0 with an exception, which ends up in
                // the catch below.
                offscreenPageLimit = previewAdapter.itemCount
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Reads the thumbs adapter that setUpImagesList assigns just after, so
                        // that call has to stay in setOrderPreviewData.
                        orderImageThumbsAdapter.setPosition(position)
                    }
                })
            }
        } catch (e: java.lang.Exception) {
        }

        // Runs even when the pager setup above threw, so the thumbnail strip is still filled.
        setUpImagesList(thumbnails)
    }

    private fun setUpImagesList(thumbnails: List<OrderThumbnail>) {
        // setup order thumbs
        val onOrderThumbImageClick: (Int) -> Unit = { position ->
            binding.pagerReview.setCurrentItem(position, true)
        }

        orderImageThumbsAdapter = OrderPreviewThumbsAdapter(onOrderThumbImageClick)
        binding.pagerThumbnails.apply {
            // The strip shows only for two or more thumbnails; a single thumbnail hides it.
            visible(thumbnails.size > 1)
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = orderImageThumbsAdapter
        }
        orderImageThumbsAdapter.submitList(thumbnails)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before super.onDismiss, so the view model hears of the dismiss before the
        // fragment's own handling.
        viewModel.postAction(CardPreviewViewAction.OnDismiss)
        super.onDismiss(dialog)
    }

    /**
     * Key names; none of them is read within this class.
     */
    companion object {
        const val ORDER_ID = "order_id"
        const val CARD_ID = "card_id"
        const val ADDRESS_UUID = "address_uuid"
    }
}
