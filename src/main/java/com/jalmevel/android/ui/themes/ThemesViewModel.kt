/*
 * Runs a themes screen. `init` stores the screen params and then starts three loads: the products
 * offered for a theme, a title set after a short delay, and a paged themes action, whose
 * completion can trigger loading related tags. All results reach the view as one-shot `viewAction`
 * events. A theme tap is routed by `finalStep`: into a greeting card or postcard product flow,
 * back to the caller as a selection, or to a card picker built from cached or freshly fetched
 * products. `themeProducts` and `contentTags` are filled later, so taps that arrive before they
 * are filled see an empty list or null.
 */
package com.jalmevel.android.ui.themes

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.productflow.main.viewmodel.PhotoCutoutsAnalyticsInteractor
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase
import com.jalmevel.android.use_cases.themes.GetThemeUseCase
import com.jalmevel.android.use_cases.themes.GetThemesPagingDataUseCase
import com.jalmevel.android.use_cases.themes.ThemesPickerDataSource
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@HiltViewModel
class ThemesViewModel @Inject constructor(
    internal val blocksRepository: BlocksRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    internal val getThemeProductsUseCase: GetThemeProductsUseCase,
    private val getThemesPagingDataUseCase: GetThemesPagingDataUseCase,
    private val promotionsRepository: PromotionsRepository,
    private val analyticsInteractor: MainScreenAnalyticsInteractor,
    private val photoCutoutsAnalyticsInteractor: PhotoCutoutsAnalyticsInteractor,
    private val getThemeUseCase: GetThemeUseCase,
) : BaseViewModel() {

    /**
     * Set only by `init`. `loadThemes`, `loadThemeProducts` and `setTags` read it, so calling them
     * before `init` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var params: ThemesScreenParams

    private val mViewState = SingleLiveEvent<ThemesViewState>()
    val viewState: LiveData<ThemesViewState> get() = mViewState

    internal val mViewAction = SingleLiveEvent<ThemesViewAction>()
    val viewAction: LiveData<ThemesViewAction>
        get() = mViewAction

    /**
     * Stays `LaunchSelector` until `init` copies the value from params. It picks the branch in
     * `onThemeClick` and decides whether GC packs are checked at all.
     */
    private var finalStep: ThemesScreenFinalStep = ThemesScreenFinalStep.LaunchSelector

    internal var searchTerm: String? = null

    /**
     * Written only through `setThemeScreenParams`, not by `init`. While it is null,
     * `onTagsSelected` does nothing, and null is passed on to the product flow and the card
     * selector.
     */
    internal var contentTags: List<ContentTagUi>? = null

    /**
     * Kept apart from `params` and only forwarded unchanged inside `StartCardSelector` actions.
     */
    internal var themesScreenParams: ThemesScreenParams? = null

    /**
     * Empty until the product flow in `loadThemeProducts` emits. Each emission replaces the whole
     * list.
     */
    internal var themeProducts: List<ThemeProductUi> = emptyList()

    var initialContentTag: ContentTagUi? = null
        private set

    fun init(
        params: ThemesScreenParams,
        isThemesScreen: Boolean = false,
    ) {
        // Must be assigned, together with `params` and `finalStep`, before `loadThemeProducts`
        // runs, because that coroutine reads all three.
        this.initialContentTag = params.tags.firstOrNull()

        this.params = params
        searchTerm = params.searchTerm
        finalStep = params.finalStep

        // Tags are loaded only after `SetThemes` has been posted, and only for the themes screen
        // when it was not opened from search.
        loadThemeProducts()
        setTitle(params.tags)
        loadThemes(params.tags) {
            if (isThemesScreen && params.invokeSource !is InvokeSource.Search) {
                loadTags(params.tags)
            }
        }

        if (isThemesScreen) {
            analyticsInteractor.tagResultsViewed()
        }
    }

    /**
     * Every activity result just hides the progress that `onThemeClick` showed. The codes and the
     * data are not looked at.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mViewAction.value = ThemesViewAction.ShowProgress(false)
    }

    fun onBackPressed() {
        // The back event is reported whenever a search term was given, even a blank one.
        searchTerm?.let {
            analyticsRepository.reportSimple("searchTapBackCta")
        }
        mViewAction.value = ThemesViewAction.CloseScreen
    }

    fun onFirstScrollDown() {
        analyticsInteractor.tagResultsScrolled()
    }

    /**
     * The home panel and the deep link both go through the same card pack path.
     */
    fun onGCPackHomeScreenPanelClicked() {
        startProductSelectorForGCPacks()
    }

    fun onGCPacksDeepLink() {
        startProductSelectorForGCPacks()
    }

    fun onHomeScreenThemeClick(
        theme: ThemeItemUi,
        blockName: String,
        blockPosition: Int,
        contentTags: List<ContentTagUi>
    ) {
        // Passing `products = null` skips the cached `themeProducts` and forces a fresh fetch
        // keyed by the first of these tags.
        startCardSelector(theme, products = null, contentTagList = contentTags)
        analyticsInteractor.themeBlockTapped(theme.templateHandle)
        analyticsInteractor.homescreenCardThemeTapped(
            theme.themeId,
            blockName,
            blockPosition
        )
    }

    /**
     * With more than one tag, the tags are shown as they are. With zero or one tag, the related
     * tag ids of the first tag (or none) are fetched and put in id order. For example, ids [c, a]
     * with a fetch result of [a, c] gives [c, a]. A tag whose id is not in the list gets index -1
     * and sorts first.
     */
    private fun loadTags(contentTags: List<ContentTagUi>) {

        if (contentTags.size > 1) {
            setTags(contentTags)
            return
        }

        val contentTagIds = contentTags.firstOrNull()?.relatedTagIds ?: emptyList()

        viewModelScope.launch(exceptionHandler) {
            val tags = blocksRepository.getContentTagsWithIds(contentTagIds).await()
            val orderedList = tags.sortedBy { tag -> contentTagIds.indexOf(tag.id) }
            setTags(orderedList)
        }
    }

    fun onTagsSelected(selectedTags: MutableList<ContentTagUi>, tagTapped: Boolean = false) {
        // Nothing happens until `setThemeScreenParams` has supplied tags.
        val contentTags = contentTags ?: return

        val filtered = if (selectedTags.isNotEmpty()) {
            // The selected tags come first and all content tags are appended, e.g. [x] with
            // [a, b] gives [x, a, b].
            selectedTags + contentTags
        } else {
            contentTags
        }

        // Builds a new paging action from the combined list, which replaces the themes currently
        // shown.
        mViewAction.value =
            ThemesViewAction.SetThemes(getThemesPagingDataUseCase.getAction(GetThemesPagingDataUseCase.Params(filtered)))

        // Only real taps with a selection are reported. The preselection call from `setTags`
        // leaves `tagTapped` false.
        if (tagTapped && selectedTags.isNotEmpty()) {
            analyticsInteractor.subtagTapped()
            analyticsRepository.reportOneParamEvent(
                "relatedTagTappedOnResultsScreen",
                "relatedTags",
                selectedTags.joinToString(",") { it.handle }
            )
        }
    }

    fun onThemeClick(theme: ThemeItemUi) {
        if (theme.payload?.isCutoutTheme == true) {
            photoCutoutsAnalyticsInteractor.photoCutoutsBackgroundSelected(theme.themeId)
        }
        analyticsInteractor.themeBlockTapped(theme.templateHandle)

        // The GC and PC branches show progress and open the first loaded product of the matching
        // type. If products have not loaded yet, progress is hidden again and nothing else
        // happens.
        when (finalStep) {
            is ThemesScreenFinalStep.LaunchGC -> {
                mViewAction.value = ThemesViewAction.ShowProgress(true)
                val product =
                    themeProducts.firstOrNull { it.productType == Consumable.GreetingCard }

                if (product != null) {
                    onProductClick(theme, product)
                } else {
                    mViewAction.value = ThemesViewAction.ShowProgress(false)
                }
            }
            is ThemesScreenFinalStep.LaunchPC -> {
                mViewAction.value = ThemesViewAction.ShowProgress(true)
                val product = themeProducts.firstOrNull { it.productType == Consumable.Postcard }
                if (product != null) {
                    onProductClick(theme, product)
                } else {
                    mViewAction.value = ThemesViewAction.ShowProgress(false)
                }
            }
            is ThemesScreenFinalStep.ReturnThemeSelection -> {
                mViewAction.value = ThemesViewAction.ReturnSelection(theme)
            }
            is ThemesScreenFinalStep.LaunchSelector -> {
                startCardSelector(theme)
            }
        }
    }

    fun onThemeDeepLink(theme: ThemeItemUi) {
        startCardSelector(theme)
    }

    fun onThemesBlockHorizontalSwipe(blockId: String, blockName: String) {
        analyticsInteractor.homeScreenThemeBlockScrolled(blockId, blockName)
    }

    /**
     * When offline, a plain product start is emitted between progress on and progress off. When
     * online, the current promotion is cleared, the product type handle serves as both product and
     * group handle, and a missing option uuid is sent as an empty string.
     */
    private fun onProductClick(themeItem: ThemeItemUi, product: ThemeProductUi) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mViewAction.value = ThemesViewAction.ShowProgress(true)
            mViewAction.value = ThemesViewAction.StartPlainProduct(product.productType)
            mViewAction.value = ThemesViewAction.ShowProgress(false)
        } else {
            promotionsRepository.setCurrentPromotion("")

            val option = product.selectedOption
            val uuid = option?.uuid ?: ""

            mViewAction.value = ThemesViewAction.StartProductFlow(
                productHandle = product.productType.toHandle(),
                productGroupHandle = product.productType.toHandle(),
                theme = themeItem,
                gcPackOption = uuid,
                contentTags = contentTags
            )

            // Only postcard and greeting card taps report card selector analytics.
            when (product.productType) {
                Consumable.Postcard -> analyticsInteractor.tapPcCardSelector()
                Consumable.GreetingCard -> analyticsInteractor.tapGcCardSelector()
                else -> {
                }
            }
        }
    }

    private fun setContentTagsList(tags: List<ContentTagUi>?) {
        this.contentTags = tags
    }

    private fun loadThemes(contentTags: List<ContentTagUi>, callback: () -> Unit) {
        vmLaunch {
            // Search results use an OR condition, so themes matching any tag are returned. Other
            // sources use AND, so a theme must match every tag.
            val isSearch = params.invokeSource is InvokeSource.Search

            val action = getThemesPagingDataUseCase.getAction(
                GetThemesPagingDataUseCase.Params(
                    contentTags,
                    if (isSearch) ThemesPickerDataSource.SearchCondition.OrCondition else ThemesPickerDataSource.SearchCondition.AndCondition
                )
            )
            mViewAction.value = ThemesViewAction.SetThemes(action)
            // The callback runs after `SetThemes`, so tags always follow the themes.
            callback()
        }
    }

    private fun loadThemeProducts() {
        viewModelScope.launch(exceptionHandler) {

            // GC packs are allowed only when the final step is not GC or PC, and either no
            // addresses were given or every given address is a home address. For example, 3
            // addresses of which 2 are home gives false.
            val isUkAddress =
                if (finalStep.isGCorPC())
                    false
                else if (params.addressUuids.isEmpty())
                    true
                else {
                    val addresses =
                        addressRepositoryRefactored.getAddressesByUuids(params.addressUuids)
                            .await()
                    val homeAddresses = addresses.filter { address -> address.isHomeAddress() }
                    val isUk = homeAddresses.size == addresses.size

                    isUk
                }

            val startITPHandle = this@ThemesViewModel.initialContentTag?.handle
            val params = GetThemeProductsUseCase.Params(
                allowGCPacks = isUkAddress,
                contentTagHandle = startITPHandle
            )

            // `collect` suspends for as long as the flow keeps emitting. Each emitted list
            // overwrites `themeProducts`.
            getThemeProductsUseCase.getAction(params).collect {
                themeProducts = it
            }
        }
    }

    /**
     * When a preselected handle exists, this mutates the passed tags: only the matching tag stays
     * selected and every other tag is deselected. The themes are then filtered by that tag before
     * the tags are posted. Without a handle, the existing flags are left as they are.
     */
    private fun setTags(selectedTags: List<ContentTagUi>) {
        params.preSelectedRelatedTagHandle?.let {
            selectedTags.forEach { tag ->
                tag.isSelected = tag.handle == it
            }
            val preSelectedRelatedTags = selectedTags.filter { tag -> tag.isSelected }
            if (preSelectedRelatedTags.isNotEmpty()) {
                // Has no effect if `contentTags` has not been set yet.
                onTagsSelected(preSelectedRelatedTags.toMutableList())
            }
        }
        mViewAction.value = ThemesViewAction.SetTags(selectedTags)
    }

    /**
     * Waits 500 ms before emitting the title. A single tag gives its own title, with one fixed
     * title as an exception. Otherwise a non-blank search term is shown in quotes, e.g.
     * `"birthday"`. Several tags and no search term give an empty title.
     */
    private fun setTitle(contentTags: List<ContentTagUi>) {
        viewModelScope.launch(exceptionHandler) {
            delay(500)
            val title = when {
                //Fixme - hardcoded text
                contentTags.size == 1 && contentTags.firstOrNull()?.title == "Cutouts" -> "Choose your background"
                contentTags.size == 1 -> contentTags.firstOrNull()?.title ?: ""
                !searchTerm.isNullOrBlank() -> """"$searchTerm""""
                else -> ""
            }
            mViewAction.value = ThemesViewAction.SetTexts(title)
        }
    }

    private fun startCardSelector(
        theme: ThemeItemUi,
        products: List<ThemeProductUi>? = themeProducts,
        contentTagList: List<ContentTagUi>? = null
    ) {
        //Fixme - separate load products from start
        viewModelScope.launch(exceptionHandler) {
            // An explicitly passed tag list takes precedence over the stored tags.
            val contentTags = contentTagList ?: contentTags

            // Non-empty given products are used as they are. Otherwise the first emission of a
            // fetch that allows GC packs is used, or an empty list if the flow ends without
            // emitting.
            val themeProducts = if (!products.isNullOrEmpty()) {
                products
            } else {
                val startITPHandle = contentTagList?.firstOrNull()?.handle
                getThemeProductsUseCase.getAction(
                    GetThemeProductsUseCase.Params(
                        allowGCPacks = true,
                        contentTagHandle = startITPHandle
                    )
                ).firstOrNull() ?: emptyList()
            }

            // The picker version depends on a repository flag.
            val destination =
                if (blocksRepository.shouldShowCardTypeSelectorV2()) CardPickerDestination.CARD_PICKER_V2 else CardPickerDestination.CARD_PICKER_V1

            val themeInfoOptionsUi = ThemeInfoOptionsUi(
                theme = theme,
                themeProducts = themeProducts,
            )

            mViewAction.value =
                ThemesViewAction.StartCardSelector(
                    themeInfoOptionsUi,
                    contentTags,
                    themesScreenParams,
                    destination
                )
        }
    }

    /**
     * Fetches card pack products, takes the first `CardPack` product, preselects the option with
     * the fixed handle (none if it is absent) and marks the product selected. The theme is loaded
     * by a fixed id. If no card pack product comes back, nothing is emitted.
     */
    private fun startProductSelectorForGCPacks() {
        viewModelScope.launch(exceptionHandler) {
            val themeProducts =
                getThemeProductsUseCase.getAction(
                    GetThemeProductsUseCase.Params(
                        allowGCPacks = true,
                        themeProduct = GetThemeProductsUseCase.ThemeProduct.CARD_PACK,

                        )
                ).firstOrNull()

            val cardPackProduct = themeProducts?.firstOrNull {
                it.productType == Consumable.CardPack
            }?.let { product ->
                //fixme we're setting the default option size 10 to be added to cart
                val option = product.productOptions?.find { it.handle == "CARDPACK_SIZE_10" }
                // `copy` changes only the instance sent to the picker, not the fetched list.
                product.copy(selectedOption = option, selected = true)
            }

            val themeItem = getThemeUseCase.getAction("5f78bb98-8359-49f5-8799-b9de4520ebc1")

            if (cardPackProduct != null) {
                val themeInfoOptionsUi = ThemeInfoOptionsUi(
                    theme = themeItem,
                    themeProducts = listOf(cardPackProduct),
                )
                mViewAction.value =
                    ThemesViewAction.StartCardSelector(
                        themeInfoOptionsUi,
                        this@ThemesViewModel.contentTags,
                        themesScreenParams,
                        CardPickerDestination.CARD_PICKER_CARD_PACK
                    )
            }
        }
    }

    /**
     * Also replaces `contentTags`, so passing null clears them and turns `onTagsSelected` into a
     * no-op. Only a tag whose handle matches exactly starts the cutouts analytics.
     */
    fun setThemeScreenParams(params: ThemesScreenParams?) {
        themesScreenParams = params

        setContentTagsList(params?.tags)
        if (params?.tags?.any { it.handle == "Cutouts" } == true) {
            photoCutoutsAnalyticsInteractor.photoCutoutsFlowStarted()
        }
    }
}
