/*
 * Shows a flower shop screen as a vertical list of blocks, each drawn by its own wrapper adapter.
 * getBlockAdapters turns the block list into adapters, and getBlocksRecyclerView names the
 * RecyclerView that hosts them. Taps in the adapters, long downward scrolls and the toolbar home
 * button become FlowerShopViewAction values sent through postAction. Data flows back the other
 * way: a FlowerShopUiBlocks state rebuilds the blocks with initialiseBlockUi, and a CloseFlow
 * event finishes the host activity.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.base.view.BaseBlocksFragment
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.databinding.FragmentFlowerShopBinding
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlock
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopBannerUiBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopFlowersBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopHeaderUiBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopLetterBoxUiBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopStepsUiBlockData
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData.FlowerShopTopPickUiBlockData
import com.jalmevel.android.ui.gifting.flower_shop.view.adapters.FlowerShopBannerWrapperAdapter
import com.jalmevel.android.ui.gifting.flower_shop.view.adapters.FlowerShopFlowersWrapperAdapter
import com.jalmevel.android.ui.gifting.flower_shop.view.adapters.FlowerShopHeaderWrapperAdapter
import com.jalmevel.android.ui.gifting.flower_shop.view.adapters.FlowerShopLetterBoxWrapperAdapter
import com.jalmevel.android.ui.gifting.flower_shop.view.adapters.FlowerShopStepsWrapperAdapter
import com.jalmevel.android.ui.gifting.flower_shop.view.adapters.FlowerShopTopPickWrapperAdapter
import com.jalmevel.android.ui.gifting.flower_shop.viewmodel.FlowerShopViewModel
import com.jalmevel.android.ui.gifting.flower_shop.viewstate.FlowerShopViewAction
import com.jalmevel.android.ui.gifting.flower_shop.viewstate.FlowerShopViewEvent
import com.jalmevel.android.ui.gifting.flower_shop.viewstate.FlowerShopViewState
import dagger.hilt.android.AndroidEntryPoint

/**
 * The type arguments bind this screen's state, event, action, view model and binding types
 * together for the block fragment base.
 */
@AndroidEntryPoint
class FlowerShopFragment : Hilt_FlowerShopFragment<FlowerShopViewState, FlowerShopViewEvent, FlowerShopViewAction, FlowerShopViewModel, FragmentFlowerShopBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so it is not shared with the activity
     * or with sibling fragments.
     */
    override val viewModel: FlowerShopViewModel by viewModels()

    /**
     * Returns at most one adapter per block, in the same order as the blocks. Blocks of unknown
     * types are dropped, so [Banner, Header, unknown] gives two adapters. Each cast assumes the
     * block carries its matching data type and throws ClassCastException otherwise.
     */
    override fun getBlockAdapters(blocks: List<BlockUi>): List<BaseBlockWrapperAdapter<*, *, *>> {
        val adapters = arrayListOf<BaseBlockWrapperAdapter<*, *, *>>()
        blocks.forEach { block ->
            val adapter = when (block) {
                is FlowerShopUiBlock.FlowerShopBannerUiBlock -> {
                    FlowerShopBannerWrapperAdapter(block.data as FlowerShopBannerUiBlockData)
                }
                is FlowerShopUiBlock.FlowerShopHeaderUiBlock -> {
                    FlowerShopHeaderWrapperAdapter(
                        block.data as FlowerShopHeaderUiBlockData
                    ) {
                        // The header's tap argument is passed through unchanged.
                        postAction(FlowerShopViewAction.OnHeaderCTATapped(it))
                    }
                }
                is FlowerShopUiBlock.FlowerShopTopPickUiBlock -> FlowerShopTopPickWrapperAdapter(
                    block.data as FlowerShopTopPickUiBlockData,
                    { gift -> postAction(FlowerShopViewAction.OnTopPickTapped(gift)) },
                    { gift -> postAction(FlowerShopViewAction.OnTopPickAddToOrderTapped(gift)) }
                )
                is FlowerShopUiBlock.FlowerShopFlowersUiBlock -> FlowerShopFlowersWrapperAdapter(
                    block.data as FlowerShopFlowersBlockData,
                    addToOrderListener = { gift, tag ->
                        postAction(FlowerShopViewAction.OnAddGiftToOrder(gift, tag))
                    },
                    clickListener = { flower, tag ->
                        postAction(FlowerShopViewAction.OnGiftSelected(flower, tag))
                    },
                    showMoreListener = {
                        postAction(FlowerShopViewAction.OnFlowersListShowMoreClicked)
                    },
                    errorRetryListener = {
                        postAction(FlowerShopViewAction.OnRetryLoadingFlowersListClicked)
                    }
                )
                is FlowerShopUiBlock.FlowerShopLetterBoxUiBlock -> FlowerShopLetterBoxWrapperAdapter(
                    block.data as FlowerShopLetterBoxUiBlockData,
                    { postAction(FlowerShopViewAction.OnLetterBoxPanelTapped) }
                )
                is FlowerShopUiBlock.FlowerShopStepsUiBlock -> FlowerShopStepsWrapperAdapter(
                    block.data as FlowerShopStepsUiBlockData,
                    { postAction(FlowerShopViewAction.OnStepToolTipTap(it)) }
                )
                else -> null
            }
            // Skipping the null from the else branch is why the result can be shorter than the
            // input.
            if (adapter != null) adapters += adapter
        }
        return adapters
    }

    override fun getBlocksRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * Left empty because every listener is already set up in getBlockAdapters and initialiseView.
     */
    override fun initialiseListeners() { }

    /**
     * The host must be an AppCompatActivity, or the cast throws. The title is hidden and the up
     * arrow is shown; a tap on the arrow reaches onOptionsItemSelected as android.R.id.home.
     */
    private fun initializeToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun initialiseView() {
        // Calls the base setup first, before this screen adds its own view setup.
        super.initialiseView()
        // Without this call, onOptionsItemSelected would not receive the toolbar home tap.
        setHasOptionsMenu(true)
        initializeToolbar()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The action is posted only when a single callback scrolls at least 40 px
                // downward. Upward scrolls have negative dy and never post it. Scrolls of 25 and
                // then 30 post nothing. Every callback at or above the threshold posts the action
                // again, so it can fire many times during one fling.
                if (dy >= 40) postAction(FlowerShopViewAction.OnFlowerShopScroll)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> postAction(FlowerShopViewAction.OnCloseClicked)
        }
        // The home tap is only forwarded to the view model, and the base class result is still
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFlowerShopBinding {
        // The container is not passed to inflate, so the layout is inflated without parent layout
        // params.
        return FragmentFlowerShopBinding.inflate(inflater)
    }

    override fun renderViewState(viewState: FlowerShopViewState) {
        when (viewState) {
            is FlowerShopViewState.FlowerShopUiBlocks -> {
                // Each new blocks state rebuilds the block UI, which calls getBlockAdapters again.
                initialiseBlockUi(viewState.blocks)
            }
        }
    }

    override fun renderViewEvent(viewEvent: FlowerShopViewEvent) {
        when (viewEvent) {
            is FlowerShopViewEvent.CloseFlow -> {
                // This finishes the whole activity, not just this fragment.
                requireActivity().finish()
            }
        }
    }
}
