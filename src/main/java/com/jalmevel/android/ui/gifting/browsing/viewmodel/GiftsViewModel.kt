/*
 * Runs the gift browsing screen. It reads GiftScreenParams from the saved state and either jumps
 * straight to a pre-selected gift or loads flow steps, tags, a gift list and categories, in that
 * order. It turns user actions into view states, one-shot view events, coordinator events and
 * analytics calls. Screen actions come in through postAction and go to handlers, and a tag tap
 * stores the tag in mSelectedTag, which later gift taps attach to the gift they send. Data is
 * fetched on IO and the view is updated on Main, and a timer to show the skip button starts
 * whether loading succeeds or fails.
 */
package com.jalmevel.android.ui.gifting.browsing.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor
import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewAction
import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewEvent
import com.jalmevel.android.ui.gifting.browsing.viewstate.GiftsViewState
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.data.GiftsBrowsingUiBlockData
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.gifting.navigation.GiftingCoordinatorEvent
import com.jalmevel.android.ui.gifting.navigation.GiftingInvokeSource
import com.jalmevel.android.use_cases.gifting.GetAllGiftsUseCase
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase
import com.jalmevel.android.use_cases.gifting.GetGiftTagsParams
import com.jalmevel.android.use_cases.gifting.GetGiftTagsUseCase
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase
import com.jalmevel.android.use_cases.gifting.GetRecommendedGiftsUseCase
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Injected by Hilt. The screen talks to it only through postAction, and it answers through view
 * state, view events and coordinator events.
 */
