/*
 * Builds the home screen's block list as a reactive stream. It merges the repository's block
 * layout with the ledger-activity signal and filters blocks through a remote feature-flag config.
 * It then fills each block type with content from other use cases and repositories and sorts the
 * result by position. Loading fetches content tags first, then zips six per-type sources. Only the
 * banner, tag, theme, panel, gift-category, search and drafts results are collected, so blocks of
 * any other type are absent from the output.
 */
package com.jalmevel.android.use_cases.blocks

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.TemplatesRepository
import com.jalmevel.android.ui.blocks.entities.BlockItemUi
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.DisplayStyle
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase
import com.jalmevel.android.use_cases.home.GetPanelsUseCase

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxSingle

class GetBlocksUseCase @Inject constructor(
    private val blocksRepository: BlocksRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val getBannersLocallyUseCase: GetBannersLocallyUseCase,
    private val getContentTagsUseCase: GetContentTagsUseCase,
    private val getDraftsHistoryDataUseCase: GetDraftsHistoryDataUseCase,
    private val templatesRepository: TemplatesRepository,
    private val getPanelsUseCase: GetPanelsUseCase
): ReactiveUseCase.FlowableNoParamUseCase<List<BlockUi>> {

    override fun getAction(): Flowable<List<BlockUi>> {
        // distinctUntilChanged compares each block list only with the one emitted just before
        // it, so any change in layout, position or payload is passed on.
        val blocksStream = blocksRepository.blocksStream.distinctUntilChanged()
        // The ledger signal is turned into a Flowable with LATEST backpressure so it can join
        // combineLatest, and each distinct change in it re-runs filtering and loading.
        val hasLedgerStream = subscriptionRepository.hasLedgerActivity().toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
        
        // combineLatest emits only after both streams have emitted once, then again on every new
        // value from either. switchMapSingle drops a load still in progress when a newer list
        // arrives. An error from any loading Single ends the whole Flowable.
        return Flowable.combineLatest(blocksStream, hasLedgerStream) { blocks, hasLedgerStream ->
            // Apply Feature Flag filtering
            val filteredBlockList = filterBlocksBasedOnUserType(blocks)
            filteredBlockList
        }
            .switchMapSingle { blocks ->
                loadBlocks(blocks)
            }
            .map { filteredBlocks ->
                sortBlocksByPosition(filteredBlocks)
            }
            .subscribeOn(Schedulers.io())
    }

    private fun filterBlocksBasedOnUserType(allBlocks: List<BlockUi>): List<BlockUi> {
        // runBlocking blocks the subscribing thread, which is an io thread because of subscribeOn,
        // until the flag read finishes.
        return runBlocking {
            val featureFlag = FeatureFlagWrapperFactory.getWrapper().getBoolVariantWithConfig(
                FeatureFlags.HomeScreenContent.key,
                FeatureFlags.HomeScreenContent.default,
                FeatureFlags.HomeScreenContent.type,
            )

            // The pair's first value picks the mode and the second holds the config map. true
            // reads an allow list under "showOnlyBlocks" and false reads a deny list under
            // "hideOnlyBlocks".
            val config = featureFlag.second
            val key = if (featureFlag.first) {
                "showOnlyBlocks"
            } else {
                "hideOnlyBlocks"
            }
            // A null config, a missing key or a value that is not a list all give an empty list.
            // Entries are matched to block handles with contains, so entries that are not equal to
            // a handle never match.
            val blocksToDisplayHandles = (config?.get(key) as? List<*> ?: emptyList<Any>())
            // In hide mode an empty list removes nothing, so all blocks pass through.
            if (!featureFlag.first) {
                // Filter out blocks whose handles are in the hide list
                allBlocks.filter { block -> !blocksToDisplayHandles.contains(block.handle) }
            } else {
                // Show mode with ["a", "b"] and blocks with handles a and c keeps only a. Show
                // mode with an empty list keeps every block rather than none.
                if (blocksToDisplayHandles.isNotEmpty()) {
                    // If array is not empty, show blocks that are in the handles we should show list
                    allBlocks.filter { blocksToDisplayHandles.contains(it.handle) }
                } else {
                    // Otherwise Force show all blocks
                    allBlocks
                }
            }
        }
    }


    private fun sortBlocksByPosition(blocks: List<BlockUi>): List<BlockUi> {
        // sortedBy is stable, so blocks with equal positions keep the order in which
        // combineBlockSources added them.
        return blocks.sortedBy { it.position }.toList()
    }

    /**
     * Returns one inner list of item uuids per block, in the same block and item order.
     */
    private fun blockItemUuids(blocks: List<BlockUi>): List<List<String>> {
        return blocks.map { it.blockItems.map { it.uuid } }
    }

    private fun loadBlocks(blocks: List<BlockUi>): Single<List<BlockUi>> {
        // Content tags come from a suspending call wrapped as a Single and are loaded before the
        // other sources, because both the tag blocks and the theme blocks need them.
        return rxSingle { getContentTagsUseCase.getAction() }
            .subscribeOn(Schedulers.io())
            .flatMap { contentTags ->
                combineBlockSources(blocks, contentTags)
            }
    }

    private fun combineBlockSources(
        blocks: List<BlockUi>,
        contentTags: List<ContentTagUi>
    ): Single<List<BlockUi>> {
        // zip waits for all six sources, and an error from any one of them fails the combined
        // Single. The drafts Flowable is cut to its first emission, or to empty if it completes
        // without emitting.
        return Single.zip(
            getSearchBlock(blocks),
            getThemeBlocks(blocks, contentTags),
            getPanelsBlocks(blocks),
            getBannerBlocks(blocks),
            getDraftsBlock(blocks).first(Optional.empty()),
            getGiftCategoriesBlocks(blocks),
            Function6<Optional<BlockUi>, List<BlockUi>, List<BlockUi>, List<BlockUi>, Optional<BlockUi>, List<BlockUi>, List<BlockUi>> { searchBlock, themeBlocks, panelsBlocks, bannersBlocks, draftBlock, giftCategoriesBlocks ->
                val loadedBlocks : ArrayList<BlockUi> = arrayListOf()
                // Blocks are appended in a fixed order. The final order comes from
                // sortBlocksByPosition, and this order only breaks ties. Tag blocks are built
                // synchronously here from the already loaded content tags.
                loadedBlocks.addAll(bannersBlocks)
                loadedBlocks.addAll(getContentTags(blocks, contentTags))
                loadedBlocks.addAll(themeBlocks)
                loadedBlocks.addAll(panelsBlocks)
                loadedBlocks.addAll(giftCategoriesBlocks)
                searchBlock.orNull()?.let { loadedBlocks.add(it) }
                draftBlock.orNull()?.let { loadedBlocks.add(it) }
                loadedBlocks
            }
        )
    }

    /**
     * Keeps only panels whose type equals 2. The items have no payload, so their position is null.
     */
    private fun getAllProductPanelsAsBlockItems(panels: List<Panel>): List<BlockItemUi> {
        return panels
            .filter { it.type == 2 }

            .map {
                val panel = it
                BlockItemUi(
                    uuid = panel.uuid,
                    handle = panel.handle,
                    name = "panel ${panel.handle}",
                    active = panel.active,
                    payload = null,
                    content = BlockItemUi.Content(panel = panel)
                )
            }
    }

    @Deprecated("When BE support exists for Banner Blocks")
    private fun getBannerBlocks(blocks: List<BlockUi>): Single<List<BlockUi>> {
        // Returns early so the banner source is never queried when no Banner block exists.
        val hasBannerBlocks = blocks.any { it.type == BlockType.Banner }
        if (!hasBannerBlocks) return Single.just(emptyList())

        // Every Banner block gets the same item list, which replaces its remote items. The banner
        // title serves as both uuid and handle, so two banners with the same title give items with
        // equal uuids. first(emptyList()) takes the first emission, or an empty list if none
        // comes.
        return getBannersLocallyUseCase.getAction().map { banners ->
            val bannerBlockItemUis = banners.map { banner ->
                BlockItemUi(
                    uuid = banner.title,
                    handle = banner.title,
                    name = "banner ${banner.title}",
                    active = true,
                    payload = null,
                    content = BlockItemUi.Content(banner = banner)
                )
            }
            // apply itemUis to remote blockItems
            blocks.filter { it.type == BlockType.Banner }.map {
                it.copy(blockItems = bannerBlockItemUis)
            }
        }.first(emptyList())
    }

    /**
     * Drops tag blocks whose payload display style is Panel. Each remaining block's items are
     * sorted by payload position, and items without one go last via 9999.
     */
    fun getContentTags(blocks: List<BlockUi>, contentTags: List<ContentTagUi>): List<BlockUi> {
        val tagBlocks = blocks.filter { block ->
            block.type == BlockType.Tags
        }

        // filter out any blocks with displayStyle = Panel
        val tagBlocksWithContent = tagBlocks.filter { block ->
            block.payload?.displayStyle != DisplayStyle.Panel
        }.map { block ->
            val orderedBlockItems = block.blockItems.sortedBy { it.payload?.position ?: 9999 }
                .map { blockItem ->
                    val parentTag = contentTags.firstOrNull { it.id == blockItem.payload?.tagId }
                    // The tag is set on the existing item object, so the items in the caller's
                    // block list change too. An item whose tagId matches no content tag gets null.
                    blockItem.contentTag = parentTag
                    blockItem
                }
            block.copy(blockItems = orderedBlockItems)
        }
        return tagBlocksWithContent
    }

    private fun getDraftsBlock(blocks: List<BlockUi>): Flowable<Optional<BlockUi>> {
        // Only the first Drafts block is filled, so any further Drafts blocks are not returned.
        val draftsBlock = blocks.firstOrNull { it.type == BlockType.Drafts }
        draftsBlock?.let { block ->
            return getDraftsHistoryDataUseCase.getAction().flatMap { drafts ->
                val draftBlockItemUis = drafts.map {
                    // Each item carries only the draft data in its payload, and its other fields
                    // keep their defaults.
                    BlockItemUi(
                        payload = BlockItemUi.Payload(historyProductOrderUiData = it),
                    )
                }
                Flowable.just(Optional.of(block.copy(blockItems = draftBlockItemUis)))
            }
        } ?: return Flowable.just(Optional.empty())
    }
    private fun getGiftCategoriesBlocks(blocks: List<BlockUi>): Single<List<BlockUi>> {
        val giftCategoriesBlock = blocks.filter { it.type == BlockType.GiftCategories }
        // Returns early so panels are only requested when a GiftCategories block exists.
        if (giftCategoriesBlock.isEmpty()) return Single.just(emptyList())

        // take(1).single(emptyList()) yields the first panel list, or an empty list if the stream
        // completes without emitting.
        return getPanelsUseCase.getAction().take(1).single(emptyList()).map { panels ->
            giftCategoryBlocksFor(giftCategoriesBlock,panels)
        }
    }

    private fun giftCategoryBlocksFor(
        giftCategoriesBlock: List<BlockUi>,
        panels: List<Panel>
    ) = giftCategoriesBlock.map { block ->
        val orderedBlockItems = block.blockItems.mapNotNull { blockItem ->
            val panel = panels.firstOrNull { panel ->
                panel.uuid == blockItem.payload?.panelId
            }
            // An item whose panelId matches no panel is dropped by mapNotNull. panelsBlocksFor
            // keeps such items instead. The survivors are sorted by position, with missing
            // positions going last via 999.
            panel?.let {
                blockItem.copy(
                    content = BlockItemUi.Content(
                        panel = it
                    )
                )
            }
        }.sortedBy { it.payload?.position ?: 999 }

        block.copy(blockItems = orderedBlockItems)
    }

    @Deprecated("When BE support exists for Panel Blocks")
    private fun getPanelsBlocks(blocks: List<BlockUi>): Single<List<BlockUi>> {
        // There is no early return, so panels are requested even when no Panels block exists, and
        // the mapping then yields an empty list.
        return getPanelsUseCase.getAction().take(1).map { panels ->
            panelsBlocksFor(blocks, panels)
        }.first(emptyList())
    }

    private fun panelsBlocksFor(blocks: List<BlockUi>, panels: List<Panel>) =
        blocks
            .filter { it.type == BlockType.Panels }
            .map { block ->
                val hasPanelIds = block.blockItems.any { !it.payload?.panelId.isNullOrEmpty() }
                // Example: a Panels block whose items all have a null or empty panelId, with
                // showAllIfEmpty true, is refilled with all type-2 panels. If any item has a
                // panelId, the block keeps its own items.
                if (!hasPanelIds && block.payload?.showAllIfEmpty == true) {
                    block.copy(blockItems = getAllProductPanelsAsBlockItems(panels))
                } else {
                    val orderedBlockItems = block.blockItems.map { blockItem ->
                        val panel = panels.firstOrNull { panel ->
                            panel.uuid == blockItem.payload?.panelId
                        }
                        // Items with no matching panel stay unchanged rather than being removed.
                        panel?.let { blockItem.copy(content = BlockItemUi.Content(panel = it)) }
                            ?: blockItem
                    }.sortedBy { it.payload?.position ?: 999 }
                    block.copy(blockItems = orderedBlockItems)
                }
            }

    private fun getSearchBlock(blocks: List<BlockUi>): Single<Optional<BlockUi>> {
        val hasSearchBlock = blocks.any { it.type == BlockType.Search }
        if (!hasSearchBlock) return Single.just(Optional.empty())
        // A fixed search block replaces whatever Search block came from the repository. Its
        // position of -1 sorts it ahead of every block with a position of 0 or more.
        val searchBlockUi = BlockUi(
            uuid = "search",
            handle = "SEARCH_BAR",
            name = "search",
            type = BlockType.Search,
            payload = null,
            position = -1
        )

        return Single.just(Optional.of(searchBlockUi))
    }

    private fun getThemeBlocks(
        blocks: List<BlockUi>,
        contentTags: List<ContentTagUi>
    ): Single<List<BlockUi>> {

        val hasThemeBlocks = blocks.any { it.type == BlockType.Themes }
        if (!hasThemeBlocks) return Single.just(emptyList())

        // Themes are kept only when their template handle or fallback handle appears among the
        // template handles. Both lookups must succeed for zip to emit.
        return Single.zip(
            blocksRepository.themes,
            templatesRepository.templatesHandles,
            BiFunction { themeItemUis: List<ThemeItemUi>, templateHandles: List<String> ->
                themeItemUis.filter {
                    templateHandles.contains(it.templateHandle) || templateHandles.contains(
                        it.templateHandleFallback
                    )
                }
            }
        ).map { themeItemUis ->
            themeBlocksFor(blocks, contentTags, themeItemUis)
        }
    }

    private fun themeBlocksFor(
        blocks: List<BlockUi>,
        contentTags: List<ContentTagUi>,
        themeItemUis: List<ThemeItemUi>
    ) =
        blocks.filter { it.type == BlockType.Themes }.map { block ->
            val orderedBlockItems = block.blockItems.sortedBy { it.payload?.position ?: 9999 }
                .map { blockItem ->
                    val theme = themeItemUis.firstOrNull { it.themeId == blockItem.payload?.themeId }
                    // The theme is written into the existing item's content object, and an
                    // unmatched themeId sets it to null.
                    blockItem.content.theme = theme
                    blockItem
                }
            // A block with a null payload keeps a null payload. Otherwise searchContentTag is
            // resolved from searchContentTagId, and it is null when no tag matches.
            val payload = block.payload?.copy(
                searchContentTag = contentTags.firstOrNull { tag ->
                    block.payload?.searchContentTagId == tag.id
                }
            )
            block.copy(blockItems = orderedBlockItems, payload = payload)
        }

}
