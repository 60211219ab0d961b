/*
 * Shows the order confirmation screen: taps, link clicks and results from the card preview dialog
 * are posted to the view model as actions, and the states and one-off events it sends back are
 * drawn here. A FlowConfirmationState fills the greeting and builds the order list adapter, a
 * Banner state fills the banner and its two CTA buttons, and the legacy states hand navigation to
 * the host activity. The adapter field is shared between setFlowConfirmationData and
 * renderViewEvent, so a FlowConfirmationState must be rendered before any ViewAllOrders event
 * arrives. The CTA buttons read their variant from view tags that only the banner rendering
 * writes.
 */
package com.jalmevel.android.ui.productflow.confirmation.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.PermissionManager
import com.jalmevel.android.databinding.FragmentProductFlowConfirmationV2Binding
import com.jalmevel.android.modules.network.data.entities.graphql.OrderConfirmationDto
import com.jalmevel.android.ui.base.ProductFlowCheckoutV2View
import com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet
import com.jalmevel.android.ui.history.compose.details.card_preview.CardPreviewDialog
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel
import com.jalmevel.android.ui.productflow.confirmation.viewstate.ProductFlowConfirmationViewAction
import com.jalmevel.android.ui.productflow.confirmation.viewstate.ProductFlowConfirmationViewEvent
import com.jalmevel.android.ui.productflow.confirmation.viewstate.ProductFlowConfirmationViewState
import com.jalmevel.android.utils.setUnderlinedText
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.kotlin.circularProgressDrawable
import com.jalmevel.android.utils.kotlin.handleLinkClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductFlowConfirmationV2Fragment :
    Hilt_ProductFlowConfirmationV2Fragment<
        ProductFlowConfirmationViewState,
        ProductFlowConfirmationViewEvent,
        ProductFlowConfirmationViewAction,
        ProductFlowConfirmationViewModel,
        FragmentProductFlowConfirmationV2Binding
        >() {

    // Rebuilt on every FlowConfirmationState; reading it before the first one throws
    // UninitializedPropertyAccessException.
    private lateinit var ordersConfirmationAdapter: OrdersConfirmationAdapter

    // Kept for the fragment's lifetime and used only by requestPushNotificationPermission.
    private val permissionManager = PermissionManager.from(this)

    override val viewModel: ProductFlowConfirmationViewModel by viewModels()

    override fun initialiseListeners() {
        binding.copyCardButton.postClickAction(ProductFlowConfirmationViewAction.OnCopyCardButtonClicked)
        binding.closeCta.postClickAction(ProductFlowConfirmationViewAction.OnCloseClicked)
        binding.toolbarLogo.postClickAction(ProductFlowConfirmationViewAction.OnCloseClicked)
        binding.viewAllOrders.postClickAction(ProductFlowConfirmationViewAction.OnViewAllOrdersClicked)
        binding.ctaButton1.setOnClickListener {
            // The tag holds the CTA variant written in setConfirmationBannerData; if no banner has
            // been drawn the tag is null and Kotlin's toString yields the text "null".
            postAction(ProductFlowConfirmationViewAction.OnCtaButtonClicked(binding.ctaButton1.tag.toString()))
        }
        binding.ctaButton2.setOnClickListener {
            postAction(ProductFlowConfirmationViewAction.OnCtaButtonClicked(binding.ctaButton2.tag.toString()))
        }
    }

    override fun initialiseView() {
        (activity as? ProductFlowActivity)?.supportActionBar?.hide()

        // Scoped to viewLifecycleOwner, so the listener is dropped with the view; it listens on
        // the same manager the preview dialog is shown on, and unknown or missing "event" values
        // are ignored.
        parentFragmentManager.setFragmentResultListener("order_preview_result", viewLifecycleOwner) { _, bundle ->
            when (bundle.getString("event")) {
                "copy_card" -> postAction(ProductFlowConfirmationViewAction.OnCopyCardButtonClicked)
                "view_order_tab" -> postAction(ProductFlowConfirmationViewAction.OnOrderTabClicked)
            }
        }
        // Pairs phrases in the instructions text with the actions their clicks post.
        binding.tvInstructions.handleLinkClick(
            getString(R.string.str_instructions),
            mapOf(
                getString(R.string.str_edit_order) to {
                    postAction(ProductFlowConfirmationViewAction.OnEditOrderClicked)
                },
                getString(R.string.str_contact_support) to {
                    postAction(ProductFlowConfirmationViewAction.OnContactSupportClicked)
                },
            )
        )
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentProductFlowConfirmationV2Binding = FragmentProductFlowConfirmationV2Binding.inflate(inflater)

    override fun renderViewEvent(viewEvent: ProductFlowConfirmationViewEvent) {
        if (viewEvent is ProductFlowConfirmationViewEvent.ViewAllOrders) {
            // The label is read after toggling, so it names the next state: once expanded it
            // offers "view less".
            ordersConfirmationAdapter.toggleExpand()
            binding.viewAllOrders.setUnderlinedText(
                if (ordersConfirmationAdapter.isExpanded()) {
                    getString(R.string.view_less_orders)
                } else {
                    getString(R.string.view_all_orders)
                }
            )
        } else if (viewEvent is ProductFlowConfirmationViewEvent.ContactSupportClicked) {
            val bundle = Bundle()
            // Without a serial id the bundle stays empty and the sheet opens with no order
            // attached.
            viewEvent.cardSerialId?.let { bundle.putLong("order_serial_id", it.toLong()) }
            ContactUsBottomSheet.newInstance(childFragmentManager, bundle)
        }
    }

    override fun renderViewState(viewState: ProductFlowConfirmationViewState) {
        // Only these subtypes are handled; the legacy ones do nothing when the host activity does
        // not implement ProductFlowCheckoutV2View.
        if (viewState is ProductFlowConfirmationViewState.FlowConfirmationState) {
            setFlowConfirmationData(viewState.data)
        } else if (viewState is ProductFlowConfirmationViewState.RestartProductFlowLegacy) {
            (activity as? ProductFlowCheckoutV2View)?.restartProductFlow()
        } else if (viewState is ProductFlowConfirmationViewState.FinishFlowLegacy) {
            (activity as? ProductFlowCheckoutV2View)?.finishFlow()
        } else if (viewState is ProductFlowConfirmationViewState.AskForPushNotificationPermission) {
            requestPushNotificationPermission()
        } else if (viewState is ProductFlowConfirmationViewState.StartWebViewScreenLegacy) {
            (activity as? ProductFlowCheckoutV2View)?.startWebView(viewState.title, viewState.url)
        } else if (viewState is ProductFlowConfirmationViewState.Banner) {
            setConfirmationBannerData(viewState.data)
        }
    }

    private fun requestPushNotificationPermission() {
        permissionManager
            .request(PermissionManager.getPushPermissionHandle())
            .checkPermission { _, _ -> }
    }

    private fun setConfirmationBannerData(data: OrderConfirmationDto) {
        binding.bannerLayout.visibility = View.VISIBLE

        // The receiver context is what circularProgressDrawable gets for the placeholder.
        with(requireContext()) {
            Glide.with(requireContext())
                .load(data.imageUrl)
                .placeholder(circularProgressDrawable(this))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.25f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(binding.banner)
            binding.ctaText.text = data.heading
            // A null colour falls back to white; a malformed hex string makes parseColor throw
            // IllegalArgumentException.
            binding.ctaText.setTextColor(data.headingHexColour?.let { Color.parseColor(it) } ?: Color.WHITE)
            // At most two CTAs are shown. With one CTA, button 1 gets its text and variant while
            // button 2 is hidden with empty text and tag; any CTAs after the second are ignored.
            binding.ctaButton1.visibility = if (data.ctas.isNotEmpty()) View.VISIBLE else View.GONE
            binding.ctaButton1.text = data.ctas.getOrNull(0)?.text ?: ""
            binding.ctaButton1.tag = data.ctas.getOrNull(0)?.variant ?: ""
            binding.ctaButton2.visibility = if (data.ctas.size > 1) View.VISIBLE else View.GONE
            binding.ctaButton2.text = data.ctas.getOrNull(1)?.text ?: ""
            binding.ctaButton2.tag = data.ctas.getOrNull(1)?.variant ?: ""
        }
    }

    private fun setFlowConfirmationData(data: FlowConfirmationUiData.ProductFlowConfirmationUiData) {
        binding.greetingMessage.text = data.title.toSpanned()
        binding.emailConfirmation.text = data.subtitle.toSpanned()

        // The callback receives orderId, studioCardId, cardId, but DialogParams takes them as
        // orderId, cardId, studioCardId, so the order changes here.
        ordersConfirmationAdapter = OrdersConfirmationAdapter(data.orderUiList) { orderId, studioCardId, cardId ->
            val cardPreviewDialog = CardPreviewDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "dialog_params",
                        CardPreviewDialog.DialogParams(
                            orderId,
                            cardId,
                            studioCardId,
                            true
                        )
                    )
                }
            }
            // Shown on parentFragmentManager, the manager whose "order_preview_result" listener
            // was registered in initialiseView.
            cardPreviewDialog.show(parentFragmentManager, "OrderPreviewDialog")
        }
        binding.rvOrders.adapter = ordersConfirmationAdapter
        // Re-rendering the state would otherwise stack another divider each time.
        if (binding.rvOrders.itemDecorationCount == 0) {
            binding.rvOrders.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )
        }
        // Reset to the collapsed label, because the adapter was just replaced and any earlier
        // toggle text no longer applies.
        binding.viewAllOrders.setUnderlinedText(getString(R.string.view_all_orders))
        // For example, three orders show the toggle, while two or fewer hide it.
        binding.viewAllOrders.visibility = if (data.orderUiList.size > 2) View.VISIBLE else View.GONE
    }
}
