/*
 * Reports which customizations an order's postcard carries. It loads the order by uuid and takes
 * its first postcard. It then resolves the current product's default stamp, falling back to a
 * fixed uuid, and derives each flag from the postcard's stamp, map and images.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.GetPostcardDefaultStamp

import io.reactivex.Single

import javax.inject.Inject

class PostcardAboutOrderUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val getPostcardDefaultStamp: GetPostcardDefaultStamp,
    private val productRepositoryRefactored: ProductRepositoryRefactored
) : AboutOrderUseCase() {

    /**
     * The order lookup is turned into a Single, so an order that is not found ends in an error
     * rather than a result.
     */
    override fun getAction(params: Params): Single<AboutOrderResult> =
        orderRepositoryRefactored.getOrderByUuid(params.orderUuid).toSingle().flatMap { orderEntity ->

            val postcard: PostcardEntity? = orderEntity.postcards?.firstOrNull()
            if (postcard != null) {
                // The blockingGet call holds the calling thread until the default stamp resolves.
                val defaultStamp: String =
                    getPostcardDefaultStamp
                        .getAction(GetPostcardDefaultStamp.Params(productRepositoryRefactored.currentProductHandle))
                        .blockingGet() ?: DEFAULT_FALLBACK_STAMP_UUID

                // A stamp counts as custom only when its image path exists and lacks the default
                // stamp id. Stickers with text data count as text, and the rest count as stickers.
                Single.just(
                    AboutOrderResult(
                        productType = "PC",
                        hasCustomStamp = postcard.stampPayload?.stampImage?.contains(defaultStamp)?.not() ?: false,
                        hasCustomMap = (postcard.mapPayload?.mapPath?.length ?: 0) > 0,
                        hasCustomText = postcard.images.any { it.isSticker && it.textStickerData != null },
                        hasCustomSticker = postcard.images.any { it.isSticker && it.textStickerData == null },
                        hasCustomFilter = postcard.images.any { !it.filterHandle.isNullOrEmpty() }
                    )
                )
            } else {
                // An order without postcards gets a result with the constructor's default values.
                Single.just(AboutOrderResult())
            }
        }

    companion object {
        // Used when no default stamp is available for the current product
        private const val DEFAULT_FALLBACK_STAMP_UUID = "636c1b18-a486-4719-bb20-5f03f187bd59"
    }
}
