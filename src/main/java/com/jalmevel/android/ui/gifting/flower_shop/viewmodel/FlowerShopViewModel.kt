/*
 * Runs the flower-shop screen: on creation it loads the screen's blocks through the use case,
 * keeps them in blocks, publishes them as view state and logs a screen view. postAction routes
 * each user action to a handler that usually logs analytics first. The handler then emits a close
 * event or sends a coordinator event that opens browsing, opens gift details or shows a dialog.
 * The stored blocks are state shared with the letter-box handler, which reads them later. Both
 * add-to-order paths end in one helper that treats test gifts differently.
 */
package com.jalmevel.android.ui.gifting.flower_shop.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor
import com.jalmevel.android.ui.gifting.data.FlowerShopStep
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlock
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.ui.gifting.flower_shop.viewstate.FlowerShopViewAction
import com.jalmevel.android.ui.gifting.flower_shop.viewstate.FlowerShopViewEvent
import com.jalmevel.android.ui.gifting.flower_shop.viewstate.FlowerShopViewState
import com.jalmevel.android.ui.gifting.navigation.GiftingCoordinatorEvent
import com.jalmevel.android.ui.gifting.navigation.GiftingInvokeSource
import com.jalmevel.android.use_cases.gifting.FlowerShopBlocksUseCase
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlowerShopViewModel @Inject constructor(
    private val flowerShopBlocksUseCase: FlowerShopBlocksUseCase,
    private val analyticsInteractor: GiftingUpSellsAnalyticsInteractor,
    private val formatter: GiftFlowFormatter
) : BaseViewModel<FlowerShopViewState, FlowerShopViewEvent, FlowerShopViewAction>() {
    /**
     * No initial state is given here; the first state this class publishes is the block list once
     * loading finishes.
     */
    override var initViewState: FlowerShopViewState? = null

    /**
     * Empty until the first load finishes, then replaced on each retry.
     */
    private var blocks: List<BlockUi> = ArrayList()


    /**
     * The init block runs once per ViewModel instance, so the load and the screen-view event
     * happen once each rather than once per view recreation.
     */
    init {
        getFlowerShopBlocks()
        analyticsInteractor.flowerShopScreenViewed()
    }

    /**
     * Any action not listed falls into the else branch and is ignored.
     */
    override fun postAction(action: FlowerShopViewAction) {
        when (action) {
            is FlowerShopViewAction.OnCloseClicked -> updateViewEvent(FlowerShopViewEvent.CloseFlow)
            is FlowerShopViewAction.OnHeaderCTATapped -> handleHeaderCTATapped()
            is FlowerShopViewAction.OnLetterBoxPanelTapped -> handleLetterBoxTapped()
            is FlowerShopViewAction.OnTopPickTapped -> handleTopPickTapped(action.gift)
            is FlowerShopViewAction.OnTopPickAddToOrderTapped -> handleTopPickAddToOrderTap(action.gift)
            is FlowerShopViewAction.OnGiftSelected -> handleGiftSelected(action.gift, action.position)
            is FlowerShopViewAction.OnAddGiftToOrder -> handleFlowersListAddToOrderTap(action.gift)
            is FlowerShopViewAction.OnFlowersListShowMoreClicked -> handleFlowersListShowAllTap()
            is FlowerShopViewAction.OnRetryLoadingFlowersListClicked -> handleFlowersListRetryLoadingTap()
            is FlowerShopViewAction.OnFlowerShopScroll -> analyticsInteractor.flowerShopScreenScrolled()
            is FlowerShopViewAction.OnStepToolTipTap -> handleStepsToolTipTap(action.step)
            else -> Unit
        }
    }

    /**
     * The step's raw tooltip key is compared, not its translated text; only this next-day-delivery
     * key logs an event, and other steps' tooltips log nothing here.
     */
    private fun handleStepsToolTipTap(flowerShopStep: FlowerShopStep) {
        if (flowerShopStep.tooltipText == "FLOWER_SHOP_LETTER_NEXT_DAY_DELIVERY") {
            analyticsInteractor.flowerShopStepsNextDayInfoTap()
        }
    }

    private fun getFlowerShopBlocks() {
        // blocks is assigned before the state update, so later handlers read the same list the
        // screen was given; a retry runs this again and overwrites it.
        vmLaunch {
            blocks = flowerShopBlocksUseCase.getAction()
            updateViewState(FlowerShopViewState.FlowerShopUiBlocks(blocks))
        }
    }

    /**
     * Logs the same add-to-order event and source as the flowers-list path, so analytics cannot
     * tell the two apart.
     */
    private fun handleTopPickAddToOrderTap(gift: GiftUi) {
        analyticsInteractor.giftsListAddToOrderTapped(
            gift.selectedVariant,
            GiftingInvokeSource.FlowerShop
        )
        addFlowersToOrder(gift)
    }

    /**
     * copy produces a new GiftUi with tagGiftIndex set to the position in the action, so the
     * list's own item keeps its old index.
     */
    private fun handleGiftSelected(gift: GiftUi, position: Int) {
        analyticsInteractor.giftTapped(
            gift,
            GiftingInvokeSource.FlowerShop
        )
        sendCoordinatorEvent(GiftingCoordinatorEvent.OnGiftClicked(gift.copy(tagGiftIndex = position).deepCopy))
    }

    private fun handleFlowersListRetryLoadingTap() {
        getFlowerShopBlocks()
    }

    private fun handleFlowersListShowAllTap() {
        sendCoordinatorEvent(
            GiftingCoordinatorEvent.StartBrowsingScreen()
        )
    }

    private fun handleFlowersListAddToOrderTap(gift: GiftUi) {
        analyticsInteractor.giftsListAddToOrderTapped(
            gift.selectedVariant,
            GiftingInvokeSource.FlowerShop
        )
        addFlowersToOrder(gift)
    }

    /**
     * Unlike handleGiftSelected, the gift is sent unchanged, with no tagGiftIndex.
     */
    private fun handleTopPickTapped(gift: GiftUi) {
        analyticsInteractor.flowerShopTopPickTap()
        sendCoordinatorEvent(GiftingCoordinatorEvent.OnGiftClicked(gift))
    }

    /**
     * Requires blocks to already hold a letter-box block whose data is letter-box data; both casts
     * assume this, and the block's tag and category become the filters for the browsing screen.
     */
    private fun handleLetterBoxTapped() {
        analyticsInteractor.flowerShopLetterBoxPanelTap()
        val letterBox =
            (blocks.firstOrNull { it is FlowerShopUiBlock.FlowerShopLetterBoxUiBlock }
                as FlowerShopUiBlock.FlowerShopLetterBoxUiBlock)
                .data as FlowerShopUiBlockData.FlowerShopLetterBoxUiBlockData
        sendCoordinatorEvent(
            GiftingCoordinatorEvent.StartBrowsingScreen(
                tagToLaunch = letterBox.tagToLaunch,
                categoryToFilterIn = letterBox.categoryToFilterIn
            )
        )
    }

    /**
     * Opens the same unfiltered browsing screen as the show-more action, but only this path logs
     * analytics.
     */
    private fun handleHeaderCTATapped() {
        analyticsInteractor.flowerShopScreenFlowersCollectionTap()
        sendCoordinatorEvent(
            GiftingCoordinatorEvent.StartBrowsingScreen()
        )
    }

    /**
     * Only an explicit true shows the test-gift dialog built by the formatter; any other value
     * sends the gift on to the coordinator as selected.
     */
    private fun addFlowersToOrder(gift: GiftUi) {
        if (gift.testGift == true) {
            sendCoordinatorEvent(
                GiftingCoordinatorEvent.ShowDialog(formatter.getTestGiftDialogData())
            )
        } else {
            sendCoordinatorEvent(GiftingCoordinatorEvent.OnGiftSelected(gift))
        }
    }
}
