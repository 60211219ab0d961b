/*
 * Shows a read-only, swipeable review of a stored order, looked up by its server UUID. newInstance
 * puts the UUID and the optional card and address ids into the fragment arguments. After the view
 * is created, loadPreview reads them, fetches the order, stores its local uuid on the injected
 * repository and fills the pager with a ProductReviewAdapter in review mode. onDestroyView clears
 * that repository field again.
 */
package com.jalmevel.android.ui.history.compose.details.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.jalmevel.android.databinding.ViewCheckoutPreviewBinding
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.adapters.ProductReviewAdapter
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode
import com.jalmevel.android.utils.gone

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ShipmentOrderPreviewFragment : Hilt_ShipmentOrderPreviewFragment() {
    @Inject
    lateinit var orderRepositoryRefactored: OrderRepositoryRefactored

    /**
     * Set in onCreateView and cleared in onDestroyView; the coroutine in loadPreview goes through
     * binding?.let so it never touches a destroyed view.
     */
    private var binding: ViewCheckoutPreviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewCheckoutPreviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clears the uuid that loadPreview stored, so it is set only while this view exists.
        orderRepositoryRefactored.currentOrderUuid = ""
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPreview()
    }

    private fun loadPreview() {
        // A missing UUID becomes an empty string, while a missing card or address id stays null
        // and goes to the adapter as is.
        val orderServerUuid = requireArguments().getString(ARG_ORDER_SERVER_UUID).orEmpty()
        val cardId = requireArguments().getString(ARG_CARD_ID)
        val addressId = requireArguments().getString(ARG_ADDRESS_ID)

        viewLifecycleOwner.lifecycleScope.launch {
            // If no order matches, nothing is shown and currentOrderUuid is left unchanged.
            val order = orderRepositoryRefactored.getOrderByServerUuid(orderServerUuid) ?: return@launch
            orderRepositoryRefactored.currentOrderUuid = order.uuid

            withContext(Dispatchers.Main) {
                val adapter = ProductReviewAdapter(
                    this@ShipmentOrderPreviewFragment,
                    order.type,
                    order.isOrderLandscape(),
                    order.hasGift(),
                    cardId,
                    addressId,
                    CardMessageViewingMode.ReviewMode
                )

                binding?.let { currentBinding ->
                    currentBinding.pagerReview.adapter = adapter
                    // Keeps every page alive, so with 3 pages all 3 stay created while swiping.
                    currentBinding.pagerReview.offscreenPageLimit = adapter.itemCount

                    // The indicator is wired up only when there are at least 2 pages; with a
                    // single page it is hidden.
                    if (adapter.itemCount > 1) {
                        currentBinding.pagerIndicator.setViewPager2(currentBinding.pagerReview)
                    } else {
                        currentBinding.pagerIndicator.gone()
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_ORDER_SERVER_UUID = "order_server_uuid"
        private const val ARG_CARD_ID = "card_id"
        private const val ARG_ADDRESS_ID = "address_id"

        fun newInstance(
            orderServerUuid: String,
            cardId: String?,
            addressId: String?
        ): ShipmentOrderPreviewFragment {
            // The values go into the arguments Bundle, so they are still there when the system
            // recreates the fragment.
            return ShipmentOrderPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ORDER_SERVER_UUID, orderServerUuid)
                    putString(ARG_CARD_ID, cardId)
                    putString(ARG_ADDRESS_ID, addressId)
                }
            }
        }
    }
}
