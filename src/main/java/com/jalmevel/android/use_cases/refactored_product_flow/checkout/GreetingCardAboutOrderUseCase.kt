/*
 * Builds an AboutOrderResult summary for an order looked up by UUID, covering its product type,
 * how many greeting cards it holds and which customisations its first card uses. An order with no
 * greeting cards, or a null card list, yields a default AboutOrderResult().
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import io.reactivex.Single
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GreetingCardAboutOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored
) : AboutOrderUseCase() {

    override fun getAction(params: Params): Single<AboutOrderResult> {
        return orderRepositoryRefactored.getOrderByUuid(orderUuid = params.orderUuid)
            .toSingle()
            .flatMap { order ->
                order
                    .greetingCards
                    ?.firstOrNull()
                    ?.let {
                        // Orders reported as card packs are labelled "CARDPACK", and every other
                        // greeting-card order is labelled "GC".
                        val productName = if (order.isCardPackOrder()) "CARDPACK" else "GC"
                        // The customisation flags look only at the first card, while isSingleGc
                        // counts all cards. A sticker image without textStickerData counts as a
                        // custom sticker, and one with it counts as custom text. A missing inside
                        // colour or pack option falls back to an empty title and zeros.
                        Single.just(
                            AboutOrderResult(
                                productType = productName,
                                isSingleGc = order.greetingCards?.size == 1,
                                hasCustomSticker = it.images.any { it.isSticker && it.textStickerData == null },
                                hasCustomText = it.images.any { it.isSticker && it.textStickerData != null },
                                hasCustomFilter = it.images.any { image -> image.filterHandle?.isNotEmpty() == true },
                                gcInsideColorHandle = it.insideColour?.payload?.title ?: "",
                                gcPackNumberOfCards = it.gcPackOption?.payload?.cardCount ?: 0,
                                gcPackDiscountPercentage = it.gcPackOption?.payload?.discountPercentage ?: 0,
                            )
                        )
                    } ?: Single.just(AboutOrderResult())

            }
    }
}
