/*
 * Shows a list of card product types next to a swipeable product image gallery, with a toolbar and
 * a continue button. Screen parameters are read from the host activity's intent in onCreate,
 * before the toolbar and gallery are set up in initialiseView. After that, each SetContent state
 * from the view model fills the list and the gallery. Product taps, continue, back and gallery
 * swipes go back to the view model as actions, and view events are ignored.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.databinding.FragmentCardTypePickerV2Binding
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate.CardTypePickerViewActionV2
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate.CardTypePickerViewEventV2
import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewstate.CardTypePickerViewStateV2
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardTypePickerFragmentV2 : Hilt_CardTypePickerFragmentV2<CardTypePickerViewStateV2, CardTypePickerViewEventV2, CardTypePickerViewActionV2, CardTypePickerViewModelV2, FragmentCardTypePickerV2Binding>() {

    override val viewModel by viewModels<CardTypePickerViewModelV2>()

    /**
     * Created in setupViews; setContents calls submitList on it, so state must not be rendered
     * before setupViews has run, or the lateinit access throws.
     */
    private lateinit var galleryAdapter: ProductGalleryAdapter
    /**
     * Stays null when the intent has no "params" extra of this type; every reader uses safe calls
     * and falls back to a default.
     */
    private var screenParams: CardSelectorScreenParams? = null

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCardTypePickerV2Binding {
        return FragmentCardTypePickerV2Binding.inflate(inflater)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The safe cast turns a missing or differently typed extra into null instead of throwing.
        screenParams = activity?.intent?.extras?.get("params") as? CardSelectorScreenParams
        super.onCreate(savedInstanceState)
    }

    override fun renderViewEvent(viewEvent: CardTypePickerViewEventV2) {}

    override fun renderViewState(viewState: CardTypePickerViewStateV2) {
        when (viewState) {
            is CardTypePickerViewStateV2.SetContent -> setContents(
                products = viewState.products,
                images = viewState.images,
                isLandscape = viewState.isLandscape,
                bgColour = viewState.bgColour
            )
        }
    }

    override fun initialiseListeners() {
        // The button is enabled in setContents only once a non-empty product list arrives.
        binding.productTypeContinueBtn.postClickAction(CardTypePickerViewActionV2.OnContinueTap)
    }

    override fun initialiseView() {
        initToolbar()
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Only the Up button posts an action; super still runs afterwards, and its result is
            // what gets returned.
            postAction(CardTypePickerViewActionV2.OnBackPressed)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // takeIf gives null for a destination that is not a card pack, so the elvis falls back to
        // the general title; null params also give the general title.
        binding.toolbarTitle.text = screenParams?.pickerDestination?.takeIf {
            it.isCardPack()
        }?.let {
            getString(R.string.card_pack_selector_title)
        } ?: getString(R.string.card_selector_title)

        binding.toolbar.setBackgroundColor(getColorResource(R.color.white))
    }

    private fun setupViews() {
        // With no params or destination, this is false, so the multi-send view is hidden.
        binding.layoutMultiSend.viewMultiSend.visible(screenParams?.pickerDestination?.isMultiSend() ?: false)

        galleryAdapter = ProductGalleryAdapter(
            requireContext(),
            screenParams?.themeInfoOptions?.theme
        )

        binding.selectedProductGallery.adapter = galleryAdapter

        binding.selectedProductGallery.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 is skipped, so landing on or swiping back to the first image posts
                // nothing. Setting currentItem to 1 in setContents also passes through this
                // callback.
                if (position > 0)
                    postAction(CardTypePickerViewActionV2.OnSwipedGallery)
            }
        })

        binding.selectedProductGalleryIndicator.setViewPager2(binding.selectedProductGallery)
    }

    private fun setContents(
        products: List<ThemeProductUi>,
        images: List<ThemeProductUi.GalleryImage>,
        isLandscape: Boolean,
        @ColorRes bgColour: Int?
    ) {
        // For an empty list, the previous list adapter and button state are left untouched.
        if (products.isNotEmpty()) {
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.productTypeList.layoutManager = layoutManager
            // A new layout manager and adapter are attached on every SetContent render, which
            // replaces the previous list.
            binding.productTypeList.adapter = ProductTypesAdapterV2(products) {
                postAction(CardTypePickerViewActionV2.OnCardTypeTap(it))
            }
            binding.productTypeContinueBtn.isEnabled = true
        }

        // A null colour resource falls back to the pale teal default.
        binding.productGalleryContainer.setCardBackgroundColor(
            getColorResource(bgColour ?: R.color.tn_teal_pale_2)
        )
        // INVISIBLE rather than GONE keeps the indicator's space when there are zero or one
        // images.
        binding.selectedProductGalleryIndicator.visibility = when {
            images.size > 1 -> View.VISIBLE
            else -> View.INVISIBLE
        }
        galleryAdapter.submitList(images)
        // Landscape products open on the second gallery image when there is one
        binding.selectedProductGallery.currentItem = when {
            // For example, landscape with 3 images opens at index 1, while landscape with 1 image,
            // or portrait with any count, stays at 0.
            isLandscape && images.size > 1 -> 1
            else -> 0
        }
    }
}
