/*
 * Drives the card type picker screen. It reads its screen parameters from saved state, loads the
 * theme and product list in parallel, and publishes them as a single Content state. It then turns
 * user taps into coordinator events. Analytics are sent once when the screen is viewed and again
 * on each product tap. Whether a gift was chosen earlier decides which flow a tap opens.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewstate.CardTypePickerViewAction
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewstate.CardTypePickerViewEvent
import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewstate.CardTypePickerViewState
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.navigation.CardSelectorCoordinatorEvent
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.kotlin.vmLaunch

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await

import timber.log.Timber

@HiltViewModel
class CardTypePickerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val promotionsRepository: PromotionsRepository,
    internal val blocksRepository: BlocksRepository,
    private val analyticsInteractor: MainScreenAnalyticsInteractor
) : BaseViewModel<CardTypePickerViewState, CardTypePickerViewEvent, CardTypePickerViewAction>() {

    /**
     * Read from saved state under the key "params", so it is null when nothing was passed. Every
     * later read goes through safe calls, so a missing value gives null themes and products
     * instead of a crash.
     */
    internal val screenParams = savedStateHandle.get<CardSelectorScreenParams>("params")

    init {
        // The viewed event is logged before loading starts, so it is sent even when no products
        // arrive.
        onCardSelectorViewed()

        getContent { products, selectedTheme ->
            if (products.isNullOrEmpty()) {
                Timber.e("No Products available")
                // TODO error?
            } else {
                // A selected gift switches the screen into gift mode. Its preview uses the first
                // image of the selected variant, or null when that variant has no images.
                val openedFromGif = screenParams?.selectedGift != null
                val imageUrl = screenParams?.selectedGift?.selectedVariant?.images?.firstOrNull()?.url
                val title = screenParams?.selectedGift?.selectedVariant?.name
                updateViewState(
                    CardTypePickerViewState.Content(
                        theme = selectedTheme,
                        products = products,
                        hasGift = openedFromGif,
                        giftImageUrl = imageUrl,
                        giftName = title
                    )
                )
            }
        }
    }

    override var initViewState: CardTypePickerViewState? = null

    override fun postAction(action: CardTypePickerViewAction) {
        // Taps on a card type go to onProductClick. Back presses become a global back event. Any
        // other action is ignored.
        when (action) {
            is CardTypePickerViewAction.OnCardTypeTap -> onProductClick(action.cardType)
            is CardTypePickerViewAction.OnBackPressed -> sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
            else -> {}
        }
    }

    /**
     * With no products in the params, the listener is called at once with two nulls, before the
     * coroutine below runs.
     */
    private fun getContent(resultListener: (products: List<ThemeProductUi>?, theme: ThemeItemUi?) -> Unit) {
        if (screenParams?.themeInfoOptions?.themeProducts.isNullOrEmpty()) {
            resultListener.invoke(null, null)
        }
        vmLaunch {
            // A theme passed in the params wins. Otherwise the repository themes are awaited and
            // those with illustrations are dropped. From the rest, the theme with the fixed id is
            // taken, then the one with the given template handle, and the result is null when
            // neither exists.
            val selectedThemeDeferred = async {
                screenParams?.themeInfoOptions?.theme
                    ?: blocksRepository.themes
                        .await()
                        .filter { it.illustrations.isEmpty() }
                        .let { availableThemes ->
                            // prefer the theme with this fixed id
                            val gc1ThemeCards = availableThemes.firstOrNull { it.themeId == "a26ef88d-4c44-485a-b158-3e570f2db50a" }
                            // otherwise fall back to the theme using this template handle
                                ?: availableThemes.find { it.templateHandle == "2018-GC-1" }
                            gc1ThemeCards
                        }
            }
            // Both deferreds are started before either is awaited, so the theme fetch and the
            // product mapping run at the same time.
            val productsDeferred: Deferred<List<ThemeProductUi>?> = async {
                screenParams?.themeInfoOptions?.themeProducts
                    ?.map {
                        if (it.productType == Consumable.Postcard) {
                            // The title is set on the product object itself. Because map returns
                            // the same instance, the product held in screenParams is changed too.
                            it.texts.title = "Postcard"
                        }
                        it
                    }
            }
            // The listener fires only after both results are ready. It receives the products
            // first, then the theme.
            resultListener.invoke(productsDeferred.await(), selectedThemeDeferred.await())
        }

    }

    private fun onCardSelectorViewed() {
        analyticsInteractor.viewCardSelector()
    }

    fun onProductClick(themeProduct: ThemeProductUi) {
        // When offline, the plain product flow starts directly. No tap analytics are sent, and the
        // gift check is skipped.
        if (!NetworkUtils.isNetworkAvailable()) {
            sendCoordinatorEvent(CardSelectorCoordinatorEvent.StartPlainProduct(themeProduct.productType))
            return
        }

        when (themeProduct.productType) {
            Consumable.Postcard -> analyticsInteractor.tapPcCardSelector()
            Consumable.GreetingCard -> analyticsInteractor.tapGcCardSelector()
            else -> {}
        }
        // If a gift was chosen earlier, only the product handle is forwarded, to the gift theme
        // picker.
        if (screenParams?.selectedGift != null) {
            sendCoordinatorEvent(CardSelectorCoordinatorEvent.StartGiftThemePicker(themeProduct.productType.toHandle()))
        } else {
            promotionsRepository.setCurrentPromotion("")
            val productType = themeProduct.productType.toHandle()
            // The key and the product type both hold the same product handle.
            val key = themeProduct.productType.toHandle()
            // The category is the uuid of the selected option, or an empty string when no option
            // is selected.
            val category = themeProduct.selectedOption?.uuid
                ?: ""
            sendCoordinatorEvent(
                CardSelectorCoordinatorEvent.StartProductFlow(
                    key,
                    productType,
                    category,
                    screenParams?.themeInfoOptions?.theme,
                    screenParams?.themesScreenParams,
                    screenParams?.contentTagsList,
                    screenParams?.selectedGift,
                    screenParams?.addresses ?: listOf()
                )
            )
        }
    }

}
