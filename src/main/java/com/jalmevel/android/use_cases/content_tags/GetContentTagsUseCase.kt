/*
 * Loads the artwork repository's content tags on the IO dispatcher and maps the entities to UI
 * models. It can also append a fixed set of product tags. Callers turn the product entries on
 * through Params, or call the no-argument overload, which leaves them out.
 */
package com.jalmevel.android.use_cases.content_tags

import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.mapper.artwork.ContentTagEntityToUiMapper
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUiType
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetContentTagsUseCase @Inject constructor(
    private val artworkRepository: ArtworkRepository,
) : CoroutineUseCase.UseCase<GetContentTagsUseCase.Params, List<ContentTagUi>> {

    /**
     * includeProducts defaults to false, so a bare Params() yields only the repository tags.
     */
    data class Params(
        val includeProducts: Boolean = false,
    )

    override suspend fun getAction(params: Params): List<ContentTagUi> =
        withContext(Dispatchers.IO) {
            val contentTagEntities = artworkRepository.getContentTags()
            val contentTagUis = ContentTagEntityToUiMapper.mapList(contentTagEntities)

            /**
             * Product tags go after the mapped tags. For example, with includeProducts set and ten
             * repository tags, the result holds thirteen entries in that order.
             */
            if (params.includeProducts) addProducts(contentTagUis) else contentTagUis
        }

    suspend fun getAction(): List<ContentTagUi> = getAction(Params(false))

    private fun addProducts(tags: List<ContentTagUi>): List<ContentTagUi> {
        // Copying into a mutable list leaves the caller's list unchanged, and toList hands back a
        // read-only result.
        return tags.toMutableList().apply {
            addAll(
                listOf(
                    ContentTagUi(
                        handle = "Postcard",
                        title = "Postcard",
                        aliases = listOf("Photocard"),
                        tagType = ContentTagUiType.Product("tn://product/" + Consumable.Postcard.toHandle())
                    ),
                    ContentTagUi(
                        handle = "Greeting card",
                        title = "Greeting card",
                        tagType = ContentTagUiType.Product("tn://product/" + Consumable.GreetingCard.toHandle())
                    ),
                    ContentTagUi(
                        handle = "Card packs",
                        title = "Card packs",
                        tagType = ContentTagUiType.Product("tn://product/" + Consumable.CardPack.toHandle())
                    ),
                )
            )
        }.toList()
    }
}
