/*
 * Runs a checkout screen as a RecyclerView of blocks, turning each user interaction and each
 * result from another screen into a ProductFlowCheckoutViewAction sent to the view model through
 * postAction. The view model answers with view states and one-off view events. A full block list
 * is turned into wrapper adapters by getBlockAdapters, reached through initialiseBlockUi. Partial
 * states find the matching adapter in mWrapperAdapters, swap its data and notify that position, or
 * add or remove the block. Legacy events are passed to the host activity only when it implements
 * ProductFlowCheckoutV2View, and the complete button switches between pay styles, enabled state
 * and a progress spinner.
 */
package com.jalmevel.android.ui.productflow.checkout.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.base.view.BaseBlockAttributesAdapter
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.getDefaultStyleButton
import com.jalmevel.android.core.getGPayStyleButton
import com.jalmevel.android.core.getPayPalStyleButton
import com.jalmevel.android.core.invisible
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.FragmentProductFlowCheckoutBinding
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutError
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.base.ProductFlowCheckoutV2View
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftFlowStepsWrapperAdapter
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlock
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlockData
import com.jalmevel.android.ui.productflow.ProductFlowAlertDialogs
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlock
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutAboutOrderWrapperAdapter
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutAddSomethingWrapperAdapter
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutGiftsWrapperAdapter
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutMembershipWrapperAdapter
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutOrderSummaryWrapperAdapter
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutPaymentMethodWrapperAdapter
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutPreviewWrapperAdapter
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutPromoCodeWrapperAdapter
import com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutRecipientsWrapperAdapter
import com.jalmevel.android.ui.productflow.checkout.viewmodel.ProductFlowCheckoutViewModel
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewAction
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewEvent
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewState
import com.jalmevel.android.utils.kotlin.showScheduleDateDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt field-injects the two repositories before they are used. The generic arguments tie this
 * fragment to its state, event and action types, its view model and its view binding.
 */
