/*
 * Removes membership-only customizations from the current order and then reports true. The current
 * order is loaded once, and six removal Singles run together through Singles.zip: artwork, sticker
 * and filter image deletions, a map data reset, a stamp replacement and a handwriting clear. The
 * zip keeps only the order uuid, so notifyOrderUpdated runs only after all six have emitted, and
 * an error from any one of them fails the whole chain. Work is subscribed on the io scheduler.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.PostcardEntity
import com.jalmevel.android.modules.database.entities.ProductImagePayload
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.ImageRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardStampUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.PostcardStampRenderUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

class RemoveMembershipFeaturesUseCase @Inject constructor(
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val imageRepositoryRefactored: ImageRepositoryRefactored,
    private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
    private val createPostcardStampUseCase: CreatePostcardStampUseCase,
    private val postcardStampRenderUseCase: PostcardStampRenderUseCase,
) : ReactiveUseCase.SingleNoParamUseCase<Boolean> {
    /**
     * The zip lambda ignores mapRemoved, stampRemoved and handwritingRemoved, so a false from
     * removeHandwriting still leads to the notification and a final true; only an error changes
     * the outcome.
     */
    override fun getAction(): Single<Boolean>
        = orderRepositoryRefactored.currentOrder.toSingle().flatMap { order ->
            Singles.zip(
                imageRepositoryRefactored.deleteMembershipArtworkForOrder(order.uuid),
                imageRepositoryRefactored.deleteMembershipStickerForOrder(order.uuid),
                imageRepositoryRefactored.deleteMembershipFilterForOrder(order.uuid),
                removeCustomMap(order.uuid),
                removeCustomStamp(order),
                removeHandwriting(order)
            ) { _, _, _, mapRemoved, stampRemoved, handwritingRemoved ->
                order.uuid
            }
        }
            .flatMap { orderUuid ->
                orderRepositoryRefactored.notifyOrderUpdated(orderUuid)
            }
            .subscribeOn(Schedulers.io())
            .map { true }

    /**
     * Resets the map by saving a newly constructed MapPayload over the order's existing map data.
     */
    private fun removeCustomMap(orderUuid: String) =
        postcardRepositoryRefactored.saveMapDataForOrder(PostcardEntity.MapPayload(), orderUuid)

    // Replaces the order's stamp with a newly created one for the current product and re-renders it.
    private fun removeCustomStamp(order: OrderEntity): Single<Boolean> =
        if (order.isPostcardOrder()) {
            // The stamp handle comes from the current product when one is present, otherwise from
            // the order's type.
            productRepositoryRefactored.currentProduct
                .map { if (it.isPresent) it.get().handle else order.type }
                .map { CreatePostcardStampUseCase.Params(it, order.uuid) }
                .flatMap { createPostcardStampUseCase.getAction(it) }
                .map {
                    // The new stamp's uri fills the first two image payload fields, and the last
                    // two are set to empty strings.
                    Pair(
                        ProductImagePayload(it.uri, it.uri, "", ""),
                        PostcardEntity.StampPayload(it.uuid, it.uri)
                    )
                }
                .flatMap {
                    // The image data save and the stamp data save run together; their results are
                    // dropped, and rendering starts only after both emit, so the render's Boolean
                    // becomes the stamp result.
                    Singles.zip(
                        postcardRepositoryRefactored.saveStampImageDataForOrder(it.first, order.uuid),
                        postcardRepositoryRefactored.saveStampDataForOrder(it.second, order.uuid)
                    )
                }
                .flatMap { postcardStampRenderUseCase.getAction() }
        } else {
            // Orders that are not postcard orders skip stamp replacement and report true.
            Single.just(true)
        }

    private fun removeHandwriting(order: OrderEntity): Single<Boolean> =
        if (order.isGreetingCardOrder()) {
            // Only the first greeting card is checked, by looking for "handwriting_scans" in its
            // inside image path; a null anywhere in that chain counts as no handwriting.
            if (order.greetingCards?.firstOrNull()?.insideImagePayload?.fullImagePath?.contains("handwriting_scans") == true) {
                // rxSingle wraps the suspend save, and any exception is caught and turned into
                // false, so here a failure does not abort the zip.
                rxSingle {
                    try {
                        greetingCardRepositoryRefactored.saveRenderedMessageForOrderSuspend("", order.uuid)
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
            } else {
                Single.just(false)
            }

        } else {
            // Every order that is not a greeting card order takes this branch and checks its first
            // postcard the same way; an error from this save is not caught and fails the whole
            // action.
            if (order.postcards?.firstOrNull()?.insideImagePayload?.fullImagePath?.contains("handwriting_scans") == true) {
                postcardRepositoryRefactored.saveRenderedMessageForOrder("", order.uuid)
            } else {
                Single.just(false)
            }
        }
}
