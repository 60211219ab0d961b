/*
 * Builds the gift suggestions shown at checkout, running on the IO dispatcher. Checks run in
 * order: the checkout-gifts config, whether the current payment data already holds a gift upsell,
 * and whether the gift flow should show. Any failed check returns an empty CheckoutGiftsData.
 * Otherwise it reads a tag ID from the config and loads up to six gifts for that tag.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData.CheckoutGiftsData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class CheckoutGiftsDataUseCase @Inject constructor(
    private val giftRepository: GiftRepository,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val getGiftsForTagUseCase: GetGiftsForTagUseCase,
    private val showGiftFlowUseCase: ShowGiftFlowUseCase
) : CoroutineUseCase.NoParamUseCase<CheckoutGiftsData> {

    override suspend fun getAction(): CheckoutGiftsData = withContext(Dispatchers.IO) {
        val configResponse = giftRepository.getGiftsOnCheckoutConfig()
        // A first value of "off" returns before any other repository or use case is called.
        if (configResponse.first == "off") {
            return@withContext CheckoutGiftsData()
        }

        // An order that already carries a gift upsell gets no further gift offers.
        val hasGift =
            paymentRepositoryRefactored.paymentData.upSells.any { upSell -> upSell.type is UpSellType.Gift }
        if (hasGift) {
            return@withContext CheckoutGiftsData()
        }

        // await suspends on the Rx result of ShowGiftFlowUseCase; an error from it propagates out
        // of getAction.
        val showGifting =
            showGiftFlowUseCase.getAction(ShowGiftFlowUseCase.Params(true)).await()
        if (!showGifting) {
            return@withContext CheckoutGiftsData()
        }

        // The config map is untyped, so a missing or non-map configuration entry, or a missing or
        // non-string giftingTagID, falls through to the empty result.
        val configuration = configResponse.second?.get("configuration") as? Map<*, *>
        val tagID = (configuration?.get("giftingTagID") as? String).nullIfEmpty()
            ?: return@withContext CheckoutGiftsData()

        // take(6) caps the list: ten gifts for the tag yield the first six, three yield all three.
        val gifts = getGiftsForTagUseCase.getAction(tagID).take(6)
        return@withContext CheckoutGiftsData(
            list = gifts.toMutableList()
        )
    }
}
