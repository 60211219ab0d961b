/*
 * Returns gift tags carrying category images from repository configuration. getAction returns
 * empty when the setting is "off", else reads panels, reuses or fetches tags and marks the
 * pre-selected one; getTagsWithCategoryImage matches images by tag text and keeps unselected tags
 * that have one.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * use case to map the tag list of objects with "tagName" and "panelImageName" to the category image assets
 *
 * If current tags are empty, they will be fetched using [GetGiftTagsUseCase]
 *
 * Tags can be pre selected by passing [Params.selectedTag]
 */
class GetGiftTagCategoriesUseCase @Inject constructor(
    private val giftRepository: GiftRepository,
    private val getGiftTagsUseCase: GetGiftTagsUseCase
) : CoroutineUseCase.UseCase<GetGiftTagCategoriesUseCase.Params, List<GiftTagUi>> {

    override suspend fun getAction(params: Params): List<GiftTagUi> {
        return withContext(Dispatchers.IO) {
            val tagCategoriesWithConfig = runBlocking {
                giftRepository.getTagCategoriesWithConfig()
            }
            if (tagCategoriesWithConfig.first == "off") {
                return@withContext emptyList()
            }

            // Missing keys or values of another type give an empty list.
            val panels = (
                (tagCategoriesWithConfig.second?.get("configuration") as? Map<*, *>)?.get("panels") as? List<Map<*, *>>
                    ?: emptyList()
                )

            // Caller tags are reused as given; only an empty list triggers a fetch with
            // hideRecommendations set.
            val newTags = params.currentTags.ifEmpty {
                getGiftTagsUseCase.getAction(
                    GetGiftTagsParams(
                        true
                    )
                )
            }

            params.selectedTag?.let { tagToPreSelect ->
                newTags.forEach {
                    // Sets the flag on every tag in place, clearing it on all but the matching
                    // uuid.
                    it.isSelected = it.uuid == tagToPreSelect.uuid
                }
            }
            return@withContext getTagsWithCategoryImage(panels, newTags)
        }
    }

    private fun getTagsWithCategoryImage(panels: List<Map<*, *>>, tags: List<GiftTagUi>): List<GiftTagUi> {
        val panelsList = panels.map { map ->
            val tagName = map["tagName"] as? String
            val panelImageName = map["panelImageName"] as? String
            Pair(tagName, panelImageName)
        }

        // The first panel whose tagName equals the tag text supplies the image; unmatched tags
        // keep their current one.
        return tags.map { tag ->
            val pair = panelsList.find { it.first == tag.text }
            pair?.let { tag.categoryImage = pair.second }
            tag
        }.filter {
            // Example: Toys has a panel image, tags are Toys and Books with Books selected; only
            // Toys remains.
            !it.categoryImage.isNullOrBlank() && !it.isSelected
        }
    }

    data class Params(val currentTags: List<GiftTagUi> = emptyList(), val selectedTag: GiftTagUi?)
}
