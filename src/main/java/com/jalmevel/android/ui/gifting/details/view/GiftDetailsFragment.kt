/*
 * Shows a gift's details as a vertical list of blocks and forwards user input to a view model as
 * actions. The view model sends states and events: states build the block list, update the add
 * button's text, or refresh or remove the suggestions block, and events handle going back or
 * scrolling to the top. getBlockAdapters turns each block into a wrapper adapter, wiring its taps
 * to postAction. The button listeners and the fragment result listener for a chosen variant also
 * feed actions into the same view model.
 */
package com.jalmevel.android.ui.gifting.details.view

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseBlocksFragment
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentGiftDetailsBinding
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData
import com.jalmevel.android.ui.gifting.data.GiftDetailsUiBlock
import com.jalmevel.android.ui.gifting.details.view.adapters.GiftDataWrapperAdapter
import com.jalmevel.android.ui.gifting.details.view.adapters.GiftEmptySpaceWrapperAdapter
import com.jalmevel.android.ui.gifting.details.view.adapters.GiftExpandableDataWrapperAdapter
import com.jalmevel.android.ui.gifting.details.view.adapters.GiftGalleryWrapperAdapter
import com.jalmevel.android.ui.gifting.details.view.adapters.GiftSuggestionsWrapperAdapter
import com.jalmevel.android.ui.gifting.details.view.adapters.GiftVariantWrapperAdapter
import com.jalmevel.android.ui.gifting.details.viewmodel.GiftDetailsViewModel
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewAction
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewEvent
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewState
import com.jalmevel.android.utils.kotlin.getStringResource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftDetailsFragment :
    Hilt_GiftDetailsFragment<GiftDetailsViewState, GiftDetailsViewEvent, GiftDetailsViewAction, GiftDetailsViewModel, FragmentGiftDetailsBinding>() {

    /**
     * The block machinery draws its blocks in this RecyclerView from the binding.
     */
    override fun getBlocksRecyclerView(): RecyclerView = binding.recyclerView

    companion object {
        const val SELECTED_GIFT = "selected_gift"
    }

    override fun renderViewState(viewState: GiftDetailsViewState) {
        when (viewState) {
            is GiftDetailsViewState.LoadingUiState -> handleLoadingState()
            is GiftDetailsViewState.GiftDetailsUiBlocks -> {
                this.initialiseBlockUi(viewState.blocks)
            }

            is GiftDetailsViewState.GiftDetailsCTA -> {
                binding.buttonAdd.text = viewState.text
            }

            is GiftDetailsViewState.GiftDetailsSuggestionsBlock -> {
                // The suggestions block is found by adapter type, so only the first
                // GiftSuggestionsWrapperAdapter in the current list is changed.
                val adapter: GiftSuggestionsWrapperAdapter? =
                    mWrapperAdapters?.find { it is GiftSuggestionsWrapperAdapter } as? GiftSuggestionsWrapperAdapter
                // If no suggestions adapter exists, this gives -1, but both let blocks below are
                // then skipped, so -1 is never passed on.
                val adapterIndex = mWrapperAdapters?.indexOfFirst { it == adapter } ?: -1
                viewState.apply {
                    if (this.hide) {
                        adapter?.let {
                            // Hiding removes the block at its index rather than clearing its data.
                            removeBlockAtPosition(adapterIndex, it)
                        }
                    } else {
                        adapter?.let {
                            // Otherwise the new data goes into the existing adapter, and the
                            // change is announced at the same index.
                            it.updateData(this.data!!)
                            updateAtPosition(adapterIndex)
                        }
                    }
                }
            }

            is GiftDetailsViewState.AddToOrderButton -> {
                // One flag picks between the "added to order" and "add to order" labels.
                binding.buttonAdd.text = getStringResource(if (viewState.showAddedToOrder) R.string.btn_gift_added_to_order else R.string.btn_add_to_order)
            }
        }
    }

    private fun handleLoadingState() {
    }

    private fun handleBack() {
        requireActivity().onBackPressed()
    }

    private fun updateAtPosition(adapterPosition: Int) {
        // Posting defers the notification until the RecyclerView has finished its current pass, so
        // it does not run in the middle of a layout.
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyItemChanged(adapterPosition)
        }
    }

    /**
     * Maps blocks to adapters in order, so list order follows block order. Blocks of an unhandled
     * type give null and are dropped. For example, a gallery block, an unknown block and an empty
     * block give two adapters. Each block's data must match its type, or the `as` cast throws
     * ClassCastException.
     */
    override fun getBlockAdapters(blocks: List<BlockUi>): List<BaseBlockWrapperAdapter<*, *, *>> {
        val wrapperAdapters = mutableListOf<BaseBlockWrapperAdapter<*, *, *>>()
        blocks.forEach {
            // Product details and delivery share one expandable adapter type and differ only in
            // the action they post when tapped.
            val adapter = when (it) {
                is GiftDetailsUiBlock.GiftGalleryUiBlock -> GiftGalleryWrapperAdapter(
                    it.data as GiftDetailUiBlockData.GiftGalleryUiBlockData,
                    requireActivity()
                )

                is GiftDetailsUiBlock.GiftDataUiBlock -> GiftDataWrapperAdapter(it.data as GiftDetailUiBlockData.GiftDataUiBlockData)
                is GiftDetailsUiBlock.GiftVariantUiBlock -> GiftVariantWrapperAdapter(
                    it.data as GiftDetailUiBlockData.GiftVariantUiBlockData,
                    { postAction(GiftDetailsViewAction.OnGiftVariantsUiBlockClicked) }
                )

                is GiftDetailsUiBlock.GiftProductDetailsUiBlock -> GiftExpandableDataWrapperAdapter(
                    it.data as GiftDetailUiBlockData.GiftExpandableUiBlockData,
                    { postAction(GiftDetailsViewAction.OnProductDetailsTapped)}
                )

                is GiftDetailsUiBlock.GiftDeliveryUiBlock -> GiftExpandableDataWrapperAdapter(
                    it.data as GiftDetailUiBlockData.GiftExpandableUiBlockData,
                    { postAction(GiftDetailsViewAction.OnDeliveryDetailsTapped) }
                )

                is GiftDetailsUiBlock.GiftSuggestionsUiBlock -> GiftSuggestionsWrapperAdapter(
                    it.data as GiftDetailUiBlockData.GiftSuggestionUiBlockData,
                     clickListener = { data, position ->
                        postAction(GiftDetailsViewAction.OnSuggestedGiftTapped(data))
                    }
                )

                is GiftDetailsUiBlock.GiftEmptyUiBlock -> GiftEmptySpaceWrapperAdapter()
                else -> null
            }
            // Only non-null adapters are kept.
            adapter?.let { adapterToAdd -> wrapperAdapters.add(adapterToAdd) }
        }
        return wrapperAdapters
    }

    // The fragment itself is the owner of the view model store
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The view model is scoped to this fragment's own store, so it lives as long as the fragment
     * does. A Fragment implements HasDefaultViewModelProviderFactory, so the cast succeeds and the
     * fragment's own default factory and creation extras are used, which with Hilt lets the view
     * model be injected. The fallbacks after the casts apply only if that ever changes.
     */
    override val viewModel: GiftDetailsViewModel by createViewModelLazy(
        viewModelClass = GiftDetailsViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        factoryProducer = {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )

    override fun renderViewEvent(viewEvent: GiftDetailsViewEvent) {
        when (viewEvent) {
            is GiftDetailsViewEvent.OnBackClicked -> handleBack()
            is GiftDetailsViewEvent.ScrollToTop -> binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun initialiseListeners() {
        binding.buttonBack.setOnClickListener {
            // Each press is sent only when ClickGuard does not report clicks as blocked, so rapid
            // repeat taps are dropped.
            if (!ClickGuard.isClickBlocked()) {
                postAction(GiftDetailsViewAction.OnBackButtonClicked)
            }
        }
        binding.buttonAdd.apply {
            isHapticFeedbackEnabled = true
            setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // FLAG_IGNORE_GLOBAL_SETTING plays the haptic even when touch feedback is
                    // turned off in system settings.
                    it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    postAction(GiftDetailsViewAction.OnAddButtonClicked)
                }
            }
        }
    }

    override fun initialiseView() {
        // The base setup runs first, then the status bar and the result listener are set up.
        super.initialiseView()
        val window: Window = requireActivity().window
        window.setCorrectStatusBarColor(true)
        // Only the arrival of a result under this key matters; its key and bundle are ignored, and
        // the view model is just told a variant was chosen.
        setFragmentResultListener("gift_variant_selected") { _, _ ->
            postAction(GiftDetailsViewAction.OnGiftVariantSelected)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGiftDetailsBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentGiftDetailsBinding.inflate(inflater, container, false)
    }
}
