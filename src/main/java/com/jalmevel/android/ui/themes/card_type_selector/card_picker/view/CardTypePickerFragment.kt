/*
 * Shows the product types a user can pick for a theme card, and shows the gift variant when a gift
 * is selected. onCreate reads the screen params from the host activity's intent, and the toolbar
 * setup reads them later. Each Content state from the view model sets the theme or gift image, the
 * gift name, the title and the product list. Taps on a product go back to the view model, while
 * expanding a product runs the root layout's transition and scrolls to that product. If the theme
 * image fails to load, it falls back once to the locally saved thumbnail.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.invisible
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.toSpanned
import com.jalmevel.android.core.visible
import com.jalmevel.android.database.assets.ThemeItemsAssetSaverParams
import com.jalmevel.android.databinding.FragmentCardTypePickerBinding
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewstate.CardTypePickerViewAction
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewstate.CardTypePickerViewEvent
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewstate.CardTypePickerViewState
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.onFailListener
import dagger.hilt.android.AndroidEntryPoint
import android.os.Handler
import android.os.Looper

@AndroidEntryPoint
class CardTypePickerFragment :
    Hilt_CardTypePickerFragment<
        CardTypePickerViewState,
        CardTypePickerViewEvent,
        CardTypePickerViewAction,
        CardTypePickerViewModel,
        FragmentCardTypePickerBinding,
        >() {

    override val viewModel: CardTypePickerViewModel by viewModels()
    /**
     * Stays null when the activity, its extras or the "params" entry is missing, or when the entry
     * is not a CardSelectorScreenParams.
     */
    private var screenParams: CardSelectorScreenParams? = null

    /**
     * A null list leaves the list untouched. Each Content render builds a new layout manager and
     * adapter and replaces the old ones.
     */
    private fun initProductsList(products: List<ThemeProductUi>?) {
        products?.let {
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            val adapter = ProductTypesAdapter(it, { themeProduct ->
                binding.root.transitionToEnd()
                // indexOf matches by equality, so the scroll goes to the first product equal to
                // the tapped one.
                val productIndex = it.indexOf(themeProduct)
                binding.productTypeList.smoothScrollToPosition(productIndex)
            }, { themeProduct ->
                viewModel.onProductClick(themeProduct)
            })

            binding.productTypeList.apply {
                setLayoutManager(layoutManager)
                setAdapter(adapter)
            }
            // The cut-off check runs only when the list holds exactly one product and that product
            // is the card pack.
            if (it.size == 1 && it[0].productType == Consumable.CardPack) {
                scrollScreenIfCardPackPanelIsCutoff(layoutManager)
            }
        }
    }

    override fun initialiseView() {
        initToolbar()
    }

    override fun initialiseListeners() {
        // Do nothing
    }

    private fun initToolbar() {
        // make the back button work through the act bar
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A selected gift switches the toolbar to the gift title and a white background. Otherwise
        // the toolbar keeps the values from its layout.
        if (screenParams?.selectedGift != null) {
            binding.toolbarTitle.text = getString(R.string.gifts_toolbar_title)
            binding.toolbar.setBackgroundColor(getColorResource(R.color.white))
        }
    }

    private fun scrollScreenIfCardPackPanelIsCutoff(layoutManager: LinearLayoutManager) {
        // If the screen only contains one panel, and it's the Card Pack panel, it will be cut off slightly so we need to scroll down slightly for it to look correct.
        binding.productTypeList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first global layout, so the check runs only
                // once, after the list has been measured.
                binding.productTypeList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // NO_POSITION here means that no item fits fully on screen, which is the cut-off
                // case that triggers the transition.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
                    binding.root.transitionToEnd()
                }
            }
        })
    }

    private fun setupGiftImage(giftImageUrl: String?) {
        Glide.with(this)
            .load(giftImageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.themeBackground)
    }

    private fun setupGiftName(giftName: String?) {
        // A null or empty name hides the gift text container.
        giftName.nullIfEmpty()?.let {
            binding.giftSelectionTextContainer.visible()
            binding.giftSelectionText.text = getString(R.string.free_card_type_selector_gift_selection, it).toSpanned()
        } ?: binding.giftSelectionTextContainer.gone()
    }

    private fun setupSelectorTitle(hasGift: Boolean) {
        // There is no else branch, so without a gift the title keeps whatever text it already has.
        if (hasGift) {
            binding.cardsSelectorTitle.text = getString(R.string.card_type_selector_with_gift_title)
        }
    }

    /**
     * The retry passes fallback = false, so there is at most one fallback attempt. For example, if
     * the remote URL fails, then after 100 ms it loads "<savePath>/<thumbnailFilename>", and if
     * that also fails nothing more happens.
     */
    private fun setupThemeImage(url: String?, fallback: Boolean = true) {
        Glide.with(this)
            .load(url)
            .onFailListener {
                if (fallback) {
                    val postAction = Handler(Looper.getMainLooper())
                    postAction.postDelayed({
                        // The delayed block can run after the fragment has lost its view or been
                        // detached, so it stops in that case before it touches the context or the
                        // binding.
                        if (view == null || !isAdded) return@postDelayed
                        val path = ThemeItemsAssetSaverParams(requireContext()).savePath
                        // With no thumbnail filename, the fallback path ends in "/".
                        val filename = screenParams?.themeInfoOptions?.theme?.thumbnailFilename ?: ""
                        setupThemeImage("$path/$filename", false)
                    }, 100)
                }
            }
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.themeImage)
    }

    private fun setupViews(themeThumbnailFullUrl: String?, giftImageUrl: String?) {
        // A null or empty gift URL means a standard card: the theme image is shown and the stepper
        // is hidden.
        if (giftImageUrl.isNullOrEmpty()) {
            // Standard card
            binding.themeImageContainer.visible()
            binding.productTypeGiftFlowStepper.gone()
            setupThemeImage(themeThumbnailFullUrl)
        } else {
            // gift card
            binding.productTypeGiftFlowStepper.setStep(2)
            setupGiftImage(giftImageUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is read before super.onCreate, so screenParams is already set when later callbacks
        // such as initToolbar read it.
        screenParams = activity?.intent?.extras?.get("params") as? CardSelectorScreenParams
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow that initToolbar enables. The back action is posted, and
        // super's result is still returned.
        if (item.itemId == android.R.id.home) {
            postAction(CardTypePickerViewAction.OnBackPressed)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCardTypePickerBinding.inflate(inflater)

    override fun renderViewEvent(viewEvent: CardTypePickerViewEvent) {
        when (viewEvent) {
            is CardTypePickerViewEvent.ShowProgress -> {
                // The progress views and the list and title are driven by the same flag, so the
                // list and title make way while progress is shown.
                binding.productTypeSelectorProgressBar.visible(viewEvent.show)
                binding.productTypeSelectorProgressBarTitle.visible(viewEvent.show)
                binding.productTypeList.invisible(viewEvent.show)
                binding.cardsSelectorTitle.invisible(viewEvent.show)
            }
        }
    }

    override fun renderViewState(viewState: CardTypePickerViewState) {
        // Only Content is rendered, and any other state is ignored.
        when (viewState) {
            is CardTypePickerViewState.Content -> {
                setupViews(viewState.theme?.thumbnailFullUrl, viewState.giftImageUrl)
                setupGiftName(viewState.giftName)
                setupSelectorTitle(viewState.hasGift)
                // The product list is set last, after the images, gift name and title.
                initProductsList(viewState.products)
            }
            else -> Unit
        }
    }
}
