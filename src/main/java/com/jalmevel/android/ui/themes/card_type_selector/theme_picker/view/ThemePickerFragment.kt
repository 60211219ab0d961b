/*
 * Shows the theme-picker screen as a vertical list of block adapters driven by a view model.
 * onCreateBinding reads the screen params from the host activity's intent. The viewModel getter
 * later combines them with the selected product from the fragment arguments. A UiBlocks view state
 * goes to initialiseBlockUi, and getBlockAdapters maps each block to a wrapper adapter. Theme
 * taps, tag taps and the toolbar Up button are all posted back to the view model as actions. View
 * events are ignored.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.databinding.FragmentGiftThemePickerBinding
import com.jalmevel.android.ui.gifting.browsing.view.adapters.GiftFlowStepsWrapperAdapter
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlock
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlockData
import com.jalmevel.android.ui.themes.card_type_selector.data.CardTypeSelectorUiBlock
import com.jalmevel.android.ui.themes.card_type_selector.data.CardTypeSelectorUiBlockData
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel.ThemePickerViewModel
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel.ThemePickerViewModelFactory
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewstate.ThemePickerViewAction
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewstate.ThemePickerViewEvent
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewstate.ThemePickerViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThemePickerFragment :
    Hilt_ThemePickerFragment<ThemePickerViewState, ThemePickerViewEvent, ThemePickerViewAction, ThemePickerViewModel, FragmentGiftThemePickerBinding>() {

    @Inject
    lateinit var viewModelProvider: ThemePickerViewModelFactory

    /**
     * Stays null until onCreateBinding runs, or if the intent has no matching extra. The viewModel
     * getter passes it to the factory either way.
     */
    private var screenParams: CardSelectorScreenParams? = null

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGiftThemePickerBinding {
        // Yields null if there is no activity, intent or extras, or if "params" is missing or is
        // not a CardSelectorScreenParams.
        screenParams = (activity?.intent?.extras?.get("params") as? CardSelectorScreenParams)

        return FragmentGiftThemePickerBinding.inflate(inflater)
    }

    override fun initialiseListeners() {
        initToolbar()
    }

    private fun initToolbar() {
        // Without this call, onOptionsItemSelected would not receive the Up click. The host must
        // be an AppCompatActivity for the casts below.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up posts OnBackPressed but still returns the superclass result, so the click is not
        // reported as consumed here.
        if (item.itemId == android.R.id.home) {
            postAction(ThemePickerViewAction.OnBackPressed)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun renderViewState(viewState: ThemePickerViewState) {
        when (viewState) {
            is ThemePickerViewState.UiBlocks -> {
                initialiseBlockUi(viewState.blocks)
            }
        }
    }

    override fun renderViewEvent(viewEvent: ThemePickerViewEvent) {

    }

    /**
     * Keeps block order and drops blocks of unhandled types. For example, [ThemesLists, unknown,
     * TagPanels] gives two adapters.
     */
    override fun getBlockAdapters(blocks: List<BlockUi>): List<BaseBlockWrapperAdapter<*, *, *>>
    {
        val wrapperAdapters= mutableListOf<BaseBlockWrapperAdapter<*, *, *>>()
        blocks.forEach { block ->

            val adapter=  when (block) {
                is CardTypeSelectorUiBlock.ThemesListsUiBlock -> {
                    // Each branch assumes the block carries the matching data type. The unchecked
                    // cast throws if it does not.
                    val data = block.data as CardTypeSelectorUiBlockData.ThemesListsUiBlockData
                    ThemesListWrapperAdapter(data){
                        postAction(ThemePickerViewAction.OnThemeTap(it))
                    }
                }
                is CardTypeSelectorUiBlock.TagPanelsUiBlock -> {
                    val data = block.data as CardTypeSelectorUiBlockData.TagPanelsUiBlockData
                    TagsPanelWrapperAdapter(data){
                        postAction(ThemePickerViewAction.OnTagPanelTap(it))
                    }
                }
                is GiftsBrowsingUiBlock.GiftsFlowStepsUiBlock -> {
                    val data = block.data as GiftsBrowsingUiBlockData.GiftsFlowStepsUiBlockData
                    // The flow-steps adapter takes no callback, so taps on it are not posted as
                    // actions.
                    GiftFlowStepsWrapperAdapter(data)
                }

                else -> {
                    null
                }
            }
            adapter?.let {
                wrapperAdapters.add(it)
            }
        }

        return wrapperAdapters
    }

    override fun getBlocksRecyclerView(): RecyclerView =
        binding.themeBlocksList


    override val viewModel: ThemePickerViewModel get() {
        // Falls back to "PC" when there are no arguments or no "selected_product" key.
        val selectedProduct = arguments?.getString("selected_product", "PC") ?: "PC"
        // The getter runs on every access. Each time, it reassigns the handle and calls create
        // again. If screenParams is null, nothing is set and null goes to the factory.
        screenParams?.selectedProductHandle =selectedProduct
        return viewModelProvider.create(screenParams)
    }

}
