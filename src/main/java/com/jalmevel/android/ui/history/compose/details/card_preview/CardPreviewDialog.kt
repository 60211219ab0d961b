/*
 * Shows an order preview as swipeable pages with an indicator and reports the user's choice back
 * to the fragment that opened the dialog. Options come lazily from the arguments bundle into
 * DialogParams. A CardPreview view state from the view model builds the pager adapter. The
 * view-order and primary buttons post a fragment result, then dismiss. Every dismissal also posts
 * OnDismiss to the view model.
 */
package com.jalmevel.android.ui.history.compose.details.card_preview

import android.content.DialogInterface
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.databinding.DialogOrderPreviewBinding
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.ui.history.compose.details.card_preview.viewstate.CardPreviewViewState
import com.jalmevel.android.ui.productflow.checkout.adapters.ProductReviewAdapter
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.CardPreviewViewAction
import com.jalmevel.android.ui.productflow.premiumfeature.viewstate.CardPreviewViewEvent
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.kotlin.getStringResource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class CardPreviewDialog :
    Hilt_CardPreviewDialog<
            CardPreviewViewState,
            CardPreviewViewEvent,
            CardPreviewViewAction,
            CardPreviewViewModel,
            DialogOrderPreviewBinding
            >() {

    // RESULT_KEY is the fragment-result key a listener must register for. RESULT_EVENT is the
    // bundle key whose value is either EVENT_COPY_CARD or EVENT_VIEW_ORDER_TAB. DIALOG_PARAMS is
    // the argument key read by dialogParams.
    companion object {
        const val RESULT_KEY = "order_preview_result"

        const val RESULT_EVENT = "event"
        const val EVENT_COPY_CARD = "copy_card"
        const val EVENT_VIEW_ORDER_TAB = "view_order_tab"

        const val DIALOG_PARAMS = "dialog_params"
    }

    // Every field is nullable, and the reads treat null like the default. A null hideGift means
    // false, a null disableViewOrder keeps the button shown, and only a true messageImagePreview
    // selects the image mode.
    @Parcelize
    data class DialogParams(
        val orderId: String? = "",
        val cardId: String? = "",
        val addressId: String? = "",
        val hideGift: Boolean? = false,
        val disableViewOrder: Boolean? = false,
        val messageImagePreview: Boolean? = false,
    ) : Parcelable

    override val viewModel: CardPreviewViewModel by viewModels()
    private lateinit var previewAdapter: ProductReviewAdapter

    // The result goes through parentFragmentManager, so the listener has to sit on the manager
    // that showed this dialog.
    private fun sendResult(event: String) {
        val bundle = bundleOf(RESULT_EVENT to event)
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundle)
    }

    private fun setOrderPreviewData(order: OrderEntity) {
        val hideGiftMessage = dialogParams?.hideGift ?: false
        // hideGift overrides the order: with hideGift = true, a gift order still passes
        // orderWithGift = false.
        val hasGift = if (hideGiftMessage) false else order.hasGift()
        val orderViewMode = if(dialogParams?.messageImagePreview == true) CardMessageViewingMode.MessageImageReviewMode
        else CardMessageViewingMode.ReviewMode
        // A fresh adapter is built for each CardPreview state, replacing the previous one.
        previewAdapter = ProductReviewAdapter(
            fragment = this,
            productType = order.type,
            isLandscape = order.isOrderLandscape(),
            orderWithGift = hasGift,
            cardId = dialogParams?.cardId,
            addressId = dialogParams?.addressId,
            reviewMode = orderViewMode
        )

        try {
            binding.pagerReview.adapter = null
            binding.pagerReview.adapter = previewAdapter
            // Keeping every page offscreen keeps them all alive. With zero items ViewPager2
            // rejects a limit of 0, and the catch below just prints the error, leaving the
            // indicator unbound.
            binding.pagerReview.offscreenPageLimit = previewAdapter.itemCount
            binding.pagerIndicator.setViewPager2(binding.pagerReview)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun renderViewEvent(viewEvent: CardPreviewViewEvent) {
        //Do nothing
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogOrderPreviewBinding {
        // Inflated without the container, so the root is not attached to any parent here.
        return DialogOrderPreviewBinding.inflate(inflater)
    }

    override fun renderViewState(viewState: CardPreviewViewState){
        when (viewState) {
            is CardPreviewViewState.CardPreview -> {
                setOrderPreviewData(order = viewState.order)
            }
        }
    }

    override fun initialiseListeners(){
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

    override fun initialiseView(){
        binding.viewOrder.text = R.string.view_order.getStringResource().toSpanned()
        // The button is hidden only when disableViewOrder is exactly true.
        binding.viewOrder.isVisible = dialogParams?.disableViewOrder != true
    }

    // Read on first access. Missing arguments give null, and each use then falls back to its
    // default.
    private val dialogParams: DialogParams? by lazy {
        arguments?.let { bundle ->
            BundleCompat.getParcelable(bundle, DIALOG_PARAMS, DialogParams::class.java)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal path, and the view model is told before the base class handles
        // the dismiss.
        viewModel.postAction(CardPreviewViewAction.OnDismiss)
        super.onDismiss(dialog)
    }

}
