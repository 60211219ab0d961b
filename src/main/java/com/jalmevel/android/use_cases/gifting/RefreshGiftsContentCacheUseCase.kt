/*
 * Refreshes the cached gift content on the IO dispatcher when the gift flow should be shown,
 * returning the freshly loaded recommended gifts, or an empty list when it should not be shown.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class RefreshGiftsContentCacheUseCase @Inject constructor(
    private val getRecommendedGiftsUseCase: GetRecommendedGiftsUseCase,
    private val getGiftTagsUseCase: GetGiftTagsUseCase,
    private val showGiftFlowUseCase: ShowGiftFlowUseCase
) : CoroutineUseCase.NoParamUseCase<List<GiftUi>> {
    override suspend fun getAction(): List<GiftUi> = withContext(Dispatchers.IO) {
        val shouldRefresh = showGiftFlowUseCase.getAction(ShowGiftFlowUseCase.Params(false)).await()
        if (!shouldRefresh) return@withContext emptyList()

        // Set by the first child coroutine and read only after joinAll, so it holds the loaded
        // gifts once both loads finish; the tags result is discarded, and an exception in either
        // child cancels the other and is rethrown.
        var gifts: List<GiftUi> = emptyList()
        // Refresh recommended gifts and gift tags in parallel
        listOf(
            launch { gifts = getRecommendedGiftsUseCase.getAction() },
            launch { getGiftTagsUseCase.getAction(GetGiftTagsParams(false)) }
        ).joinAll()

        gifts
    }
}
