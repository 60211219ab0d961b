/*
 * Builds the home screen's block list from each (blocks, panels) pair. It asks
 * GetHomeScreenBlocksUseCase for each kind of block and gathers the results. It may add a
 * membership block. It then emits one list, sorted by BlockUiPositionComparator, to the downstream
 * collector.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.ui.blocks.entities.BlockUi
import kotlinx.coroutines.flow.FlowCollector

class HomeScreenBlocksCollector(
    private val collector: FlowCollector<List<BlockUi>>,
    private val useCase: GetHomeScreenBlocksUseCase,
) : FlowCollector<Pair<List<BlockUi>, List<Panel>>> {

    override suspend fun emit(value: Pair<List<BlockUi>, List<Panel>>) {
        val blocks = value.first
        val panels = value.second
        val homeScreenBlocks = mutableListOf<BlockUi>()

        // Every getter reads the same incoming block list; getPanelsBlocks is the only one that
        // also takes the panels.
        val searchBlock = useCase.getSearchBlock(blocks)
        val contentCategoriesBlocks = useCase.getContentTags(blocks)
        val themeCategoriesBlocks = useCase.getThemeBlocks(blocks)
        val panelsBlocks = useCase.getPanelsBlocks(blocks, panels)
        val banners = useCase.getBannerBlocks(blocks)
        val giftCategories = useCase.getGiftCategoriesBlock(blocks)
        val draftsBlock = useCase.getDraftsBlock(blocks)

        // The single optional blocks are added only when they are non-null, and an empty list
        // result adds nothing.
        searchBlock?.let { homeScreenBlocks.add(it) }
        draftsBlock?.let { homeScreenBlocks.add(it) }
        if (contentCategoriesBlocks.isNotEmpty()) homeScreenBlocks.addAll(contentCategoriesBlocks)
        if (themeCategoriesBlocks.isNotEmpty()) homeScreenBlocks.addAll(themeCategoriesBlocks)
        if (panelsBlocks.isNotEmpty()) homeScreenBlocks.addAll(panelsBlocks)
        if (banners.isNotEmpty()) homeScreenBlocks.addAll(banners)
        if (giftCategories.isNotEmpty()) homeScreenBlocks.addAll(giftCategories)

        // Membership block is only offered to users without an active membership
        if (useCase.subscriptionRepository.homeScreenBannerEnabled() &&
            useCase.subscriptionRepository.getActiveMembership() == null
        ) {
            // addMembershipBlock gets the mutable list itself, before the sort runs.
            useCase.addMembershipBlock(homeScreenBlocks)
        }

        // The order of the adds above does not set the display order; BlockUiPositionComparator does.
        collector.emit(
            homeScreenBlocks.sortedWith(BlockUiPositionComparator()),
        )
    }
}
