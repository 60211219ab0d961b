/*
 * Shows a list of card product types for a screen opened from a deeplink, driven by
 * CardTypePickerViewModelV2 through the base fragment's loop of view states, view events and
 * actions. onCreate reads screen params from the host activity's intent, and initialiseView sets
 * up the toolbar. The product list and the continue button are set up only when a SetContent state
 * arrives. Taps on a row, on the continue button and on the toolbar home arrow each become an
 * action posted to the view model, and view events are ignored.
 */
package com.jalmevel.android.ui.themes.card_type_selector.deeplink_card_picker.view

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentDeeplinkCardPickerBinding
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.ProductTypesAdapterV2
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate.CardTypePickerViewActionV2
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate.CardTypePickerViewEventV2
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate.CardTypePickerViewStateV2
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.kotlin.colorResource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeeplinkCardPickerFragment :
    Hilt_DeeplinkCardPickerFragment<
            CardTypePickerViewStateV2,
            CardTypePickerViewEventV2,
            CardTypePickerViewActionV2,
            CardTypePickerViewModelV2,
            FragmentDeeplinkCardPickerBinding
            >() {
    // Comes from the activity intent extra "params". It stays null when there is no activity, the
    // extra is missing or the value has another type, because of the safe cast.
    private var screenParams: CardSelectorScreenParams? = null
    override val viewModel: CardTypePickerViewModelV2 by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater,
                                 container: ViewGroup?): FragmentDeeplinkCardPickerBinding =
        FragmentDeeplinkCardPickerBinding.inflate(inflater)

    override fun initialiseView() = initToolbar()

    override fun initialiseListeners() =
        binding.productTypeContinueBtn.postClickAction(CardTypePickerViewActionV2.OnContinueTap)

    override fun renderViewState(viewState: CardTypePickerViewStateV2) {
        // Other states are skipped, so the list, header and button are left unchanged until
        // content arrives.
        if (viewState is CardTypePickerViewStateV2.SetContent) {
            initProductsList(viewState.products, viewState.images, viewState.bgColour)
        }
    }

    override fun renderViewEvent(viewEvent: CardTypePickerViewEventV2) {/* Do nothing */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the field is already set when the base class's
        // onCreate runs.
        screenParams = activity?.intent?.extras?.get("params") as? CardSelectorScreenParams
        super.onCreate(savedInstanceState)
    }
    private fun initProductsList(products: List<ThemeProductUi>,
                                 images: List<ThemeProductUi.GalleryImage>,
                                 bgColour: Int?) {
        // The first gallery image is shown when it has a resource. When the list is empty or that
        // resource is null, the lambda after ?: runs instead and paints the background with
        // bgColour, or with pc_back_grey when bgColour is null.
        images.firstOrNull()?.imageResource?.let {
            binding.productContainer.setImageResource(it)
        } ?: {
            binding.productContainer.setBackgroundColor(bgColour?.colorResource
                                                            ?: R.color.pc_back_grey.colorResource)
        }.invoke()
        binding.productTypeContinueBtn.isEnabled = true

        binding.productTypeList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Each SetContent builds a new adapter that replaces the old one. A row tap posts
        // OnCardTypeTap with the value the adapter passes back.
        binding.productTypeList.adapter = ProductTypesAdapterV2(products) { postAction(CardTypePickerViewActionV2.OnCardTypeTap(it)) }
    }
    private fun initToolbar() {
        // This is needed so that onOptionsItemSelected is called for the home arrow.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.text = getString(R.string.card_selector_title)
        binding.toolbar.setBackgroundColor(R.color.white.colorResource)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The view model decides how to go back. The call still falls through to super, so
                // the return value comes from the base implementation.
                postAction(CardTypePickerViewActionV2.OnBackPressed)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
