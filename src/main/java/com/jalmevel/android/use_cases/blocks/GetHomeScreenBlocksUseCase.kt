/*
 * Builds the home screen's block list as a Flow. Each list from the blocks repository passes
 * through three mapping stages. For every resulting list, the panels source is subscribed and
 * paired with that list, and a last stage turns each pair into the emitted blocks. The stages are
 * handed the use case itself, so its internal dependencies and helper methods are open to them.
 * Upstream work runs on the IO dispatcher, and a failure anywhere upstream is passed to
 * emitEmptyBlocksOnError instead of ending collection with an exception.
 */
package com.jalmevel.android.use_cases.blocks

import androidx.annotation.VisibleForTesting
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.blocks.entities.BlockItemUi
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.ui.blocks.entities.DisplayStyle
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.content_tags.GetContentTagsUseCase
import com.jalmevel.android.use_cases.history.GetDraftsHistoryDataUseCase
import com.jalmevel.android.use_cases.home.GetPanelsUseCase
import com.jalmevel.android.utils.CountryUtils
import com.jalmevel.android.utils.translate
import javax.inject.Inject
import com.jalmevel.android.use_cases.blocks.getBannerBlocks as getBannerBlocksLambda
import com.jalmevel.android.use_cases.blocks.getDraftsBlock as getDraftsBlockLambda
import com.jalmevel.android.use_cases.blocks.getPanelsBlocks as getPanelsBlocksLambda
import com.jalmevel.android.use_cases.blocks.getSearchBlock as getSearchBlockLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class GetHomeScreenBlocksUseCase @Inject constructor(
    private val blocksRepository: BlocksRepository,
    private val getArtworkRecommenderThemesBlockUseCase: GetArtworkRecommenderThemesBlockUseCase,
    private val getPanelsUseCase: GetPanelsUseCase,
    internal val artworkRepository: ArtworkRepository,
    internal val getContentTagsUseCase: GetContentTagsUseCase,
    internal val getBannersLocallyUseCase: GetBannersLocallyUseCase,
    internal val getDraftsHistoryDataUseCase: GetDraftsHistoryDataUseCase,
    internal val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val accountRepository: AccountRepositoryRefactored,
) : CoroutineUseCase.NoParamFlowUseCase<List<BlockUi>> {

    /**
     * Because of flatMapConcat, the panels flow for one block list is collected to completion
     * before the next block list is handled. A later repository emission waits while an earlier
     * panels flow is still emitting. catch sits after flowOn, so it sees exceptions from every
     * upstream stage.
     */
    override suspend fun getAction(): Flow<List<BlockUi>> {
        // distinctUntilChanged compares with equals, so an equal list emitted again by the
        // repository does not rerun the pipeline.
        return blocksRepository.getBlocksFlowStream().distinctUntilChanged()
            .mapBlocksFlow(this)
            .mapBlocksFlowWrapper()
            .mapBlocksFlowThree(this)
            .flatMapConcat { blocks ->
                getPanelsUseCase.getAction()
                    .asFlow()
                    .mapPanelsFlow(blocks)
            }
            .mapBlocksFlowFour(this)
            .flowOn(Dispatchers.IO)
            .catch { emitEmptyBlocksOnError(it) }
    }

    private suspend fun getDraftsBlock(blocks: List<BlockUi>): BlockUi? =
        withContext(Dispatchers.IO) {
            // The drafts logic is an extension on this use case, imported under an alias, so it
            // can read the internal dependencies such as the drafts history use case.
            this@GetHomeScreenBlocksUseCase.getDraftsBlockLambda(blocks)
        }


    internal suspend fun getThemeBlocks(blocks: List<BlockUi>): List<BlockUi> =
        withContext(Dispatchers.IO) {
            // A GetThemeBlocksLambda is built from the blocks and this use case and then invoked,
            // on the IO dispatcher.
            GetThemeBlocksLambda(blocks, this@GetHomeScreenBlocksUseCase)()
        }

    @Deprecated("When BE support exists for Panel Blocks")
    private suspend fun getPanelsBlocks(
        blocks: List<BlockUi>,
        panelBlocks: List<Panel>
    ): List<BlockUi> =
        withContext(Dispatchers.IO) {
            // Runs the imported panel-block extension with both the block list and the panels from
            // the panels source.
            this@GetHomeScreenBlocksUseCase.getPanelsBlocksLambda(blocks, panelBlocks)
        }

    @Deprecated("When BE support exists for Banner Blocks")
    private suspend fun getBannerBlocks(blocks: List<BlockUi>): List<BlockUi> =
        withContext(Dispatchers.IO) {
            // Runs the imported banner extension on the IO dispatcher, and it returns a list of
            // banner blocks.
            this@GetHomeScreenBlocksUseCase.getBannerBlocksLambda(blocks)
        }


    internal suspend fun getSearchBlock(blocks: List<BlockUi>): BlockUi? =
        withContext(Dispatchers.IO) {
            // The search extension gets only the block list and may return null when it yields no
            // search block.
            getSearchBlockLambda(blocks)
        }

    // Inserts the recommender block at its own position, or appends it when that is past the end
    internal suspend fun addArtworkRecommenderBlock(blocks: MutableList<BlockUi>): List<BlockUi> {
        // The passed list is mutated and returned, and a null result from the recommender leaves
        // it as it was. For example, with three blocks, position 1 inserts at index 1 and shifts
        // the rest, while position 5 appends. A negative position passes the check and makes add
        // throw.
        getArtworkRecommenderThemesBlockUseCase.getAction()?.let { block ->
            if (block.position < blocks.size) {
                blocks.add(block.position, block)
            } else {
                blocks.add(block)
            }
        }
        return blocks
    }

    // Attaches the matching content tag to every item of the non-panel tag blocks
    internal suspend fun getContentTags(blocks: List<BlockUi>): List<BlockUi> =
        withContext(Dispatchers.IO) {
            val contentTags = getContentTagsUseCase.getAction()
            // A block with a null payload passes the display-style filter, because null is not
            // DisplayStyle.Panel.
            blocks.filter { it.type == BlockType.Tags }
                .filter { it.payload?.displayStyle != DisplayStyle.Panel }
                .map { block ->
                    block.copy(
                        blockItems = block.blockItems
                            .sortedBy { it.payload?.position }
                            .map { item ->
                                item.contentTag = contentTags.find { it.id == item.payload?.tagId }
                                // The items are mutated in place, so the input blocks' items also
                                // carry the tag. The tag is null when no id matches, and items
                                // with a null position sort first.
                                item
                            }
                    )
                }
        }

    // Fills gift category items with their panels; items without a matching panel are dropped
    internal suspend fun getGiftCategoriesBlock(blocks: List<BlockUi>): List<BlockUi> {
        val giftCategoriesBlocks = mutableListOf<BlockUi>()
        val giftBlocks = blocks.filter { it.type == BlockType.GiftCategories }
        // Returning early here means the panels source is queried only when at least one gift
        // block exists.
        if (giftBlocks.isEmpty()) return emptyList()
        // Only the first panels emission is used. If it is null, every item is dropped, but each
        // gift block is still returned with an empty item list.
        val panels = getPanelsUseCase.getAction().awaitFirstOrNull()
        giftBlocks.forEach { block ->
            giftCategoriesBlocks.add(
                block.copy(
                    blockItems = block.blockItems.mapNotNull { item ->
                        panels?.find { it.uuid == item.payload?.panelId }?.let { panel ->
                            item.copy(content = BlockItemUi.Content(panel = panel))
                        }
                    }.sortedBy { it.payload?.position }
                )
            )
        }
        return giftCategoriesBlocks
    }

    /**
     * The banner block is always appended at the end of the list, whatever its position field
     * says, and the same list is returned.
     */
    @VisibleForTesting
    fun addMembershipBlock(blocks: MutableList<BlockUi>): List<BlockUi> {

        val bannerBlock =
            BannerUi(
                type = BannerUi.Type.MEMBERSHIP_BANNER,
                designStyle = BannerUi.Style.Custom(R.drawable.home_screen_club),
                title = "DEFAULT_HOME_SCREEN_MEMBERSHIP_UPSELL_TITLE".translate(),
                description = when {
                    // The first matching country check picks the description, and the country id
                    // is read again for each check tried.
                    CountryUtils.isEUCountry(accountRepository.getUserCountryId()) -> {
                        "and save up to 59% on cards"
                    }
                    CountryUtils.isUK(accountRepository.getUserCountryId()) -> {
                        "and save up to 50% on cards"
                    }
                    CountryUtils.isUS(accountRepository.getUserCountryId()) -> {
                        "and save up to 48% on cards"
                    }
                    CountryUtils.isCA(accountRepository.getUserCountryId()) -> {
                        "and save up to 54% on cards"
                    }
                    CountryUtils.isAU(accountRepository.getUserCountryId()) -> {
                        "and save up to 54% on cards"
                    }
                    else -> {
                        "and save up to 50% on cards"
                    }
                }
            )

        blocks.add(
            BlockUi(
                handle = "Membership_banner_handle",
                name = "Membership_banner_name",
                uuid = "Membership_banner_uuid",
                type = BlockType.Banner,
                active = true,
                position = 2,
                payload = null,
                blockItems = listOf(
                    BlockItemUi(
                        handle = "membership_banner_handle",
                        name = "membership_banner_item_name",
                        uuid = "membership_banner",
                        active = true,
                        content = BlockItemUi.Content(
                            banner = bannerBlock
                        ),
                        payload = BlockItemUi.Payload()
                    )
                )
            )
        )

        return blocks
    }

    fun List<BlockUi>.filterBlocksBasedOnUserType(): List<BlockUi> {
        // runBlocking blocks the calling thread until the flag and its metadata have been read.
        val (enableFlag, metaData) = runBlocking { homeScreenContentFlag() }
        // When the flag is on, only listed handles are kept. For example, showOnlyBlocks ["a","b"]
        // keeps blocks a and b in their original order. An empty or missing list keeps everything.
        return if (enableFlag) {
            @Suppress("UNCHECKED_CAST")
            val handleNames = metaData?.get("showOnlyBlocks") as? List<String> ?: listOf()
            if (handleNames.isEmpty()) this
            else this.filter { handleNames.contains(it.handle) }
        } else {
            // When the flag is off, blocks whose handle is in hideOnlyBlocks are removed. A
            // missing or non-list value hides nothing.
            @Suppress("UNCHECKED_CAST")
            val hideList = metaData?.get("hideOnlyBlocks") as? List<String> ?: listOf()
            this.filter { !hideList.contains(it.handle) }
        }
    }

    internal fun getAllProductPanelsAsBlockItems(panels: List<Panel>): List<BlockItemUi> {
        // Keeps only panels whose type equals 2 and wraps each one as an item whose uuid, handle
        // and active state come from the panel, with no payload.
        return panels.filter { it.type == 2 }
            .map {
                BlockItemUi(
                    uuid = it.uuid,
                    handle = it.handle,
                    name = "panel ${it.handle}",
                    active = it.active,
                    content = BlockItemUi.Content(
                        panel = it
                    ),
                    payload = null
                )
            }
    }
}

