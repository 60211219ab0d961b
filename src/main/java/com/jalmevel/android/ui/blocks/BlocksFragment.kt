/*
 * Renders the home screen as one vertical list of content blocks: each BlockUi becomes a
 * RecyclerView adapter, and all of them are chained in a single ConcatAdapter. BlocksViewModel's
 * view state drives the list. Loading shows the progress animation, and Success throws away every
 * block adapter and rebuilds them from the new block list. Taps, swipes and dismissals inside
 * blocks go to BlocksViewModel, ThemesViewModel or the activity-scoped MainViewModel, and the view
 * actions they emit become activity launches or shared MainUiActions. All three view models are
 * scoped to the activity, so their state outlives this fragment's view, while the ConcatAdapter
 * lives only from onViewCreated to onDestroyView.
 */
package com.jalmevel.android.ui.blocks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentBlocksBinding
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity
import com.jalmevel.android.ui.blocks.adapters.BannersWrapperAdapter
import com.jalmevel.android.ui.blocks.adapters.BlockWrapperAdapter
import com.jalmevel.android.ui.blocks.adapters.SearchBarWrapperAdapter
import com.jalmevel.android.ui.blocks.adapters.TagsAdapter
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.PcTemplateType
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity
import com.jalmevel.android.ui.history.DraftsHomeScreenAdapter
import com.jalmevel.android.ui.main.MainUiAction
import com.jalmevel.android.ui.main.MainViewModel
import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment
import com.jalmevel.android.ui.panels.list.GiftCategoriesPanelsAdapter
import com.jalmevel.android.ui.panels.list.PanelsAdapter
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.themes.InvokeSource
import com.jalmevel.android.ui.themes.ThemesActivity
import com.jalmevel.android.ui.themes.ThemesAdapter
import com.jalmevel.android.ui.themes.ThemesScreenFinalStep
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.ui.themes.ThemesViewAction
import com.jalmevel.android.ui.themes.ThemesViewModel
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.kotlin.isVisible
import com.jalmevel.android.utils.kotlin.startActivity
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.recycler.PagedLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BlocksFragment : Hilt_BlocksFragment(R.layout.fragment_blocks) {
    private val binding: FragmentBlocksBinding by viewBinding(FragmentBlocksBinding::bind)

    private val blocksViewModel: BlocksViewModel by activityViewModels()
    private val themesViewModel: ThemesViewModel by activityViewModels()
    private val sharedViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * Assigned in initRecyclerView before any observer or block listener reads it, and replaced by
     * setUpBlocks when old adapters cannot be removed.
     */
    lateinit var adapter: ConcatAdapter

    /**
     * An empty block yields null, so setUpBlocks adds nothing for it. Items whose content has no
     * banner are dropped. On dismiss, the first BannersWrapperAdapter in the concat list is
     * removed, then the view model is told which banner was dismissed.
     */
    private fun getBannerAdapter(block: BlockUi): BannersWrapperAdapter? {
        return if (block.blockItems.isEmpty()) {
            null
        } else {
            BannersWrapperAdapter(
                banners = block.blockItems.mapNotNull { it.content.banner },
                bannerTapListener = blocksViewModel::onBannerClicked,
                bannerViewListener = blocksViewModel::onBannerViewed,
                bannerDismissListener = { banner ->
                    adapter.removeAdapter(adapter.adapters.first { it is BannersWrapperAdapter })
                    blocksViewModel.onBannerDismissed(banner)
                }
            )
        }
    }

    /**
     * take(8) caps the block at eight items before mapping. Because this is map and not
     * mapNotNull, an item without history data stays in the list as a null entry instead of being
     * dropped, so positions match the block's items.
     */
    private fun getDraftsAdapter(block: BlockUi): BlockWrapperAdapter<*>? =
        if (block.blockItems.isEmpty()) {
            null
        } else {
            val items = block.blockItems.take(8).map {
                it.payload?.historyProductOrderUiData
            }.toMutableList()

            // The click runs in the view lifecycle's scope, so a pending onDraftClicked call is
            // cancelled when the view is destroyed. Failures go to the shared exception handler.
            val adapterDrafts = DraftsHomeScreenAdapter { historyOrder ->
                viewLifecycleOwner.lifecycleScope.launch(CoroutineUtils.exceptionHandler) {
                    sharedViewModel.onDraftClicked(historyOrder)
                }
            }
            adapterDrafts.submitList(items)
            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Without a payload the block has no title or subtitle keys and hides the show-all
            // button.
            BlockWrapperAdapter(
                innerAdapter = adapterDrafts,
                layoutManager = manager,
                titleKey = block.payload?.titleKey,
                subTitleKey = block.payload?.subtitleKey,
                bottomSpaceInDp = 20,
                listWidthPercent = 0.95f,
                showShowAllButton = block.payload?.showShowAllButton ?: false,
                showAllTapListener = { sharedViewModel.onShowAllDraftsClicked() }
            )
        }

    /**
     * Only items that carry a panel are kept, and take(8) runs first. So eight items with two
     * non-panel entries give six gift categories.
     */
    private fun getGiftCategoriesAdapter(block: BlockUi): BlockWrapperAdapter<*>? =
        if (block.blockItems.isEmpty()) {
            null
        } else {
            val adapterItems = block.blockItems.take(8).mapNotNull { it.content.panel }

            val adapterGiftCategories = GiftCategoriesPanelsAdapter(
                clickListener = { panel, variantTitle ->
                    sharedViewModel.onGiftCategoryPanelClicked(panel = panel, title = variantTitle)
                },
                loadedViewListener = { sharedViewModel.onGiftCategoriesLoaded() }
            )
            adapterGiftCategories.submitList(adapterItems)
            // Two columns, so eight panels fill four rows.
            val manager = GridLayoutManager(context, 2)

            BlockWrapperAdapter(
                innerAdapter = adapterGiftCategories,
                layoutManager = manager,
                titleKey = block.payload?.titleKey,
                subTitleKey = block.payload?.subtitleKey,
                bottomSpaceInDp = 20,
                listWidthPercent = 0.95f,
                showShowAllButton = block.payload?.showShowAllButton ?: true,
                showAllTapListener = { sharedViewModel.onShowAllGiftsClicked() }
            )
        }

    /**
     * Never returns null, so a Panels block always adds an adapter, even when it has no panels.
     */
    private fun getPanelsAdapter(block: BlockUi): RecyclerView.Adapter<*> {
        val adapterItems = block.blockItems.mapNotNull { it.content.panel }
        val adapterPanels = PanelsAdapter(requireContext(), { sharedViewModel.panelClicked(it) }, downloadManager)

        adapterPanels.setItems(adapterItems)
        // Vertical blocks, or horizontal ones holding exactly one panel, go straight into the
        // outer list. Example: three horizontal panels get wrapped in a paged horizontal row,
        // while a single horizontal panel stays bare.
        return if (block.orientation == RecyclerView.VERTICAL || adapterItems.size == 1) {
            adapterPanels
        } else {
            BlockWrapperAdapter(
                innerAdapter = adapterPanels,
                layoutManager = LinearLayoutManager(requireContext(), block.orientation, false),
                titleKey = block.payload?.titleKey,
                subTitleKey = block.payload?.subtitleKey,
                viewPagerBehaviour = true,
                horizontalSwipeListener = { blocksViewModel.onPanelsBlockHorizontalSwipe() },
                showShowAllButton = block.payload?.showShowAllButton ?: false
            )
        }
    }

    private fun getSearchAdapter(): SearchBarWrapperAdapter =
        SearchBarWrapperAdapter {
            blocksViewModel.onSearchFieldTapped()
            // Request code 5101 is what onActivityResult matches to read the selected tags back.
            startActivityForResult(Intent(requireContext(), TagSearchActivity::class.java), 5101)
        }

    private fun getTagsAdapter(block: BlockUi): BlockWrapperAdapter<*> {
        // Items without a content tag are dropped. The row has no title and no show-all button.
        val adapterItems = block.blockItems.mapNotNull { it.contentTag }.toMutableList()
        val adapterTags = TagsAdapter(
            contentTags = adapterItems,
            listener = { sharedViewModel.contentTagClicked(it) }
        )
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        return BlockWrapperAdapter(
            innerAdapter = adapterTags,
            layoutManager = manager,
            listWidthPercent = 0.95f,
            bottomSpaceInDp = 10,
            showShowAllButton = false
        )
    }

    private fun getThemesAdapter(block: BlockUi): BlockWrapperAdapter<*> {
        // Here mapNotNull runs before take(8), so the cap counts only items that actually carry a
        // theme.
        val adapterItems = block.blockItems.mapNotNull { it.content.theme }.take(8).toMutableList()
        val shouldRotateBackgrounds = adapterItems.any { it.payload?.isPremium == true }.not()
        val adapterThemes = ThemesAdapter(
            requireContext(),
            adapterItems,
            clickListener = {
                themesViewModel.onHomeScreenThemeClick(
                    theme = it,
                    blockName = block.name,
                    blockPosition = block.position,
                    contentTags = listOfNotNull(block.payload?.searchContentTag)
                )
            }
        )
        // The template resource is chosen from the handle of the block's search tag, which may be
        // null when the payload or tag is absent.
        adapterThemes.setPcTemplateResId(
            PcTemplateType.getPcTemplateResource(block.payload?.searchContentTag?.handle)
        )
        // Horizontal paging row configured with 2.2 items per page.
        val manager = PagedLinearLayoutManager(
            context = requireContext(),
            orientation = RecyclerView.HORIZONTAL,
            reverseLayout = false,
            itemsPerPage = 2.2f
        )

        return BlockWrapperAdapter(
            innerAdapter = adapterThemes,
            layoutManager = manager,
            titleKey = block.payload?.titleKey,
            subTitleKey = block.payload?.subtitleKey,
            contentTagToLaunch = block.payload?.searchContentTag,
            bottomSpaceInDp = 20,
            listWidthPercent = 0.95f,
            horizontalSwipeListener = { themesViewModel.onThemesBlockHorizontalSwipe(block.uuid, block.name) },
            showAllTapListener = { tag: ContentTagUi? ->
                sharedViewModel.onShowAllThemesFromBlockClicked(tag, block.name)
            },
            showShowAllButton = block.payload?.showShowAllButton ?: false,
            backgroundColorRes = block.payload?.backgroundColorRes
        )
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops at onDestroyView. When the view is
     * created again, LiveData delivers the latest value again, and a stored Success rebuilds the
     * blocks.
     */
    private fun initObservers() {
        blocksViewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BlocksViewState.Success -> {
                    binding.lottieProgressBar.invisible()
                    if (binding.blocksRecycler.isVisible().not()) binding.blocksRecycler.visible()
                    // Rebuilds the whole list on every Success, even if the blocks did not change.
                    setUpBlocks(state.blocks)
                }
                is BlocksViewState.Loading -> {
                    binding.lottieProgressBar.visible()
                    binding.blocksRecycler.invisible()
                }
                else -> Unit
            }
        }

        // Most actions are forwarded to MainViewModel, either directly or wrapped as a
        // MainUiAction, so the host decides how to show paywalls, deep links and sales.
        blocksViewModel.viewAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is BlocksViewAction.FreeTrialBannerClick -> {
                    sharedViewModel.setAction(MainUiAction.StartFreeTrialPaywall(action.options))
                }
                is BlocksViewAction.OpenDeepLinkPanel -> {
                    sharedViewModel.panelClicked(action.panel)
                }
                is BlocksViewAction.OpenDeepLink -> {
                    sharedViewModel.openDeepLink(action.deepLink)
                }
                is BlocksViewAction.StartMembershipDiscountFlow -> {
                    sharedViewModel.onGeneralDeepLink(action.planUuid)
                }
                is BlocksViewAction.StartMembershipPaywall -> {
                    sharedViewModel.setAction(MainUiAction.StartMembershipPaywall(action.membershipOptions))
                }
                is BlocksViewAction.StartCreditSaleScreen -> {
                    sharedViewModel.setAction(MainUiAction.StartSaleAction(action.handle))
                }
                is BlocksViewAction.SendCardSelected -> {
                    handleSendCardSelected(
                        action.tagIds,
                        action.isGc,
                        action.addressUuid,
                        action.sourceEventId,
                        action.isCustomEvent
                    )
                }
                is BlocksViewAction.ReminderBannerSeeAllSelected -> {
                    startEventsCalendar()
                }
                else -> Unit
            }
        }

        themesViewModel.viewAction.observe(viewLifecycleOwner) {
            when (it) {
                is ThemesViewAction.StartCardSelector -> {
                    startCardSelector(it.themeInfo, it.contentTagsList, it.themesScreenParams, it.pickerDestination)
                }
                is ThemesViewAction.ShowProgress -> {
                    // Progress is shown or hidden on every BlockWrapperAdapter in the list, not
                    // just the themes rows.
                    adapter.adapters.filterIsInstance<BlockWrapperAdapter<*>>()
                        .forEach { adapter -> adapter.showProgress(it.show) }
                }
                is ThemesViewAction.StartProductWithTheme -> Unit
                is ThemesViewAction.StartProductFlow -> {
                    startNewProductFlow(it.productHandle, it.productGroupHandle, it.theme)
                }
                is ThemesViewAction.StartPlainProduct -> {
                    startPlainProduct(it.productType)
                }
                else -> Unit
            }
        }
    }

    /**
     * Picks a destination for a "send card" choice. A custom event opens the events calendar. With
     * no tags, the product flow starts directly. Otherwise the themes screen opens, filtered by
     * the given tags.
     */
    private fun handleSendCardSelected(
        tagIds: List<ContentTagUi>,
        isGc: Boolean,
        addressUuid: String,
        sourceEventId: String? = null,
        isCustomEvent: Boolean?
    ) {
        if (isCustomEvent == true) {
            startEventsCalendar()
        } else {
            if (tagIds.isEmpty()) {
                // The same "GC" or "PC" value is passed as both the product handle and the product
                // group handle.
                val productHandle = if (isGc) "GC" else "PC"
                Intent(activity, ProductFlowActivity::class.java).apply {
                    putExtra("product_handle", productHandle)
                    // A null sourceEventId still gives a one-element list, whose only element is
                    // null.
                    putStringArrayListExtra("source_event_id", arrayListOf(sourceEventId))
                    putExtra("isFromReminderBanner", true)
                    putExtra("product_group_handle", productHandle)
                    putStringArrayListExtra("addresses_uuids", ArrayList(listOf(addressUuid)))
                }.also { activity?.startActivity(it) }
            } else {
                ThemesScreenParams(
                    tags = tagIds,
                    finalStep = ThemesScreenFinalStep.launchGcOrPC(isGc),
                    addressUuids = listOf(addressUuid),
                    sourceEventIds = listOf(sourceEventId ?: ""),
                    invokeSource = InvokeSource.ReminderBanner
                ).let { themesScreenParams ->
                    Intent(activity, ThemesActivity::class.java).apply {
                        putExtra("params", themesScreenParams)
                    }
                }.also { activity?.startActivity(it) }
            }
        }
    }

    private fun initRecyclerView() {
        adapter = ConcatAdapter()

        binding.blocksRecycler.layoutManager = LinearLayoutManager(context)
        binding.blocksRecycler.adapter = adapter
        // Fires for every scroll event while the list sits at its bottom, so onBottomOfThePanels
        // can be called repeatedly.
        binding.blocksRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once no more content lies below, i.e. at the
                // bottom edge.
                if (recyclerView.canScrollVertically(1).not()) {
                    blocksViewModel.onBottomOfThePanels()
                }
            }
        })
    }

    private fun setUpBlocks(blocks: List<BlockUi>) {
        // Clearing first makes each Success replace the previous blocks instead of appending to
        // them.
        adapter.adapters.forEach(adapter::removeAdapter)
        if (adapter.adapters.size > 0) { // some adapters were not removed, so start from a fresh adapter
            adapter = ConcatAdapter()
            binding.blocksRecycler.adapter = adapter
        }
        blocks.forEach {
            // The order of the blocks list is the on-screen order. Unknown blocks, and empty
            // banner, draft or gift category blocks, produce null and are skipped.
            val blockAdapter = when (it.type) {
                BlockType.Banner -> getBannerAdapter(it)
                BlockType.Drafts -> getDraftsAdapter(it)
                BlockType.GiftCategories -> getGiftCategoriesAdapter(it)
                BlockType.Panels -> getPanelsAdapter(it)
                BlockType.Search -> getSearchAdapter()
                BlockType.Themes -> getThemesAdapter(it)
                BlockType.Unknown -> null
                BlockType.Tags -> getTagsAdapter(it)
            }
            if (blockAdapter != null) {
                adapter.addAdapter(blockAdapter)
            }
        }
    }

    private fun startEventsCalendar() {
        activity?.startActivity(EventsCalendarActivity::class.java)
    }

    /**
     * All three extras may be null and are passed to ProductFlowActivity unchanged.
     */
    private fun startNewProductFlow(productHandle: String?, productGroupHandle: String?, theme: ThemeItemUi?) {
        Intent(requireActivity(), ProductFlowActivity::class.java).apply {
            putExtra("product_handle", productHandle)
            putExtra("product_group_handle", productGroupHandle)
            putExtra("theme", theme)
        }.also { startActivity(it) }
    }

    /**
     * Every fragment result is handed to ThemesViewModel without filtering by request code.
     */
    override fun onActivityFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        themesViewModel.onActivityResult(requestCode, resultCode, data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful tag search from request 5101 is handled, and a cancelled search is
        // ignored. With null data, the tags become null and the term becomes an empty string.
        if (resultCode == Activity.RESULT_OK && requestCode == 5101) {
            val tagsArg = data?.getSerializableExtra("TagSearchSelection") as List<ContentTagUi>?
            val searchTerm = data?.getStringExtra("TagSearchTerm") ?: ""
            sharedViewModel.onTagSearchResults(tagsArg, searchTerm)
        }
    }

    override fun onDestroyView() {
        // Banner adapters also get destroy() called on them, which no other block adapter gets.
        adapter.adapters.forEach { itemAdapter ->
            adapter.removeAdapter(itemAdapter)
            if (itemAdapter is BannersWrapperAdapter) {
                itemAdapter.destroy()
            }
        }
        // Detaching the adapter while the binding is still valid, before super, stops the recycler
        // from holding the block adapters after the view is gone.
        binding.blocksRecycler.adapter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The flag is read from the hosting activity's intent and is not cleared here, so every
        // resume of that activity instance with the flag set forces a reload.
        val backFromProductFlow = activity?.intent?.getBooleanExtra("back_from_flow", false) ?: false

        if (backFromProductFlow) {
            blocksViewModel.loadBlocks()
        } else {
            // Without the flag, the view model decides whether the blocks need loading.
            blocksViewModel.shouldLoadBlocks()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler must be set up before the observers, because they read adapter as soon as a
        // value is delivered.
        initRecyclerView()
        initObservers()
        blocksViewModel.init()
        // The themes view model starts with an empty tag list for the home screen.
        themesViewModel.init(params = ThemesScreenParams(tags = emptyList()))
        sharedViewModel.onHomeScreenViewed()

        binding.quickStartButton.setOnClickListener {
            // When ClickGuard reports the click as blocked, the tap is ignored and no quick-start
            // sheet opens.
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            sharedViewModel.onQuickStartTapped()
            QuickStartProductFragment()
                .show(childFragmentManager, "QuickStartProductFragment")
        }
    }

    /**
     * Needs a BaseActivity host. When the fragment is detached, the cast yields null and nothing
     * starts.
     */
    fun startPlainProduct(productType: Consumable) {
        (activity as BaseActivity?)?.startProductFlowByHandle(productType.toHandle())
    }
}
