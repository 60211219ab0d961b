/*
 * Builds the home screen's recommended-themes block from two sources. The block's configuration
 * comes from BlocksRepository, and the theme list comes from ArtworkRepository's API call. Each
 * recommended theme uuid becomes one block item, in response order. The block takes its position,
 * title and subtitle from the configuration map. The use case returns null when the position is
 * missing or no themes come back.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.R
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.ui.blocks.entities.BlockItemUi
import com.jalmevel.android.ui.blocks.entities.BlockType
import com.jalmevel.android.ui.blocks.entities.BlockUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class GetArtworkRecommenderThemesBlockUseCase @Inject constructor(
    private val artworkRepository: ArtworkRepository,
    private val blocksRepository: BlocksRepository

) : CoroutineUseCase.NoParamUseCase<BlockUi?> {
    override suspend fun getAction(): BlockUi? {

        val blockConfig = blocksRepository.getHomeScreenArtworkRecommenderBlockWithConfig()
        // The configuration map is the second element of the returned pair. A null element or a
        // value that is not a map leaves configuration null, which also makes position null.
        val configuration = blockConfig.second?.get("configuration") as? Map<*, *>
        // The position is stored as a Double and truncated, so 3.0 becomes 3. Without it, the use
        // case returns null before the themes API is called.
        val position = (configuration?.get("position") as Double?)?.toInt()
            ?: return null

        val recommendedThemesResponse = artworkRepository.getRecommendedThemesFromApi()
        // A null dataResult or null themes becomes an empty list. For themes [a, b], the items get
        // payload positions 0 and 1.
        val themes = recommendedThemesResponse.dataResult?.themes?.map { it.themeUuid } ?: listOf()
        // An empty theme list yields no block rather than a block with no items.
        if (themes.isEmpty()) return null
        // Every item shares the same uuid. Only the payload's themeId and position, the
        // index in the response, tell them apart.
        val artworkItems = themes.mapIndexed { index, themeUuid ->
            BlockItemUi(
                uuid = "recommended",
                handle = "artwork_block_handle",
                name = "artwork_block_item_name",
                active = true,
                payload = BlockItemUi.Payload(
                    themeId = themeUuid,
                    position = index
                )
            )
        }
        // Title and subtitle may be null. The block's position is the configured position.
        return BlockUi(
            uuid = "Recommended_uuid",
            handle = "Recommended_handle",
            name = "Recommended_name",
            type = BlockType.Themes,
            blockItems = artworkItems,
            payload = BlockUi.Payload(
                titleKey = configuration?.get("title") as String?,
                subtitleKey = configuration?.get("subtitle") as String?,
                showShowAllButton = false,
                isRecommenderBlock = true,
                backgroundColorRes = R.color.tn_yellow
            ),
            active = true,
            position = position
        )
    }


}
