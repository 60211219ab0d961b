/*
 * Builds the ordered list of UI blocks for a gift details screen as an RxJava Single. getAction
 * picks a block template based on a repository flag and drops the variant block for single-variant
 * gifts. It then fills each block in turn by dispatching on its type to a builder that attaches
 * data taken mostly from the gift's selected variant. Each builder sets data on the block object
 * it was given and wraps that same object in Single.just.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData
import com.jalmevel.android.ui.gifting.data.GiftDetailsUiBlock
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.data.GiftVariantUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class GiftDetailsBlocksUseCase @Inject constructor(
        private val formatter: GiftFlowFormatter,
        private val giftRepository: GiftRepository,
) : ReactiveUseCase.SingleUseCase<GiftDetailsBlocksUseCase.Params, List<BlockUi>> {

    /**
     * Single.just takes an already computed value, so the flag read and the filtering run on the
     * caller's thread when getAction is called. Only the per-block work after subscription runs on
     * the io scheduler. concatMapSingle handles one block at a time, so the result keeps the
     * template's order.
     */
    override fun getAction(params: Params): Single<List<BlockUi>> =

            Single.just(if (getRelatedFeatureFlag()) {
                GiftDetailsUiBlock.defaultGiftDetails
            } else {
                GiftDetailsUiBlock.noSuggestionGiftDetails
            }.run {
                // A gift with a single variant has no variant picker
                takeIf { params.gift.giftVariants.size == 1 }
                        ?.filterNot { it is GiftDetailsUiBlock.GiftVariantUiBlock }
                        ?.toMutableList()
                        ?: this
            })
                    .subscribeOn(Schedulers.io())
                    .flatMap { blocks ->
                        Flowable.fromIterable(blocks).concatMapSingle { block ->
                            getBlockUiData(params.gift, block)
                        }.toList()
                    }

    private fun getBlockUiData(gift: GiftUi, block: BlockUi): Single<BlockUi> {
        // Suggestion and empty blocks pass through with no data attached. Any other unlisted type
        // throws inside the concatMapSingle mapper, which ends the whole Single with that error.
        return when (block) {
            is GiftDetailsUiBlock.GiftGalleryUiBlock -> getGiftGalleryBlock(gift.selectedVariant, block)
            is GiftDetailsUiBlock.GiftDataUiBlock -> getGiftDataBlock(gift.selectedVariant, block)
            is GiftDetailsUiBlock.GiftVariantUiBlock -> getGiftVariantBlock(gift, gift.selectedVariant, block)
            is GiftDetailsUiBlock.GiftProductDetailsUiBlock -> getGiftProductDetailsBlock(gift.selectedVariant, block)
            is GiftDetailsUiBlock.GiftDeliveryUiBlock -> getGiftDeliveryBlock(gift.selectedVariant, block)
            is GiftDetailsUiBlock.GiftSuggestionsUiBlock -> Single.just(block)
            is GiftDetailsUiBlock.GiftEmptyUiBlock -> Single.just(block)
            else -> throw IllegalStateException("Block type ${block::class.java.name} not yet supported")
        }
    }

    private fun getGiftVariantBlock(
            gift: GiftUi,
            giftVariant: GiftVariantUi,
            block: GiftDetailsUiBlock.GiftVariantUiBlock
    ): Single<BlockUi> {
        // Single-variant gifts never reach this builder, so showMoreVariants is true for two or
        // more variants and false only when the variant list is empty.
        val data = GiftDetailUiBlockData.GiftVariantUiBlockData(
                imageUrl = giftVariant.thumbnail,
                title = giftVariant.name,
                topLeftTitle = gift.variantsTypeText,
                showMoreVariants = gift.giftVariants.size > 1
        )

        block.data = data
        return Single.just(block)
    }

    private fun getGiftProductDetailsBlock(
            giftVariant: GiftVariantUi,
            block: GiftDetailsUiBlock.GiftProductDetailsUiBlock
    ): Single<BlockUi> = Single.just(block.apply {
        // Unlike the delivery block, no bottom divider is shown here; the third argument
        // (expanded) is false.
        data = GiftDetailUiBlockData.GiftExpandableUiBlockData(
                title = "Product details",
                description = giftVariant.productDetails,
                false,
        )
    })

    private fun getGiftDeliveryBlock(
            giftVariant: GiftVariantUi,
            block: GiftDetailsUiBlock.GiftDeliveryUiBlock
    ): Single<BlockUi> = Single.just(block.apply {
        // The description depends only on the variant's category, as produced by the formatter.
        data = GiftDetailUiBlockData.GiftExpandableUiBlockData(
                title = "Delivery & Customer Service",
                description = formatter.getDeliveryInfo(giftVariant.category),
                showBottomDivider = true,

                )
    })

    private fun getGiftDataBlock(
            giftVariant: GiftVariantUi,
            block: GiftDetailsUiBlock.GiftDataUiBlock
    ): Single<BlockUi> {
        // Name, brand and price come from the selected variant, not from the gift itself.
        val data = GiftDetailUiBlockData.GiftDataUiBlockData(
                title = giftVariant.name,
                subtitle = giftVariant.brandName,
                price = giftVariant.priceCopy
        )

        block.data = data
        return Single.just(block)
    }

    /**
     * The block parameter takes the general GiftDetailsUiBlock type, so this builder would accept
     * any such block.
     */
    private fun getGiftGalleryBlock(
            giftVariant: GiftVariantUi,
            block: GiftDetailsUiBlock
    ): Single<BlockUi> {
        val data = GiftDetailUiBlockData.GiftGalleryUiBlockData(giftVariant.thumbnail, giftVariant.images)
        block.data = data
        return Single.just(block)
    }

    /**
     * runBlocking blocks the calling thread until the repository's suspend check returns.
     */
    private fun getRelatedFeatureFlag(): Boolean = runBlocking { giftRepository.isRelatedGiftsEnabled() }

    /**
     * Only the gift is passed in. Its selectedVariant and giftVariants drive every block.
     */
    data class Params(val gift: GiftUi)
}