/**
 * These private extensions only wrap the upstream flow in the matching stage class, so getAction
 * reads as one chain.
 */
private fun Flow<List<BlockUi>>.mapBlocksFlow(useCase: GetHomeScreenBlocksUseCase): Flow<List<BlockUi>> =
    GetActionMap1Flow(this, useCase)

private fun Flow<List<BlockUi>>.mapBlocksFlowWrapper(): Flow<List<BlockUi>> = GetActionMap2Flow(this)

private fun Flow<List<BlockUi>>.mapBlocksFlowThree(useCase: GetHomeScreenBlocksUseCase): Flow<List<BlockUi>> =
    GetActionMap3Flow(this, useCase)

/**
 * Pairs every panels emission with the block list captured from the outer flatMapConcat.
 */
private fun Flow<List<Panel>>.mapPanelsFlow(blocks: List<BlockUi>): Flow<Pair<List<BlockUi>, List<Panel>>> =
    BlocksWithPanelsFlow(this, blocks)

/**
 * The final stage receives both the pair and the use case to produce the emitted list.
 */
private fun Flow<Pair<List<BlockUi>, List<Panel>>>.mapBlocksFlowFour(useCase: GetHomeScreenBlocksUseCase): Flow<List<BlockUi>> =
    HomeScreenBlocksFlow(this, useCase)
