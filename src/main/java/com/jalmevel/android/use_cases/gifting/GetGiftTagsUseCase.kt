/*
 * Builds the gift tag list for the current order. getAction loads the order and fetches its tags
 * from the gift repository, returning an empty list on any non-success result. On success, remote
 * tags are mapped to UI tags and marked selected when their text matches tagToPreSelect, ignoring
 * case, and the local "For you" and "All" tags are placed in front of them. A local tag starts
 * selected only when no remote tag was preselected.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftTag
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftTagToUiMapper
import com.jalmevel.android.ui.gifting.data.GiftTagUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class GetGiftTagsUseCase @Inject constructor(
    private val giftRepository: GiftRepository,
    private val tagsMapper: ApiGiftTagToUiMapper,
    private val orderRepository: OrderRepositoryRefactored
) : CoroutineUseCase.UseCase<GetGiftTagsParams, List<GiftTagUi>> {

    private suspend fun getAllTags(
        tags: List<ApiGiftTag>,
        params: GetGiftTagsParams
    ): List<GiftTagUi> {
        // Remote tags are built first because the local tags' selection depends on whether any
        // remote tag matched.
        val remoteTags = getRemoteTags(tags, params)
        val allTags = listOf(
            getLocalTags(
                hideRecommendations = params.hideRecommendations,
                preSelectedRemoteTag = remoteTags.any { it.isSelected }
            ),
            remoteTags
        ).flatten()
        return allTags
    }

    // The "For you" tag, when shown, comes before the "All" tag.
    private suspend fun getLocalTags(
        hideRecommendations: Boolean,
        preSelectedRemoteTag: Boolean
    ): List<GiftTagUi> = mutableListOf<GiftTagUi>().apply {
        // Suspends until the repository answers. The repository is queried even
        // when hideRecommendations is true.
        val isRecommendationsTabAvailable =
            giftRepository.isGiftRecommendationEnabled() && !hideRecommendations
        // When shown, "For you" is selected unless a remote tag matched; e.g. recommendations
        // enabled, not hidden, no match gives "For you" selected and "All" not.
        if (isRecommendationsTabAvailable) {
            GiftTagUi(
                "for_you",
                "For you",
                "for-you",
                -1,
                "#E1F3F5",
                "#238E99",
                isRecommendationsTabAvailable && !preSelectedRemoteTag,
                GiftTagUi.TagContentType.RecommendedGifts
            ).let(this::add)
        }
        // "All" is always added, and is selected only when "For you" is absent and no remote tag
        // matched.
        GiftTagUi(
            "all",
            "All",
            "all",
            -1,
            "#FEE3CD",
            "#238E99",
            !isRecommendationsTabAvailable && !preSelectedRemoteTag,
            GiftTagUi.TagContentType.Gifts
        ).let(this::add)
    }

    private fun getRemoteTags(
        apiTags: List<ApiGiftTag>,
        params: GetGiftTagsParams
    ): List<GiftTagUi> {
        val tags = tagsMapper.mapList(apiTags)
        // A null or blank tagToPreSelect leaves the mapper's selection flags as they are.
        // Otherwise every tag's flag is overwritten, so tags that don't match are deselected and
        // all tags whose text matches are selected.
        if (!params.tagToPreSelect.isNullOrBlank()) {
            tags.forEach {
                it.isSelected = it.text.equals(params.tagToPreSelect, ignoreCase = true)
            }
        }
        return tags
    }

    override suspend fun getAction(params: GetGiftTagsParams): List<GiftTagUi> {
        val currentOrder = orderRepository.getCurrentOrderSuspend()
        val tagsData = giftRepository.getGiftTags(currentOrder)
        // Any result other than Data.Success yields an empty list, without the local tags.
        return if (tagsData is Data.Success) {
            getAllTags(tagsData.result, params)
        } else {
            listOf()
        }
    }
}
