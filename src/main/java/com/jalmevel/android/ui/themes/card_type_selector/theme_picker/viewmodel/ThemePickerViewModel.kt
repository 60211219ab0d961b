/*
 * Drives the card selector's theme picker screen. On creation it asks the use case for the picker
 * blocks, publishes them as a UiBlocks state and reports a view to analytics. User actions arrive
 * through postAction: back goes to the global coordinator, a theme tap starts the product flow
 * directly, and a tag panel tap opens the fullscreen themes picker, whose callback starts the same
 * product flow. The optional screen params from the host supply the product, gift, tags and
 * addresses for that flow.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.themes.ThemesScreenFinalStep
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.analytics.CardSelectorAnalyticsInteractor
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.navigation.CardSelectorCoordinatorEvent
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewstate.ThemePickerViewAction
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewstate.ThemePickerViewEvent
import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewstate.ThemePickerViewState
import com.jalmevel.android.use_cases.themes.GiftThemePickerBlocksUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Built by the assisted factory with the host's params, which may be null; every read of them goes
 * through a safe call.
 */
class ThemePickerViewModel @AssistedInject constructor(
    @Assisted val screenParams: CardSelectorScreenParams? = null,
    private val giftThemePickerBlocksUseCase: GiftThemePickerBlocksUseCase,
    private val cardSelectorAnalyticsInteractor: CardSelectorAnalyticsInteractor
) : BaseViewModel<ThemePickerViewState, ThemePickerViewEvent, ThemePickerViewAction>(),
    ThemePickerViewModelFactory {

    /**
     * Starts null; the first state comes from loadBlocks once the use case returns.
     */
    override var initViewState: ThemePickerViewState? = null

    /**
     * Loading starts as soon as the view model exists, so the screen needs no action to fetch its
     * content.
     */
    init {
        loadBlocks()
        cardSelectorAnalyticsInteractor.themePickerViewed()
    }

    /**
     * Builds a new instance that shares this one's use case and analytics interactor but takes the
     * given params.
     */
    override fun create(screenParams: CardSelectorScreenParams?): ThemePickerViewModel =
        ThemePickerViewModel(screenParams, giftThemePickerBlocksUseCase, cardSelectorAnalyticsInteractor)

    /**
     * Each action subtype maps to one handler; the when covers every subclass of the sealed action
     * type.
     */
    override fun postAction(action: ThemePickerViewAction) = when (action) {
        is ThemePickerViewAction.OnBackPressed -> {
            sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
        }
        is ThemePickerViewAction.OnThemeTap -> {
            handleThemeTapped(action.themeItem)
        }
        is ThemePickerViewAction.OnTagPanelTap -> {
            startThemeSelectionActivity(action.contentTagUi)
        }
    }

    private fun handleThemeTapped(themeItem: ThemeItemUi) {
        cardSelectorAnalyticsInteractor.themePickerThemeTapped()
        startFlowWithTheme(themeItem)
    }

    private fun loadBlocks() {
        vmLaunch {
            // The whole result becomes the block list of a single UiBlocks state; nothing is
            // merged with an earlier state.
            val result = giftThemePickerBlocksUseCase.getAction()
            updateViewState(ThemePickerViewState.UiBlocks(result))
        }
    }

    /**
     * With null params the event carries a fixed default for both handles, an empty address list
     * and null theme params, tags and gift; only the theme is always present.
     */
    private fun startFlowWithTheme(themeItem: ThemeItemUi) {
        sendCoordinatorEvent(
            CardSelectorCoordinatorEvent.StartProductFlow(
                productHandle = screenParams?.selectedProductHandle ?: "PC",
                productGroupHandle = screenParams?.selectedProductHandle ?: "PC",
                theme = themeItem,
                themeParams = screenParams?.themesScreenParams,
                contentTags = screenParams?.contentTagsList,
                gift = screenParams?.selectedGift,
                addresses = screenParams?.addresses ?: emptyList()
            )
        )
    }

    /**
     * Opens the fullscreen picker scoped to the tapped tag, pre-selects that tag and asks for the
     * chosen theme to be returned, so the choice comes back through the callback.
     */
    private fun startThemeSelectionActivity(contentTagUi: ContentTagUi) {
        cardSelectorAnalyticsInteractor.themePickerOccasionTapped()
        val screenParams = ThemesScreenParams(
            tags = listOf(contentTagUi),
            preSelectedRelatedTagHandle = contentTagUi.handle,
            finalStep = ThemesScreenFinalStep.ReturnThemeSelection
        )
        // The callback logs the occasion theme tap, then runs the same product flow as a direct
        // tap on this screen.
        sendCoordinatorEvent(
            CardSelectorCoordinatorEvent.StartFullscreenThemesPicker(
                screenParams = screenParams,
                callback = {
                    cardSelectorAnalyticsInteractor.themePickerOccasionThemeTapped()
                    startFlowWithTheme(it)
                }
            )
        )
    }
}
