/*
 * ViewModel for a gift details screen. It reads the selected gift and optional screen params from
 * the SavedStateHandle, then loads the detail blocks, the suggestions and the add-button state for
 * that gift. View actions arrive through postAction and are turned into view-state updates,
 * analytics calls or coordinator events. Navigation and the actual adding of the gift are handed
 * to the coordinator rather than done here. The mutable gift and giftAlreadyAdded fields hold the
 * current screen state: tapping a suggested gift replaces gift, and giftAlreadyAdded decides what
 * the add button does.
 */
package com.jalmevel.android.ui.gifting.details.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent.OnBackClicked
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData.GiftSuggestionUiBlockData
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewAction
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewAction.OnAddButtonClicked
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewAction.OnBackButtonClicked
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewAction.OnDeliveryDetailsTapped
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewAction.OnGiftVariantSelected
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewAction.OnGiftVariantsUiBlockClicked
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewAction.OnProductDetailsTapped
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewAction.OnSuggestedGiftTapped
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewEvent
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewEvent.ScrollToTop
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewState
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewState.AddToOrderButton
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewState.GiftDetailsCTA
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewState.GiftDetailsSuggestionsBlock
import com.jalmevel.android.ui.gifting.details.viewstate.GiftDetailsViewState.GiftDetailsUiBlocks
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.gifting.navigation.GiftingCoordinatorEvent.OnGiftSelected
import com.jalmevel.android.ui.gifting.navigation.GiftingCoordinatorEvent.ShowDialog
import com.jalmevel.android.ui.gifting.navigation.GiftingCoordinatorEvent.StartGiftVariantPicker
import com.jalmevel.android.ui.gifting.navigation.GiftingInvokeSource.GiftsFlow
import com.jalmevel.android.use_cases.gifting.GetGiftSuggestionsUseCase
import com.jalmevel.android.use_cases.gifting.GiftDetailsBlocksUseCase
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GiftDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val giftDetailsBlocksUseCase: GiftDetailsBlocksUseCase,
    private val getGiftSuggestionsUseCase: GetGiftSuggestionsUseCase,
    val analyticsInteractor: GiftingUpSellsAnalyticsInteractor,
    private val formatter: GiftFlowFormatter
) : BaseViewModel<GiftDetailsViewState, GiftDetailsViewEvent, GiftDetailsViewAction>() {

    override var initViewState: GiftDetailsViewState? = null

    /**
     * May be null; in that case the invoke source sent to analytics falls back to GiftsFlow and
     * the CTA text is left unchanged.
     */
    private val screenInitParams: GiftScreenParams? = savedStateHandle["params"]

    /**
     * The `!!` throws when no "selected_gift" entry was saved, so the screen cannot open without
     * one; it is a var because a tapped suggestion replaces it.
     */
    private var gift: GiftUi = savedStateHandle["selected_gift"]!!
    /**
     * Written only by setCTAState; while true, the add button closes the screen instead of adding
     * the gift again.
     */
    private var giftAlreadyAdded = false

    /**
     * initGiftDetails runs first, so the blocks request and the add-button state are issued before
     * the optional "NEXT" CTA text.
     */
    init {
        initGiftDetails()
        setCTAText()
    }

    // -------- Action handling -------
    override fun postAction(action: GiftDetailsViewAction) {
        when (action) {
            is OnBackButtonClicked -> handleBackButtonClicked()
            is OnAddButtonClicked -> handleAddGiftToOrderTap()
            is OnGiftVariantsUiBlockClicked -> handleGiftVariantUiBlockClicked()
            is OnGiftVariantSelected -> {
                // user selected a variant, refresh the blocks data
                getGiftDetailBlocks(gift)
                // Besides reloading the blocks, this recomputes whether the newly selected variant
                // is already in the order and logs another details-viewed event.
                initGiftDetails()
            }

            is OnProductDetailsTapped -> {
                analyticsInteractor.giftDetailsProductDetailsTapped()
            }

            is OnDeliveryDetailsTapped -> {
                analyticsInteractor.giftDetailsDeliveryDetailsTapped()
            }

            is OnSuggestedGiftTapped -> handleSuggestedGiftTapped(action.gift)
            else -> {}
        }
    }

    // -------- Action handling end -------

    private fun setCTAText() {
        screenInitParams?.let { params ->
            if (params.giftsDetailsNextCTA) {
                // Only a params flag of true changes the CTA; with false or no params no CTA text
                // state is sent.
                updateViewState(GiftDetailsCTA("NEXT"))
            }
        }
    }

    private fun addGift(gift: GiftUi) {
        // The view model never touches the order itself; the coordinator receives the gift with
        // its currently selected variant.
        sendCoordinatorEvent(OnGiftSelected(gift))
    }

    // gets the data of the various gift detail blocks
    private fun getGiftDetailBlocks(gift: GiftUi) {
        val params = GiftDetailsBlocksUseCase.Params(gift = gift)
        // Suggestions are requested only in onSuccess, so a failed blocks load also leaves the
        // suggestions block unshown.
        uiSubscribe(
            single = giftDetailsBlocksUseCase.getAction(params),
            onSuccess = {
                updateViewState(state = GiftDetailsUiBlocks(blocks = it))
                getGiftSuggestions()
            },
            onError = RxV2ErrorHandler()
        )
    }

    private fun getGiftSuggestions() {
        vmLaunch {
            // The empty block is pushed first as a placeholder under the same title and then
            // replaced by the filled copy, or by the error state on failure.
            val emptyBlock = GiftSuggestionUiBlockData(
                title = "You might also like",
                giftListItems = emptyList()
            )
            updateViewState(state = GiftDetailsSuggestionsBlock(data = emptyBlock))
            try {
                // Reads the gift field when the coroutine runs, not the gift passed to
                // getGiftDetailBlocks; both are the same because callers update the field before
                // reloading.
                val suggestions = getGiftSuggestionsUseCase.getAction(gift.uuid)
                val listWithItems = suggestions.map { GiftListItemUi.Gift(it) }
                val blockWithItems = emptyBlock.copy(giftListItems = listWithItems)
                updateViewState(state = GiftDetailsSuggestionsBlock(data = blockWithItems))
            } catch (e: Exception) {
                // show the suggestions block in its error state
                updateViewState(state = GiftDetailsSuggestionsBlock(true))
                // The exception is handed to the shared handler instead of being rethrown, so the
                // view keeps the error-state block.
                CoroutineUtils.exceptionHandler.handleException(CoroutineUtils.exceptionHandler, e)
            }
        }
    }

    private fun handleAddGiftToOrderTap() {
        // The tap is logged before branching, so taps on an already-added gift are recorded too.
        analyticsInteractor.giftDetailsAddToOrderTapped(
            giftVariant = gift.selectedVariant,
            invokeSource = screenInitParams?.invokeSource ?: GiftsFlow
        )
        // The branches are checked in order: an already-added alcohol gift closes the screen
        // without showing the age dialog.
        when {
            // close the screen without doing anything
            giftAlreadyAdded -> sendCoordinatorEvent(OnBackClicked)
            // put up a dialog for the user to verify its age
            gift.isAlcohol -> showAlcoholAgeLimitDialog(gift = gift)
            else -> addGift(gift)
        }
    }

    private fun handleBackButtonClicked() {
        // pass the back event upwards and let the coordinator or host handle it
        sendCoordinatorEvent(OnBackClicked)
    }

    private fun handleGiftVariantUiBlockClicked() {
        // The current gift goes to the picker, and the selection comes back as
        // OnGiftVariantSelected.
        analyticsInteractor.giftDetailsVariantsPickerTapped(giftVariant = gift.selectedVariant)
        sendCoordinatorEvent(event = StartGiftVariantPicker(gift))
    }

    private fun handleSuggestedGiftTapped(tappedGift: GiftUi) {
        analyticsInteractor.suggestedGiftTapped(currentGift = gift, selectedGift = tappedGift)
        // reset the state
        gift = tappedGift
        // Reloads blocks, suggestions and button state for the tapped gift, and logs a view for
        // it.
        initGiftDetails()
        // Scrolls to the top so the replaced content is seen from its start.
        updateViewEvent(event = ScrollToTop)
    }

    // --------- View State management ----------
    private fun initGiftDetails() {
        // Must run first, because setCTAState and the analytics call both read selectedVariant; a
        // gift with no selected variant would have nothing to compare.
        setFirstVariantAsSelected()
        getGiftDetailBlocks(gift = gift)
        setCTAState(gift = gift)
        analyticsInteractor.giftDetailsViewed(
            giftVariant = gift.selectedVariant,
            invokeSource = screenInitParams?.invokeSource ?: GiftsFlow
        )
    }

    private fun setCTAState(gift: GiftUi) {
        // check if the selected variant is already in the order
        val alreadyAdded = paymentRepositoryRefactored.paymentData.upSells
            .any { gift.selectedVariant.uuid == it.upSellHandle }
        giftAlreadyAdded = alreadyAdded
        updateViewState(state = AddToOrderButton(alreadyAdded))
    }

    private fun setFirstVariantAsSelected() {
        // if nothing is selected, choose the first one
        if (gift.giftVariants.none { it.isSelected }) {
            // Changes the variant object held by gift; an empty variant list leaves nothing
            // selected.
            gift.giftVariants.firstOrNull()?.isSelected = true
        }
    }
    // --------- View State management end ----------

    // --------- Dialog related logic ---------
    private fun showAlcoholAgeLimitDialog(gift: GiftUi) {
        analyticsInteractor.giftAlcoholAgeConfirmationDialogViewed(giftVariant = gift.selectedVariant)
        val alcoholDialogData = formatter.getAlcoholAgeLimitDialogData()
        // The callback runs when the user answers the dialog; only DialogTap.Positive adds the
        // gift, and any other tap just logs a cancel.
        sendCoordinatorEvent(
            ShowDialog(alcoholDialogData) { dialogTap ->
                when (dialogTap) {
                    DialogTap.Positive -> {
                        analyticsInteractor.giftAlcoholAgeConfirmationDialogConfirmTap()
                        // Adds the gift passed in when the dialog was shown, not whatever the gift
                        // field holds at tap time.
                        addGift(gift)
                    }

                    else -> {
                        analyticsInteractor.giftAlcoholAgeConfirmationDialogCancelTap()
                    }
                }
            }
        )
    }
    // --------- Dialog related logic end ---------
}
