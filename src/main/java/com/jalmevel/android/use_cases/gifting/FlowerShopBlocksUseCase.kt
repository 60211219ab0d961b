/*
 * Builds the flower shop screen as an ordered list of UI blocks. It reads two flags from the gift
 * repository and fills each block from the flag's configuration map. getAction runs on the IO
 * dispatcher and copies the default block list. It adds the banner block and its title when the
 * banner flag supplies one, then passes every block through getBlockUiData. getBlockUiData picks a
 * builder by block type, and each builder sets the block's data in place through apply. Top pick
 * and flowers builders can return null, and those blocks are dropped; an unrecognised block type
 * throws.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftDetailsResponse
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper
import com.jalmevel.android.ui.gifting.data.FlowerShopStep
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlock
import com.jalmevel.android.ui.gifting.data.FlowerShopUiBlockData
import com.jalmevel.android.ui.gifting.data.GiftDetailsUiBlock
import com.jalmevel.android.ui.gifting.data.GiftListItemUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class FlowerShopBlocksUseCase @Inject constructor(
    private val giftRepository: GiftRepository,
    private val getGiftsForTagUseCase: GetGiftsForTagUseCase,
    private val giftsMapper: ApiGiftToUiMapper
) : CoroutineUseCase.NoParamUseCase<List<BlockUi>> {

    // Returns the "configuration" map of the flower shop flag, or null when the flag is off.
    fun getFlowerShopConfigFlag(): Map<*, *>? {
        // runBlocking holds the calling thread until the repository answers. From getAction that
        // thread is an IO worker. The pair's first value is compared with "off", and the second
        // value's "configuration" entry must itself be a Map or the safe cast gives null.
        return runBlocking {
            val result = giftRepository.getFlowerShopWithConfig()
            if (result.first == "off") {
                null
            } else {
                result.second?.get("configuration") as? Map<*, *>
            }
        }
    }

    // Returns the banner title key from the banner flag configuration, or null when the flag is off.
    private fun getBannerFlagTitle(): String? {
        return runBlocking {
            val flag = giftRepository.getFlowerShopBannerWithConfig()
            // The outer cast is safe, but the cast of "titleKey" to String? throws
            // ClassCastException when the value is present and not a String.
            if (flag.first == "off") {
                null
            } else {
                (flag.second?.get("configuration") as? Map<*, *>)?.get("titleKey") as String?
            }
        }
    }

    override suspend fun getAction(): List<BlockUi> {
        return withContext(Dispatchers.IO) {
            // toMutableList makes a new list, so inserting the banner at index 0 leaves
            // defaultFlowerShopUiBlocks unchanged.
            val blocks = FlowerShopUiBlock.defaultFlowerShopUiBlocks.toMutableList()
            // The map is copied so that adding titleKey never writes into the map returned by the
            // repository.
            val config = (getFlowerShopConfigFlag() ?: emptyMap<Any?, Any?>()).toMutableMap()

            val bannerTitle = getBannerFlagTitle()

            // If the flower shop flag is off, config starts empty, so the banner block still
            // gets its titleKey.
            if (bannerTitle != null) {
                // Index 0 puts the banner ahead of every default block.
                blocks.add(0, FlowerShopUiBlock.FlowerShopBannerUiBlock)
                config.put("titleKey", bannerTitle)
            }

            // Blocks are built one after another in list order, each suspending on its own
            // repository calls. A null from a builder removes that block entirely rather than
            // leaving it without data.
            blocks.mapNotNull { block -> getBlockUiData(block, config) }
                .toMutableList()
        }
    }

    private suspend fun getBlockUiData(
        block: BlockUi,
        flowerShopConfig: Map<*, *>?
    ): BlockUi? {
        return when (block) {
            is FlowerShopUiBlock.FlowerShopBannerUiBlock -> getFlowerShopBannerBlock(
                block,
                flowerShopConfig
            )
            is FlowerShopUiBlock.FlowerShopHeaderUiBlock -> getFlowerShopHeaderBlock(
                block,
                flowerShopConfig
            )
            is FlowerShopUiBlock.FlowerShopTopPickUiBlock -> getFlowerShopTopPickBlock(
                block,
                flowerShopConfig
            )
            is FlowerShopUiBlock.FlowerShopFlowersUiBlock -> getFlowerShopFlowersBlock(
                block,
                flowerShopConfig
            )
            is FlowerShopUiBlock.FlowerShopLetterBoxUiBlock -> getFlowerShopLetterBoxBlock(
                block,
                flowerShopConfig
            )
            is FlowerShopUiBlock.FlowerShopStepsUiBlock -> getFlowerShopStepsBlock(block)
            is GiftDetailsUiBlock.GiftEmptyUiBlock -> block
            else -> {
                // Any other BlockUi in the default list aborts the whole getAction call.
                throw IllegalStateException("Block type ${block::class.java.name} not yet supported")
            }
        }
    }

    private fun getFlowerShopBannerBlock(
        block: FlowerShopUiBlock.FlowerShopBannerUiBlock,
        flowerShopConfig: Map<*, *>?
    ): BlockUi = block.apply {
        // A missing titleKey gives an empty title, while a non-String value throws on the cast.
        data = FlowerShopUiBlockData.FlowerShopBannerUiBlockData(
            title = (flowerShopConfig?.get("titleKey") as String?).orEmpty()
        )
    }

    private suspend fun getFlowerShopTopPickBlock(
        block: FlowerShopUiBlock.FlowerShopTopPickUiBlock,
        flowerShopConfig: Map<*, *>?
    ): BlockUi? {
        val topPickGiftId = (flowerShopConfig?.get("topPickGiftID") as String?)
        val topPickVariantId = (flowerShopConfig?.get("topPickGiftVariantID") as String?).orEmpty()

        // When nullIfEmpty yields null, the block is dropped before any gift lookup is made.
        val id = topPickGiftId.nullIfEmpty() ?: return null
        val giftResult = giftRepository.getGiftDetails(id, null)

        // A non-Success result returns null and drops the block. So does a Success whose response
        // has no gift. A Success holding some other response type throws on the cast.
        if (giftResult is Data.Success) {
            (giftResult.result as ApiGiftDetailsResponse).gift?.let {
                val uiGift = giftsMapper.map(it)

                uiGift.apply {
                    // Each variant is selected only when its uuid equals the configured variant
                    // id, so any earlier selection on the mapped gift is cleared.
                    giftVariants.forEach { uiGiftVariant ->
                        uiGiftVariant.isSelected = uiGiftVariant.uuid == topPickVariantId
                    }
                }

                block.data = FlowerShopUiBlockData.FlowerShopTopPickUiBlockData(
                    gift = uiGift,
                    isLoading = false
                )
                return block
            }
        }
        return null
    }

    private suspend fun getFlowerShopFlowersBlock(
        block: FlowerShopUiBlock.FlowerShopFlowersUiBlock, flowerShopConfig: Map<*, *>?
    ): BlockUi? {
        val giftsTag = flowerShopConfig?.get("genericShopTagID") as String?
        val imageUrl = flowerShopConfig?.get("bannerImageName") as String?
        val tag = giftsTag.nullIfEmpty() ?: return null

        // Each gift is upcast to GiftListItemUi so the same list can later hold the Banner item.
        val giftsForTag = getGiftsForTagUseCase.getAction(tag).map { gift ->
            GiftListItemUi.Gift(
                gift = gift
            ) as GiftListItemUi
        }

        // With 10 gifts the chunks hold 4, 4 and 2 gifts, and only the first two are used, giving
        // at most 8 gifts around the banner. With 3 gifts there is one chunk, followed by the
        // banner and nothing after it.
        val listChunked = giftsForTag.chunked(4)

        // The ethical banner sits between the first and second rows of four gifts.
        val gridItems = mutableListOf<GiftListItemUi>().apply {
            if (listChunked.isNotEmpty()) {
                addAll(listChunked[0])
            }

            imageUrl?.let {
                // The banner is added only for a non-empty image name, which is appended to the
                // fixed shared gifting path.
                if (it.isNotEmpty()) {
                    add(
                        GiftListItemUi.Banner(
                            imageUrl = "https://cdn.cards.example/shared/gifting/FlowerShop/$it",
                            title = "FLOWER_SHOP_ETHICAL_BANNER_TITLE",
                            description = "FLOWER_SHOP_ETHICAL_BANNER_DESC"
                        )
                    )
                }
            }

            if (listChunked.size > 1) {
                addAll(listChunked[1])
            }
        }

        // Once a tag is present this block is never dropped, even when the tag returns no gifts
        // and gridItems is empty.
        return block.apply {
            data = FlowerShopUiBlockData.FlowerShopFlowersBlockData(
                giftListItems = gridItems,
                isLoading = false
            )
        }
    }

    private fun getFlowerShopHeaderBlock(
        block: FlowerShopUiBlock.FlowerShopHeaderUiBlock, flowerShopConfig: Map<*, *>?
    ): BlockUi = block.apply {
        // A missing image name leaves the header image as an empty string, not as the base path
        // with nothing appended.
        val imageUrl = flowerShopConfig?.get("headerPanelImageName") as String?
        val imageTitle = flowerShopConfig?.get("headerPanelTagName") as String? ?: ""

        // tagToLaunch takes the headerPanelTagName value and falls back to an empty string.
        data = FlowerShopUiBlockData.FlowerShopHeaderUiBlockData(
            image = imageUrl?.let { "https://cdn.cards.example/shared/gifting/FlowerShop/$it" }.orEmpty(),
            title = "FLOWER_SHOP_HEADER_TITLE",
            subtitle = "FLOWER_SHOP_HEADER_SUBTITLE",
            cta = "FLOWER_SHOP_HEADER_CTA",
            tagToLaunch = imageTitle
        )
    }

    private fun getFlowerShopLetterBoxBlock(
        block: FlowerShopUiBlock.FlowerShopLetterBoxUiBlock, flowerShopConfig: Map<*, *>?
    ): BlockUi = block.apply {
        // Both the tag and the filter category fall back to empty strings, while a missing image
        // name gives an empty imageUrl.
        val letterBoxTag = flowerShopConfig?.get("letterboxPanelTagName") as String? ?: ""
        val letterBoxFilterCategory =
            flowerShopConfig?.get("letterboxPanelTagFilterCategoryString") as String? ?: ""
        val letterBoxImageUrl = flowerShopConfig?.get("letterboxPanelImageName") as String?

        data = FlowerShopUiBlockData.FlowerShopLetterBoxUiBlockData(
            title = "FLOWER_SHOP_LETTER_BOX_TITLE",
            description = "FLOWER_SHOP_LETTER_BOX_DESC",
            imageUrl = letterBoxImageUrl?.let { "https://cdn.cards.example/shared/gifting/FlowerShop/$it" }.orEmpty(),
            tagToLaunch = letterBoxTag,
            categoryToFilterIn = letterBoxFilterCategory
        )
    }

    private fun getFlowerShopStepsBlock(block: FlowerShopUiBlock.FlowerShopStepsUiBlock): BlockUi = block.apply {
        // The three steps are fixed, and only the third carries tooltipText.
        val stepsList = listOf(
            FlowerShopStep(
                title = "FLOWER_SHOP_LETTER_STEP1_TITLE",
                subtitle = "FLOWER_SHOP_LETTER_STEP1_SUBTITLE",
                imageRes = R.drawable.ic_flower,
                stepNumberColor = R.color.tn_red_2,
                bgColor = R.color.tn_red_very_pale
            ),
            FlowerShopStep(
                title = "FLOWER_SHOP_LETTER_STEP2_TITLE",
                subtitle = "FLOWER_SHOP_LETTER_STEP2_SUBTITLE",
                imageRes = R.drawable.ic_card_love,
                stepNumberColor = R.color.tn_teal,
                bgColor = R.color.tn_teal_pale_2
            ),
            FlowerShopStep(
                title = "FLOWER_SHOP_LETTER_STEP3_TITLE",
                subtitle = "FLOWER_SHOP_LETTER_STEP3_SUBTITLE",
                tooltipText = "FLOWER_SHOP_LETTER_NEXT_DAY_DELIVERY",
                imageRes = R.drawable.ic_paper_plane,
                stepNumberColor = R.color.tn_teal_dark2021,
                bgColor = R.color.light_green

            )
        )

        // No configuration is read here, so the steps block gets the same data on every call.
        data = FlowerShopUiBlockData.FlowerShopStepsUiBlockData(
            title = "FLOWER_SHOP_LETTER_STEPS_TITLE",
            steps = stepsList
        )
    }
}