@AndroidEntryPoint
class ProductFlowCheckoutFragment :
    Hilt_ProductFlowCheckoutFragment<
            ProductFlowCheckoutViewState,
            ProductFlowCheckoutViewEvent,
            ProductFlowCheckoutViewAction,
            ProductFlowCheckoutViewModel,
            FragmentProductFlowCheckoutBinding
            >() {

    // Handed to every CheckoutRecipientsWrapperAdapter built in getBlockAdapters. It is not used
    // anywhere else in this class.
    @Inject
    lateinit var addressRepository: AddressRepositoryRefactored

    // Handed to every CheckoutOrderSummaryWrapperAdapter built in getBlockAdapters.
    @Inject
    lateinit var subscriptionRepository: SubscriptionRepositoryRefactored

    // Scoped to this fragment, so the view model and its state outlive configuration changes of
    // the view.
    override val viewModel: ProductFlowCheckoutViewModel by viewModels()

    // Registered as a property initializer because registerForActivityResult must be called before
    // the fragment reaches STARTED. Only RESULT_OK triggers a payment-block refresh; cancelled or
    // failed results are ignored.
    val startPaywall: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            postAction(ProductFlowCheckoutViewAction.OnUpdatePaymentBlocks(true))
        }
    }

    // On RESULT_OK the returned address is posted as a one-element set of selected address uuids.
    val startAddressBookFormActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The safe cast yields null when the "address" extra is missing or is not an
            // AddressUi.
            val addressUi = result.data?.getSerializableExtra("address") as? AddressUi
            postAction(ProductFlowCheckoutViewAction.SaveSelectedAddresses(setOf(addressUi?.uuid ?: "")))
        }
    }

    // Unlike the other launchers, this one ignores the result code. It always posts the gift
    // action, with a null gift when the flow returned nothing.
    val startGiftFlow: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val selectedGift = (result.data?.getSerializableExtra("selected_gift") as? GiftUi)
        postAction(ProductFlowCheckoutViewAction.OnGiftSelectedFromGiftFlow(selectedGift))
    }

    // Both methods have empty default bodies, so an implementer overrides only the taps it cares
    // about. getBlockAdapters builds one instance and shares it across several block adapters.
    interface ContextualUpSellListener {
        fun onUpSellAddTapped(contextualUpSellData: UpSellData) {}
        fun onUpSellRemoveTapped(contextualUpSellData: UpSellData) {}
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductFlowCheckoutBinding {
        // The binding is inflated without the container, so the root is not attached to a parent
        // here.
        return FragmentProductFlowCheckoutBinding.inflate(inflater)
    }

    // Wires listeners that live outside the block adapters: a one-time scroll signal and the
    // complete button.
    override fun initialiseListeners() {
        binding.recyclerViewCheckout.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires on the first downward scroll step of at least 10 pixels. For example, dy
                // of 4 and then 12 posts once, on the 12. The listener then removes itself, so
                // OnCheckoutScrolled is posted at most once per registration.
                if (dy >= 10) {
                    postAction(ProductFlowCheckoutViewAction.OnCheckoutScrolled)
                    binding.recyclerViewCheckout.removeOnScrollListener(this)
                }
            }
        })
        binding.buttonComplete.setOnClickListener {
            // Taps are dropped while ClickGuard reports the click as blocked, so a burst of taps
            // does not post OnCompleteClicked several times.
            if (!ClickGuard.isClickBlocked()) {
                postAction(ProductFlowCheckoutViewAction.OnCompleteClicked)
            }
        }
    }

    // Maps each block to its wrapper adapter, keeping the order of blocks. A block with no
    // matching branch, or a membership block with an empty title, yields null and is left out. As
    // a result the returned list can be shorter than blocks.
    override fun getBlockAdapters(blocks: List<BlockUi>): List<BaseBlockWrapperAdapter<*, *, *>> {
        val adapters = mutableListOf<BaseBlockWrapperAdapter<*, *, *>>()
        // A single listener object serves the order summary, about-order and recipients adapters.
        // All of them post the same add and remove up-sell actions.
        val upSellListener = object : ContextualUpSellListener {
            override fun onUpSellAddTapped(contextualUpSellData: UpSellData) {
                postAction(ProductFlowCheckoutViewAction.OnContextualUpSellAddTapped(contextualUpSellData))
            }

            override fun onUpSellRemoveTapped(contextualUpSellData: UpSellData) {
                postAction(ProductFlowCheckoutViewAction.OnContextualUpSellRemoveTapped(contextualUpSellData))
            }
        }
        blocks.forEach {
            val adapter: BaseBlockWrapperAdapter<*, *, *>? = when {
                it is CheckoutUiBlock.CheckoutOrderSummaryUiBlock -> {
                    // A loading order summary also asks the view model to refresh the payment
                    // blocks while the adapters are still being built.
                    if (it.data.isLoading) {
                        postAction(ProductFlowCheckoutViewAction.OnUpdatePaymentBlocks())
                    }
                    // Swaps the complete button for the progress bar according to the summary's
                    // loading flag.
                    setLoadingState(it.data.isLoading)
                    // The block type is already matched here, so this cast narrows only its data
                    // to the order-summary payload.
                    val data = it.data as CheckoutUiBlockData.CheckoutOrderSummaryData
                    CheckoutOrderSummaryWrapperAdapter(
                        data,
                        subscriptionRepository,
                        { postAction(ProductFlowCheckoutViewAction.OnCostInfoClicked) },
                        { postAction(ProductFlowCheckoutViewAction.OnUpdatePaymentBlocks()) },
                        { postAction(ProductFlowCheckoutViewAction.OnSummaryMembershipUpsellClicked) },
                        upSellListener,
                    )
                }

                // Preview steps are forwarded only when non-null; a null step from the adapter is
                // dropped.
                it is CheckoutUiBlock.CheckoutPreviewUiBlock -> {
                    val data = it.data as CheckoutUiBlockData.CheckoutPreviewData
                    val groupHandle = data.groupHandle
                    val isLandscape = data.isLandscape
                    val showGiftImage = data.showGiftImage
                    CheckoutPreviewWrapperAdapter(
                        groupHandle,
                        isLandscape,
                        showGiftImage,
                        this,
                        { postAction(ProductFlowCheckoutViewAction.OnReviewScrolled) }
                    ) { step ->
                        step?.let { postAction(ProductFlowCheckoutViewAction.OnReviewClicked(it)) }
                    }
                }

                it is CheckoutUiBlock.CheckoutMembershipUiBlock -> {
                    // An empty title means no banner: the branch returns null and the block gets
                    // no adapter.
                    if (it.data.title.isNotEmpty()) {
                        val data = it.data as CheckoutUiBlockData.CheckoutMembershipData
                        CheckoutMembershipWrapperAdapter(data) {
                            postAction(ProductFlowCheckoutViewAction.OnMembershipBannerClicked)
                        }
                    } else {
                        null
                    }
                }

                it is CheckoutUiBlock.CheckoutAboutOrderUiBlock -> {
                    val data = it.data as CheckoutUiBlockData.CheckoutAboutOrderData
                    CheckoutAboutOrderWrapperAdapter(
                        data,
                        upSellListener,
                        { postAction(ProductFlowCheckoutViewAction.OnExpandAboutOrderClicked) },
                    )
                }

                it is CheckoutUiBlock.CheckoutPromoCodeUiBlock -> {
                    val data = it.data as CheckoutUiBlockData.CheckoutPromoCodeData
                    CheckoutPromoCodeWrapperAdapter(
                        data,
                        { name -> postAction(ProductFlowCheckoutViewAction.OnApplyPromoCodeTapped(name)) },
                        { isLoggedIn ->
                            if (isLoggedIn) {
                                postAction(ProductFlowCheckoutViewAction.OnPromoCodeTapped)
                                // After a logged-in tap the list jumps to its last block. Taps
                                // when not logged in post nothing from this callback.
                                binding.recyclerViewCheckout.scrollToPosition(getBlocksCount() - 1)
                            }
                        },
                        { postAction(ProductFlowCheckoutViewAction.OnBeenReferredByFriendTapped(it)) }
                    )
                }

                it is CheckoutUiBlock.CheckoutRecipientsUiBlock -> {
                    val data = it.data as CheckoutUiBlockData.CheckoutRecipientsData
                    // The listener turns each attribute action type into its own action.
                    // EDIT_POSTAGE passes the initial date, the address uuid and the estimated
                    // delivery date, which may be null. Any other action type is ignored.
                    val adapter = CheckoutRecipientsWrapperAdapter(
                        data,
                        { postAction(ProductFlowCheckoutViewAction.OnExpandRecipientsClicked) },
                        upSellListener,
                        object : BaseBlockAttributesAdapter.AttributeClickedListener<CheckoutUiBlockAttributeData.RecipientsAttributesData> {
                            override fun onAttributeSelected(data: CheckoutUiBlockAttributeData.RecipientsAttributesData) {
                                when (data.actionType) {
                                    CheckoutUiBlockAttributeData.RecipientsAttributesData.ActionType.EDIT_ADDRESS -> postAction(ProductFlowCheckoutViewAction.OnEditRecipientsClicked)
                                    CheckoutUiBlockAttributeData.RecipientsAttributesData.ActionType.EDIT_POSTAGE -> postAction(
                                        ProductFlowCheckoutViewAction.OnEditPostageDateClicked(
                                            data.initialDeliveryDate,
                                            data.addressUuid,
                                            data.deliveryEstimation?.deliveryDate
                                        )
                                    )
                                    CheckoutUiBlockAttributeData.RecipientsAttributesData.ActionType.ADDRESS_SELECTOR -> postAction(ProductFlowCheckoutViewAction.OnRecipientSelected(data))
                                    else -> {}
                                }
                            }
                        },
                        addressRepository,
                    )
                    // If the adapter starts with a recipient already selected, the view model is
                    // told at once, as if the user had picked it.
                    adapter.selectedRecipientData?.let { data ->
                        postAction(ProductFlowCheckoutViewAction.OnRecipientSelected(data))
                    }
                    adapter
                }

                it is CheckoutUiBlock.CheckoutPaymentMethodUiBlock -> {
                    val data = it.data as CheckoutUiBlockData.CheckoutPaymentMethodData
                    CheckoutPaymentMethodWrapperAdapter(data) {
                        postAction(ProductFlowCheckoutViewAction.OnEditPaymentMethodClicked)
                    }
                }

                it is CheckoutUiBlock.CheckoutAddSomethingUiBlock -> {
                    val data = it.data as CheckoutUiBlockData.CheckoutAddSomethingData
                    CheckoutAddSomethingWrapperAdapter(
                        data,
                        object : BaseBlockAttributesAdapter.AttributeClickedListener<CheckoutUiBlockAttributeData.AddSomethingAttributesData> {
                            override fun onAttributeSelected(data: CheckoutUiBlockAttributeData.AddSomethingAttributesData) {
                                postAction(ProductFlowCheckoutViewAction.OnAddSomethingAttributeClicked(data.type))
                            }
                        }
                    )
                }

                it is CheckoutUiBlock.CheckoutGiftsUiBlock -> {
                    val data = it.data as CheckoutUiBlockData.CheckoutGiftsData
                    CheckoutGiftsWrapperAdapter(
                        data,
                        { gift, _ -> postAction(ProductFlowCheckoutViewAction.OnGiftsListGiftTap(gift)) },
                        { gift, _ -> postAction(ProductFlowCheckoutViewAction.OnGiftsListAddGiftTap(gift)) },
                        { postAction(ProductFlowCheckoutViewAction.OnSeeAllGiftsTapped) },
                        { postAction(ProductFlowCheckoutViewAction.OnCheckoutGiftsBlockScrolled) },
                    )
                }
                // Reuses the gifting flow's steps adapter, so that block renders the same way it
                // does in the gifting browse screen.
                it is GiftsBrowsingUiBlock.GiftsFlowStepsUiBlock -> {
                    val data = it.data as GiftsBrowsingUiBlockData.GiftsFlowStepsUiBlockData
                    GiftFlowStepsWrapperAdapter(data)
                }

                else -> null
            }
            // Nulls are dropped here, which keeps the adapter list free of gaps.
            if (adapter != null) adapters.add(adapter)
        }
        return adapters
    }

    override fun getBlocksRecyclerView(): RecyclerView {
        // The single RecyclerView that hosts every block adapter.
        return binding.recyclerViewCheckout
    }

    // Fragment result listeners are keyed by string. Each key and bundle field here must match
    // what the other screen sets, or its result never arrives.
    override fun initialiseView() {
        super.initialiseView()
        setFragmentResultListener("card_added") { _, bundle ->
            val methodUUID = bundle.getString("method_uuid")
            // A missing "method_uuid" means nothing is posted.
            if (methodUUID != null) {
                postAction(ProductFlowCheckoutViewAction.OnPaymentMethodCreated(methodUUID))
            }
        }
        // The bundle value is cast to a nullable UpSellData. A missing key gives null and posts
        // nothing, but a value of another type would throw a ClassCastException.
        setFragmentResultListener("shipment_method_added") { _, bundle ->
            val data =
                bundle.get("shipment_method_upsell_data") as UpSellData?
            if (data != null) {
                postAction(ProductFlowCheckoutViewAction.OnUpSellAdded(data))
            }
        }

        // Only the presence of the "IS_ADDED" flag matters. A stored false still posts the
        // scheduled-delivery action.
        setFragmentResultListener("SCHEDULED_FLOWER_DELIVERY_ADDED") { _, bundle ->
            val data =
                bundle.get("IS_ADDED") as Boolean?
            if (data != null) {
                postAction(ProductFlowCheckoutViewAction.OnFlowerScheduledDeliveryAdded)
            }
        }

        // A non-empty bundle uuid posts OnCreditPackAdded with the proceed flag. With no uuid, or
        // an empty one, and proceed_with_payment true, checkout goes straight on as if Complete
        // were tapped. With no uuid and proceed false, nothing is posted.
        setFragmentResultListener("credit_pack_added") { _, bundle ->
            val bundleUUID = bundle.getString("bundle_uuid")
            val proceedWithPayment = bundle.getBoolean("proceed_with_payment")
            if (bundleUUID != null && bundleUUID.isNotEmpty()) {
                postAction(ProductFlowCheckoutViewAction.OnCreditPackAdded(proceedWithPayment, bundleUUID))
            } else if (proceedWithPayment) {
                postAction(ProductFlowCheckoutViewAction.OnCompleteClicked)
            }
        }

        // The bundle is not read; the key alone triggers the action.
        setFragmentResultListener("membership_banner_tapped") { _, _ ->
            postAction(ProductFlowCheckoutViewAction.OnCreditBundlesMembershipClicked)
        }
    }

    // One-off events: the date picker, the failure dialogs and the legacy host calls. Unknown
    // events are ignored.
    override fun renderViewEvent(viewEvent: ProductFlowCheckoutViewEvent) {
        when (viewEvent) {
            is ProductFlowCheckoutViewEvent.ShowPostageDatePicker -> {
                // The date picker is shown on the activity's fragment manager, and the chosen date
                // goes back to the view model as an action.
                requireActivity()
                    .supportFragmentManager
                    .showScheduleDateDialog(
                        viewEvent.selectedDate,
                        viewEvent.validDates,
                    ) { date ->
                        postAction(
                            ProductFlowCheckoutViewAction.OnPostageDateSelected(
                                date,
                            )
                        )
                    }
            }

            is ProductFlowCheckoutViewEvent.ShowTransactionFailedDialog ->
                ProductFlowAlertDialogs.showTransactionFailed(requireContext(), viewEvent.messageResId).show()

            is ProductFlowCheckoutViewEvent.ShowGenericOrderFailedDialog ->
                ProductFlowAlertDialogs.showGenericOrderFailed(requireContext()).show()

            is ProductFlowCheckoutViewEvent.LegacyFlowEvent ->
                renderLegacyFlowEvent(viewEvent)

            else -> {}
        }
    }

    // Each branch applies one kind of state. Partial states look up their adapter by class with
    // firstOrNull, so only the first adapter of that class is ever updated. If that block is
    // absent, nothing happens, except in the add-something and payment branches, which create the
    // block.
    override fun renderViewState(viewState: ProductFlowCheckoutViewState) {
        when {
            viewState is ProductFlowCheckoutViewState.LoadingState -> {
                setLoadingState(viewState.enable)
            }

            viewState is ProductFlowCheckoutViewState.CheckoutBlocksUi -> {
                initialiseBlockUi(viewState.blocks)
            }

            viewState is ProductFlowCheckoutViewState.CheckoutUiBlockRecipients -> {
                val adapter = mWrapperAdapters?.firstOrNull {
                    it is CheckoutRecipientsWrapperAdapter
                } as? CheckoutRecipientsWrapperAdapter
                // The cast to the base adapter type lets indexOf take the possibly null adapter.
                // The index is used only inside the let below, when the adapter was found in that
                // same list.
                val position = mWrapperAdapters?.indexOf(adapter as BaseBlockWrapperAdapter<*, *, *>?) ?: -1
                adapter?.let {
                    it.updateData(viewState.recipientsData)
                    updateAtPosition(position)
                }
            }

            viewState is ProductFlowCheckoutViewState.CheckoutUiBlockPreview -> {
                val adapter = mWrapperAdapters?.firstOrNull {
                    it is CheckoutPreviewWrapperAdapter
                } as? CheckoutPreviewWrapperAdapter

                // Tells the preview adapter to refresh its recipient without notifying any
                // position from here.
                adapter?.updateSelectedRecipient()
            }

            viewState is ProductFlowCheckoutViewState.CheckoutUiBlocksUpSells -> {
                // Promo code, order summary, about-order up-sells and gifts are applied in this
                // order. Both summary and gifts call setLoadingState, so the gifts' isLoading
                // wins. For example, a loading summary with idle gifts ends with the button
                // visible.
                viewState.appliedPromotion?.let {
                    handlePromoCodeViewState(it)
                }
                handleOrderSummaryViewState(viewState.orderSummaryData)
                handleAboutOrderUpsellsViewState(viewState.aboutOrderUpSellsAttributes)
                handleGiftsOnCheckoutUiState(viewState.giftsOnCheckoutData)
            }

            viewState is ProductFlowCheckoutViewState.CheckoutUiBlockOrderSummary -> {
                viewState.appliedPromotion?.let {
                    handlePromoCodeViewState(it)
                }
                handleOrderSummaryViewState(viewState.data)
                // Errors are checked only for this state, after the summary itself has been
                // updated.
                handleCheckoutErrors(viewState.data.checkoutErrors)
            }

            viewState is ProductFlowCheckoutViewState.CheckoutUiBlockAboutOrderUpSellsAttributes -> {
                handleAboutOrderUpsellsViewState(viewState.upSellsAttributes)
            }

            viewState is ProductFlowCheckoutViewState.CheckoutUiBlockAddSomething -> {
                val adapter = mWrapperAdapters?.firstOrNull {
                    it is CheckoutAddSomethingWrapperAdapter
                } as? CheckoutAddSomethingWrapperAdapter
                val position = mWrapperAdapters?.indexOf(adapter as BaseBlockWrapperAdapter<*, *, *>?) ?: -1
                // With hide set, the existing block is removed. When there is no such block,
                // nothing happens.
                if (viewState.hide) {
                    adapter?.let { removeBlockAtPosition(position, adapter) }
                } else {
                    adapter?.let {
                        // The data is non-null-asserted only on the update path. When hide is
                        // false the view model is expected to supply data.
                        adapter.updateData(viewState.data!!)
                        updateAtPosition(position)
                    } ?: run {
                        val aboutOrderAdapter = mWrapperAdapters?.firstOrNull {
                            it is CheckoutAboutOrderWrapperAdapter
                        } as? CheckoutAboutOrderWrapperAdapter
                        // With about-order at index 2, the new block goes to index 3. Without it,
                        // indexOf gives -1 and the block goes to index 0, as the comment below
                        // says.
                        val positionAfterAboutOrder = mWrapperAdapters?.indexOf(aboutOrderAdapter as BaseBlockWrapperAdapter<*, *, *>?) ?: -1
                        // Insert right after the about-order block, or at the top when it is absent
                        addBlockAtPosition(
                            CheckoutAddSomethingWrapperAdapter(
                                viewState.data as CheckoutUiBlockData.CheckoutAddSomethingData,
                                object : BaseBlockAttributesAdapter.AttributeClickedListener<CheckoutUiBlockAttributeData.AddSomethingAttributesData> {
                                    override fun onAttributeSelected(data: CheckoutUiBlockAttributeData.AddSomethingAttributesData) {
                                        postAction(ProductFlowCheckoutViewAction.OnAddSomethingAttributeClicked(data.type))
                                    }
                                }
                            ),
                            if (positionAfterAboutOrder != -1) {
                                positionAfterAboutOrder + 1
                            } else {
                                0
                            }
                        )
                    }
                }
            }

            viewState is ProductFlowCheckoutViewState.CheckoutUiBlockPayment -> {
                val adapter = mWrapperAdapters?.firstOrNull {
                    it is CheckoutPaymentMethodWrapperAdapter
                } as? CheckoutPaymentMethodWrapperAdapter
                val position = mWrapperAdapters?.indexOf(adapter as BaseBlockWrapperAdapter<*, *, *>?) ?: -1
                // Mirrors the add-something branch, except a new payment block is added without an
                // explicit position.
                if (viewState.hide) {
                    adapter?.let { removeBlockAtPosition(position, adapter) }
                } else {
                    adapter?.let {
                        adapter.updateData(viewState.data!!)
                        updateAtPosition(position)
                    } ?: run {
                        addBlockAtPosition(
                            CheckoutPaymentMethodWrapperAdapter(viewState.data as CheckoutUiBlockData.CheckoutPaymentMethodData) {
                                postAction(ProductFlowCheckoutViewAction.OnEditPaymentMethodClicked)
                            }
                        )
                    }
                }
            }

            viewState is ProductFlowCheckoutViewState.GPayPaymentCta -> {
                // The three payment CTA states only restyle the complete button and set its text.
                // Enabled and loading state are handled elsewhere.
                binding.buttonComplete.getGPayStyleButton(viewState.text)
            }

            viewState is ProductFlowCheckoutViewState.PayPalPaymentCta -> {
                binding.buttonComplete.getPayPalStyleButton(viewState.text)
            }

            viewState is ProductFlowCheckoutViewState.DefaultPaymentCta -> {
                binding.buttonComplete.getDefaultStyleButton(viewState.text)
            }
        }
    }

    // Rebuilds the about-order list: the incoming up-sell rows come first, followed by the current
    // rows that have no upSellData. For example, current rows [up1, up2, a, b, c] with incoming
    // [up3] become [up3, a, b, c], so earlier up-sells are dropped rather than duplicated.
    private fun handleAboutOrderUpsellsViewState(upSellsAttributes: List<CheckoutUiBlockAttributeData.AboutOrderAttributesData>) {
        val adapter = mWrapperAdapters?.firstOrNull {
            it is CheckoutAboutOrderWrapperAdapter
        } as? CheckoutAboutOrderWrapperAdapter

        val position = mWrapperAdapters?.indexOf(adapter as BaseBlockWrapperAdapter<*, *, *>?) ?: -1
        adapter?.let { aboutOrderAdapter ->
            val list = aboutOrderAdapter.data.list.filter {
                it.upSellData == null
            }
            val newData = upSellsAttributes + list
            // copy keeps every other field of the current data and swaps only the list.
            val updatedDataClass = aboutOrderAdapter.data.copy(list = newData)
            adapter.updateData(updatedDataClass)
            updateAtPosition(position)
        }
    }

    private fun handleCheckoutErrors(checkoutErrors: List<ApiCheckoutError>) {
        // Any number of NOT_FOUND_ADDRESS errors still shows the dialog once per state. Other
        // error types show nothing here.
        val shouldReenterAddress = checkoutErrors.any { it.type == "NOT_FOUND_ADDRESS" }
        if (shouldReenterAddress) {
            // Confirming the dialog sends the user to edit recipients.
            ProductFlowAlertDialogs.AddDeliveryAddressAlert(requireContext()) {
                postAction(ProductFlowCheckoutViewAction.OnEditRecipientsClicked)
            }.show()
        }
    }

    private fun handleGiftsOnCheckoutUiState(data: CheckoutUiBlockData.CheckoutGiftsData) {
        // Sets the loading state even when no gifts block exists.
        setLoadingState(data.isLoading)
        val adapter = mWrapperAdapters?.firstOrNull {
            it is CheckoutGiftsWrapperAdapter
        } as? CheckoutGiftsWrapperAdapter
        val position = mWrapperAdapters?.indexOf(adapter as BaseBlockWrapperAdapter<*, *, *>?) ?: -1
        adapter?.let { giftsAdapter ->
            giftsAdapter.updateData(data)
            updateAtPosition(position)
            // An error scrolls the list to the gifts block so the user sees it.
            if (data.isError) {
                binding.recyclerViewCheckout.smoothScrollToPosition(position)
            }
        }
    }

    // Loading and the button's enabled state are set before the adapter lookup, so they apply even
    // without a summary block. An error disables the pay button and scrolls to the summary.
    private fun handleOrderSummaryViewState(data: CheckoutUiBlockData.CheckoutOrderSummaryData) {
        setLoadingState(data.isLoading)
        setPayCtaEnableState(!data.isError)
        val adapter = mWrapperAdapters?.firstOrNull {
            it is CheckoutOrderSummaryWrapperAdapter
        } as? CheckoutOrderSummaryWrapperAdapter
        val position = mWrapperAdapters?.indexOf(adapter as BaseBlockWrapperAdapter<*, *, *>?) ?: -1
        adapter?.let { summaryAdapter ->
            summaryAdapter.updateData(data)
            updateAtPosition(position)
            if (data.isError) {
                binding.recyclerViewCheckout.smoothScrollToPosition(position)
            }
        }
    }

    // Called only from the up-sell and order-summary states, and only when they carry an applied
    // promotion.
    private fun handlePromoCodeViewState(data: CheckoutUiBlockData.CheckoutPromoCodeData) {
        val adapter = mWrapperAdapters?.firstOrNull {
            it is CheckoutPromoCodeWrapperAdapter
        } as? CheckoutPromoCodeWrapperAdapter
        val position = mWrapperAdapters?.indexOf(adapter as BaseBlockWrapperAdapter<*, *, *>?) ?: -1
        adapter?.let { promoCodeAdapter ->
            promoCodeAdapter.updateData(data)
            updateAtPosition(position)
        }
    }

    /**
     * Called by a legacy host (photo frame, canvas) when its order has been sent.
     */
    private var orderSuccessCallback: (() -> Unit)? = null

    // Replaces any earlier callback. It runs only on the legacy OrderSuccess event; with none set,
    // that event does nothing.
    fun setOrderSuccessCallback(callback: () -> Unit) {
        orderSuccessCallback = callback
    }

    // Each branch casts the activity to ProductFlowCheckoutV2View. The guard above means the cast
    // holds at that point.
    private fun renderLegacyFlowEvent(viewEvent: ProductFlowCheckoutViewEvent.LegacyFlowEvent) {
        if (activity !is ProductFlowCheckoutV2View) {
            // A host that is not a legacy view just logs a warning, and the event is dropped.
            Timber.w("Trying to launch a legacy flow event for a non legacy flow")
            return
        }

        when (viewEvent) {
            is ProductFlowCheckoutViewEvent.LegacyFlowEvent.PaymentMethodPicker ->
                (activity as ProductFlowCheckoutV2View).startPaymentMethodPicker(
                    viewEvent.isMembershipFlow,
                    viewEvent.listener
                )

            is ProductFlowCheckoutViewEvent.LegacyFlowEvent.AddCardScreen ->
                (activity as ProductFlowCheckoutV2View).showAddCardScreen()

            is ProductFlowCheckoutViewEvent.LegacyFlowEvent.OpenCreditUpsell ->
                (activity as ProductFlowCheckoutV2View).showCreditUpsell(viewEvent.proceedToPayment)

            is ProductFlowCheckoutViewEvent.LegacyFlowEvent.PayWithGooglePay ->
                (activity as ProductFlowCheckoutV2View).stripeHelper.payWithGooglePay(
                    viewEvent.stripeToken,
                    viewEvent.amount,
                    viewEvent.successCallback
                )

            is ProductFlowCheckoutViewEvent.LegacyFlowEvent.AddPaymentMethodV2 ->
                (activity as ProductFlowCheckoutV2View).stripeHelper.startAddPaymentMethod(
                    viewEvent.stripeToken,
                    viewEvent.successCallback
                )

            is ProductFlowCheckoutViewEvent.LegacyFlowEvent.GoBack ->
                (activity as ProductFlowCheckoutV2View).moveBackFromCheckout()

            is ProductFlowCheckoutViewEvent.LegacyFlowEvent.OrderSuccess ->
                orderSuccessCallback?.invoke()

            is ProductFlowCheckoutViewEvent.LegacyFlowEvent.StartAddressBookFlow ->
                (activity as ProductFlowCheckoutV2View).startAddressBookFlow(viewEvent.options)

            else -> {}
        }
    }

    // Exactly one of the button and the progress bar is shown: the progress bar while loading, the
    // button otherwise.
    private fun setLoadingState(enable: Boolean) {
        if (enable) {
            binding.buttonComplete.invisible(true)
            binding.lottieProgressBar.visible(true)
        } else {
            binding.buttonComplete.visible(true)
            binding.lottieProgressBar.invisible(true)
        }
    }

    private fun setPayCtaEnableState(enable: Boolean) {
        // Only enables or disables the button; its visibility is left to setLoadingState.
        binding.buttonComplete.isEnabled = enable
    }

    // The notify is posted to the RecyclerView's message queue instead of run inline. RecyclerView
    // rejects adapter notifications made while it is computing a layout or scrolling, and this can
    // be called from such callbacks. The position is the block's index in mWrapperAdapters.
    private fun updateAtPosition(position: Int) {
        binding.recyclerViewCheckout.post {
            binding.recyclerViewCheckout.adapter?.notifyItemChanged(position)
        }
    }

    companion object {
        const val TAG = "ProductFlowCheckoutFragment"
        const val CHECKOUT_BLOCKS = "checkout_blocks"
    }
}
