/*
 * Shows a dialog that pages through a preview of an order and reports the user's choice back to
 * the parent fragment. The view model supplies a CardPreview state, from which a new
 * ProductReviewAdapter is built and attached to the pager and its indicator. Arguments can hide
 * the view-order button and turn off the gift page. The view-order and copy buttons post a
 * fragment result and then dismiss, and every dismissal posts OnDismiss to the view model.
 */
package com.jalmevel.android.ui.productflow.confirmation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.databinding.DialogOrderPreviewBinding
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.ui.history.compose.details.card_preview.CardPreviewViewModel
import com.jalmevel.android.ui.history.compose.details.card_preview.viewstate.CardPreviewViewState
import com.jalmevel.android.ui.productflow.checkout.adapters.ProductReviewAdapter
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.CardPreviewViewAction
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.CardPreviewViewEvent
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.kotlin.getStringResource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class OrderPreviewDialog :
    Hilt_OrderPreviewDialog<CardPreviewViewState, CardPreviewViewEvent, CardPreviewViewAction, CardPreviewViewModel, DialogOrderPreviewBinding>() {

    /**
     * Keys for the arguments and the fragment result; a listener registered on RESULT_KEY reads
     * the chosen event string under RESULT_EVENT.
     */
    companion object {
        const val ORDER_ID = "order_id"
        const val CARD_ID = "card_id"
        const val ADDRESS_UUID = "address_uuid"
        const val DISABLE_VIEW_ORDER = "disable_view_order"
        const val HIDE_GIFT = "hide_gift"
        const val RESULT_KEY = "order_preview_result"
        const val EVENT_VIEW_ORDER_TAB = "view_order_tab"
        const val EVENT_COPY_CARD = "copy_card"
        const val RESULT_EVENT = "event"
    }

    override val viewModel: CardPreviewViewModel by viewModels()

    private lateinit var previewAdapter: ProductReviewAdapter

    override fun initialiseListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.viewOrder.setOnClickListener {
            sendResult(EVENT_VIEW_ORDER_TAB)
            dismiss()
        }

        binding.primaryButton.setOnClickListener {
            sendResult(EVENT_COPY_CARD)
            dismiss()
        }
    }

    override fun initialiseView() {
        // If the argument is missing, the view-order button stays shown.
        val disableViewOrder = arguments?.getBoolean(DISABLE_VIEW_ORDER, false) ?: false
        binding.viewOrder.text = getStringResource(R.string.view_order).toSpanned()
        binding.viewOrder.isGone = disableViewOrder
    }

    override fun renderViewEvent(viewEvent: CardPreviewViewEvent) {}

    override fun renderViewState(viewState: CardPreviewViewState) {
        // Only the CardPreview state changes the view; any other state is ignored.
        when (viewState) {
            is CardPreviewViewState.CardPreview -> {
                setOrderPreviewData(
                    order = viewState.order,
                    cardId = viewState.cardId,
                    addressId = viewState.addressId
                )
            }

            else -> {}
        }
    }

    private fun setOrderPreviewData(order: OrderEntity, cardId: String, addressId: String) {
        // HIDE_GIFT takes priority over the order: when it is true, the gift is off even if
        // order.hasGift() returns true.
        val isGiftEnabled =
            if (arguments?.getBoolean(HIDE_GIFT, false) == true) {
                false
            } else {
                order.hasGift()
            }
        previewAdapter =
            ProductReviewAdapter(
                fragment = this,
                productType = order.type,
                isLandscape = order.isOrderLandscape(),
                orderWithGift = isGiftEnabled,
                cardId = cardId,
                addressId = addressId
            )
        try {
            // Clearing the adapter first detaches any earlier adapter before the new one is
            // attached.
            binding.pagerReview.adapter = null
            binding.pagerReview.adapter = previewAdapter
            // Keeps every page alive offscreen. With zero items, ViewPager2 rejects a limit of 0,
            // so the catch below logs the error and the indicator is not attached.
            binding.pagerReview.offscreenPageLimit = previewAdapter.itemCount
            binding.pagerIndicator.setViewPager2(binding.pagerReview)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs for every dismissal, including those from the close button and the two result
        // buttons.
        viewModel.postAction(CardPreviewViewAction.OnDismiss)
        super.onDismiss(dialog)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogOrderPreviewBinding.inflate(inflater)

    private fun sendResult(event: String) {
        val data = Bundle().apply {
            putString(RESULT_EVENT, event)
        }
        // The parent fragment manager delivers this bundle to the listener registered for
        // RESULT_KEY.
        parentFragmentManager.setFragmentResult(RESULT_KEY, data)
    }
}