@HiltViewModel
class GiftsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getAllGiftsUseCase: GetAllGiftsUseCase,
    private val analyticsInteractor: GiftingUpSellsAnalyticsInteractor,
    private val productRepository: ProductRepositoryRefactored,
    private val formatter: GiftFlowFormatter,
    private val giftRepository: GiftRepository,
    private val getGiftTagsUseCase: GetGiftTagsUseCase,
    internal val getGiftTagCategoriesUseCase: GetGiftTagCategoriesUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val getRecommendedGiftsUseCase: GetRecommendedGiftsUseCase,
    private val getGiftsForTagUseCase: GetGiftsForTagUseCase,
) : BaseViewModel<GiftsViewState, GiftsViewEvent, GiftsViewAction>() {

    /**
     * Left null. The first states this class sets are the ones pushed from init.
     */
    override var initViewState: GiftsViewState? = null

    /**
     * Null until the user taps a tag or tag category. While it is null, gifts sent on are given a
     * null tagName, and the scroll actions send no analytics.
     */
    internal var mSelectedTag: GiftTagUi? = null
    /**
     * Read once from the "params" key. Readers treat null as the defaults: GiftsFlow as the invoke
     * source, the skip button allowed, tags shown if enabled, and recommendations hidden.
     */
    internal val screenInitParams : GiftScreenParams? = savedStateHandle["params"]
    /**
     * Holds the tags loaded by getGiftsTagsBlock and stays empty until then. loadGiftsData later
     * hands it to the categories step.
     */
    internal var mTags: List<GiftTagUi> = emptyList()

    init {
        // Both conditions are needed. A pre-selected gift with skipGiftsList false still gets the
        // normal list. Because screenInitParams is a val, the smart cast lets it be used here
        // without null checks.
        if (screenInitParams?.preSelectedGift != null && screenInitParams.skipGiftsList) {
            sendCoordinatorEvent(GiftingCoordinatorEvent.OnGiftClicked(screenInitParams.preSelectedGift))
        } else {
            // The add-to-cart button state is set before any data loads.
            updateViewState(GiftsViewState.ShowAddToCardButton(true))

            initScreenData()

            // Without params the screen is reported as opened from GiftsFlow.
            val invokeSource = screenInitParams?.invokeSource ?: GiftingInvokeSource.GiftsFlow
            analyticsInteractor.giftingBrowsingScreenViewed(invokeSource)
        }
    }

    /**
     * Sends a copy of the gift stamped with the current tag's text and its position in the list,
     * so the receiver knows where the gift was picked.
     */
    private fun addGift(gift: GiftUi, position: Int) {
        sendCoordinatorEvent(GiftingCoordinatorEvent.OnGiftSelected(
            gift.copy(
                tagName = mSelectedTag?.text,
                tagGiftIndex = position
            ))
        )
    }

    // Drops gifts whose selected variant is already among the order's up-sells
    private fun filterOutSelectedGifts(list: List<GiftUi>): List<GiftUi> {
        val upSells = paymentRepositoryRefactored.paymentData.upSells
        // Each up-sell handle is compared with the gift's selected variant uuid. If there are no
        // up-sells, the list comes back unchanged.
        val selectedIds = upSells.map { it.upSellHandle }
        return list.filter {
            !selectedIds.contains(it.selectedVariant.uuid)
        }
    }

    private suspend fun getGiftFlowStepsBlock() {
        // giftFlowStepsBlock finally runs on Main, and this call suspends until it returns, so the
        // tag step in loadGiftsData starts only afterwards.
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                giftFlowStepsBlock()
            }
        }
    }

    private suspend fun getGiftsCategoriesBlock(tags: List<GiftTagUi>) {
        withContext(Dispatchers.IO) {
            giftsCategoriesBlock(tags)
        }
    }

    internal suspend fun getGiftsListBlock(
        selectedTag: GiftTagUi?,
        filterCategoryIn: String?
    ) {
        withContext(Dispatchers.IO) {
            giftsListBlock(selectedTag, filterCategoryIn)
        }
    }

    private suspend fun getGiftsTagsBlock() {
        withContext(Dispatchers.IO) {
            // Tags show unless the params explicitly set showBrowsingScreenTags to false, and even
            // then only if the repository enables them. For example, null params with tags enabled
            // gives true.
            val showTags = (screenInitParams?.showBrowsingScreenTags != false) && giftRepository.isGiftTagsEnabled()
            // Recommendations are hidden unless showRecommendations is exactly true, so null
            // params hide them.
            val params = GetGiftTagsParams(
                hideRecommendations = screenInitParams?.showRecommendations != true,
                tagToPreSelect = screenInitParams?.tagToPreSelect,
            )
            // mTags must be set before giftsTagsBlock runs on Main and before loadGiftsData passes
            // it to getGiftsCategoriesBlock.
            mTags = getGiftTagsUseCase.getAction(params)
            withContext(Dispatchers.Main) {
                giftsTagsBlock(showTags)
            }
        }
    }

    fun giftViewLoaded(
        gift: GiftUi,
        data: GiftsBrowsingUiBlockData.GiftsListUiBlockData? = null
    ) {
        showSkipButton()
        // data defaults to null, so the recommended-gifts view is logged only when list data with
        // RecommendedGifts content is passed. The skip button is requested on every gift view
        // either way.
        if (data?.contentType == GiftTagUi.TagContentType.RecommendedGifts) {
            analyticsInteractor.recommendedGiftsViewed(data.giftListItems)
        }
    }

    private fun handleAddGiftToOrderTap(gift: GiftUi, position: Int) {
        val variant = gift.selectedVariant
        val invokeSource = screenInitParams?.invokeSource ?: GiftingInvokeSource.GiftsFlow
        analyticsInteractor.giftsListAddToOrderTapped(variant, invokeSource)

        // The test-gift check comes first, so a test gift that is also alcohol gets the test
        // dialog and never the age check.
        if (gift.testGift) {
            val data = formatter.getTestGiftDialogData()
            sendCoordinatorEvent(GiftingCoordinatorEvent.ShowDialog(data))
        } else if (gift.isAlcohol) {
            showAlcoholAgeLimitDialog(gift, position)
        } else {
            addGift(gift, position)
        }
    }

    private fun handleCloseClicked() {
        analyticsInteractor.giftingBrowsingScreenCloseTapped()
        updateViewEvent(GiftsViewEvent.CloseFlow)
    }

    /**
     * Logs the tap, then either shows the test-gift dialog or sends a deepCopy of the gift,
     * stamped with the current tag text and position.
     */
    private fun handleGiftSelected(gift: GiftUi, position: Int) {
        val invokeSource = screenInitParams?.invokeSource ?: GiftingInvokeSource.GiftsFlow
        analyticsInteractor.giftTapped(gift, invokeSource)
        if (gift.testGift) {
            val data = formatter.getTestGiftDialogData()
            sendCoordinatorEvent(GiftingCoordinatorEvent.ShowDialog(data))
        } else {
            sendCoordinatorEvent(
                GiftingCoordinatorEvent.OnGiftClicked(gift.copy(
                    tagName = mSelectedTag?.text,
                    tagGiftIndex = position
                ).deepCopy)
            )
        }
    }

    /**
     * Runs the whole startup load again, including the banner and title states.
     */
    private fun handleRetryClicked() {
        initScreenData()
    }

    private fun handleSkipClicked() {
        analyticsInteractor.giftingBrowsingScreenSkipTapped()
        updateViewEvent(GiftsViewEvent.CloseFlow)
    }

    /**
     * Always reports GiftsFlow as the source, whatever the tag.
     */
    private fun handleTagCategoryItemVisible(tag: GiftTagUi) {
        analyticsInteractor.onTagCategoriesItemsVisibleOnScreen(GiftingInvokeSource.GiftsFlow)
    }

    private fun handleTagCategorySelected(tag: GiftTagUi) {
        // Works like handleTagSelected, but it also sends SetTagSelected to the view and logs the
        // category tap. The loading state is set before the fetch so the view shows progress right
        // away.
        vmLaunch {
            updateViewState(GiftsViewState.LoadingState(true))
            mSelectedTag = tag
            analyticsInteractor.giftingBrowsingScreenTagCategoryTapped(tag.text, GiftingInvokeSource.GiftsFlow)
            updateViewEvent(GiftsViewEvent.SetTagSelected(tag))
            getGiftsListBlock(mSelectedTag, screenInitParams?.categoryToFilterIn)
        }
    }

    private fun handleTagSelected(tag: GiftTagUi) {
        vmLaunch {
            updateViewState(GiftsViewState.LoadingState(true))
            // mSelectedTag is set before the fetch, so the list request and any later gift taps
            // use this tag.
            mSelectedTag = tag
            analyticsInteractor.giftingBrowsingScreenTagTapped(tag.text)
            getGiftsListBlock(mSelectedTag, screenInitParams?.categoryToFilterIn)
        }
    }

    private fun initScreenData() {
        // The banner and title run in their own coroutine, apart from loadGiftsData, so their
        // order relative to the data load is not fixed.
        vmLaunch {
            if (screenInitParams?.showOnlyAvailableToUserCountryRecipientsBanner == true) {
                updateViewState(
                    GiftsViewState.ShowBanner(
                        formatter.getAvailableOnlyToUserCountry()
                    )
                )
            }
            if (screenInitParams?.giftsTitle == true) {
                updateViewState(GiftsViewState.ShowGiftsToolbarTitle)
            }
        }
        loadGiftsData()
    }

    internal suspend fun loadAllGifts(selectedTag: GiftTagUi) {
        // Only tag-gifts tags narrow the full list down to their own uuid
        val ref =
            if (selectedTag.tagContentType == GiftTagUi.TagContentType.TagGifts) selectedTag.uuid else null
        // For any other content type the lambda returns null. A RecommendedGifts tag, for example,
        // asks for all gifts without narrowing.
        val gifts = getAllGiftsUseCase.getAction(GetAllGiftsUseCase.Params { ref })
        withContext(Dispatchers.Main) {
            // The whole result is passed as paged gifts with the tag's content type.
            updateViewState(
                GiftsViewState.GiftsList(
                    isPaged = true,
                    pagedGifts = gifts,
                    contentType = selectedTag.tagContentType
                )
            )
        }
    }

    private fun loadGiftsData() {
        vmLaunch {
            try {
                getGiftFlowStepsBlock()
                getGiftsTagsBlock()
                // When a tag is to be pre-selected, no list is loaded at this point. At first
                // start mSelectedTag is usually still null.
                if (screenInitParams?.tagToPreSelect == null) {
                    getGiftsListBlock(mSelectedTag, null)
                }
                // Relies on mTags having been filled by getGiftsTagsBlock in the line above.
                getGiftsCategoriesBlock(mTags)
            } catch (t: Exception) {
                Timber.d("Debugging shopify: " + t.localizedMessage)
                updateViewState(GiftsViewState.ErrorState.General)
            } finally {
                // Runs on success and on failure, so the skip timer always starts after a load
                // attempt.
                showSkipInFewSeconds()
            }
        }
    }

    internal suspend fun loadRecommendedGiftsNew(selectedTag: GiftTagUi) {
        // Recommended gifts are cleaned of items that are already up-sells, but unlike tag gifts
        // they get no category filter.
        val gifts = filterOutSelectedGifts(getRecommendedGiftsUseCase.getAction())
        withContext(Dispatchers.Main) {
            recommendedGiftsNewBlock(gifts, selectedTag)
        }
    }

    internal suspend fun loadTagGiftsType(selectedTag: GiftTagUi, filterCategoryIn: String?) {
        val repoGifts = getGiftsForTagUseCase.getAction(selectedTag.uuid)
        var gifts = filterOutSelectedGifts(repoGifts)

        // The category filter applies only when nullIfEmpty yields a value. Then only gifts whose
        // selected variant category equals it are kept.
        filterCategoryIn.nullIfEmpty()?.let { ref ->
            gifts = gifts.filter { it.selectedVariant.category == ref }
        }

        withContext(Dispatchers.Main) {
            tagGiftsTypeBlock(gifts, selectedTag)
        }
    }

    private fun showAlcoholAgeLimitDialog(gift: GiftUi, position: Int) {
        analyticsInteractor.giftAlcoholAgeConfirmationDialogViewed(gift.selectedVariant)
        val data = formatter.getAlcoholAgeLimitDialogData()
        // The dialog gets a callback. A Positive tap logs the confirmation and adds the gift, and
        // any other tap only logs a cancel.
        sendCoordinatorEvent(GiftingCoordinatorEvent.ShowDialog(data) { tap: DialogTap ->
            if (tap == DialogTap.Positive) {
                analyticsInteractor.giftAlcoholAgeConfirmationDialogConfirmTap()
                addGift(gift, position)
            } else {
                analyticsInteractor.giftAlcoholAgeConfirmationDialogCancelTap()
            }
        })
    }

    internal fun showSkipButton() {
        // With no params the skip button is always shown. Otherwise the params' showSkipButton
        // flag decides.
        if (screenInitParams == null || screenInitParams.showSkipButton) {
            updateViewState(GiftsViewState.ShowSkipButton)
        }
    }

    private fun showSkipInFewSeconds() {
        // Launched in viewModelScope, so clearing the view model cancels the pending delay and the
        // button is not shown.
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            launch {
                delay(SHOW_SKIP_TIMER)
                showSkipButton()
            }
        }
    }

    private fun showToolTip(tags: List<GiftTagUi>) {
        // The tooltip appears at most once. The seen flag is stored right after the state is
        // pushed, and an empty tag list shows nothing.
        val shown = productRepository.getGiftsRecommendationsTooltipSeen()
        val first = tags.firstOrNull()
        if (first?.tagContentType == GiftTagUi.TagContentType.RecommendedGifts && !shown) {
            updateViewState(GiftsViewState.ShowRecommendedGiftsTooltip)
            productRepository.setGiftsRecommendationsTooltipSeen(true)
        }
    }

    /**
     * Scroll actions send analytics only when a tag has been selected, and back taps go straight
     * to the global coordinator.
     */
    override fun postAction(action: GiftsViewAction) {
        when (action) {
            is GiftsViewAction.OnTagSelected -> handleTagSelected(action.tag)
            is GiftsViewAction.OnTagCategorySelected -> handleTagCategorySelected(action.tag)
            is GiftsViewAction.OnTagCategoryVisible -> handleTagCategoryItemVisible(action.tag)
            is GiftsViewAction.OnGiftSelected -> handleGiftSelected(action.gift, action.position)
            is GiftsViewAction.OnAddGiftToOrder -> handleAddGiftToOrderTap(action.gift, action.position)
            is GiftsViewAction.OnSkipClicked -> handleSkipClicked()
            is GiftsViewAction.OnCloseClicked -> handleCloseClicked()
            is GiftsViewAction.OnBackClicked -> sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
            is GiftsViewAction.OnRetryClicked -> handleRetryClicked()
            is GiftsViewAction.OnGiftsScroll -> mSelectedTag?.let { analyticsInteractor.onGiftsBrowsingScrolled(it) }
            is GiftsViewAction.OnGiftsScrolledToEnd -> mSelectedTag?.let { analyticsInteractor.onGiftsBrowsingScrolledToEnd(it) }
        }
    }

    companion object {
        /**
         * The delay in milliseconds before showSkipInFewSeconds shows the skip button, so 4000L is
         * four seconds.
         */
        const val SHOW_SKIP_TIMER = 4000L
    }
}
