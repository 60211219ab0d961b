/*
 * Builds the attribute rows for the checkout "about order" block from the current order and the
 * user's country. invoke subscribes to the about-order use case, turns each order-info value into
 * an ordered list of formatted attributes, stores that list on the block and emits the block
 * itself. The row order depends first on giftFirstFlow and then on the product type string. Upsell
 * rows come from the payment repository's payment data, and every row's text comes from the shared
 * formatter.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlock
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter.AboutOrderAttributes
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter.AboutOrderAttributes.CardPackAttribute
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter.AboutOrderAttributes.CustomFilterAttribute
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter.AboutOrderAttributes.CustomMapAttribute
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter.AboutOrderAttributes.CustomStampAttribute
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter.AboutOrderAttributes.CustomStickerAttribute
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter.AboutOrderAttributes.CustomTextAttribute
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Holds one block instance that every invocation mutates and returns, so callers always get the
 * same object back with fresh data.
 */
internal class AboutOrderBlockDataLambda(
    private val useCase: ProductCheckoutBlocksUseCase,
    private val block: CheckoutUiBlock.CheckoutAboutOrderUiBlock
) : Lambda<SingleSource<out BlockUi>>(1), Function1<Optional<Country>, SingleSource<out BlockUi>> {

    override fun invoke(userCountry: Optional<Country>): SingleSource<out BlockUi> {
        // The list is rebuilt from scratch on each emission; only block.data carries the result
        // out.
        return useCase.aboutOrderUseCase.getAction().map { orderInfo ->
            val attributes: MutableList<CheckoutUiBlockAttributeData.AboutOrderAttributesData> = ArrayList()
            // Computed before branching because both flows use it; it may be empty, in which case
            // the insertions below add nothing.
            val upSellAttributes = useCase.formatter.getAboutOrderUpSellAttributes(useCase.paymentRepositoryRefactored.paymentData.upSells)
            // The gift-first flow shows only upsells and dimensions/finish; the custom-feature
            // flags, envelope and inside-colour rows are skipped.
            if (useCase.giftFirstFlow) {
                // The list is still empty here, so inserting at index 0 simply fills it; card
                // packs get no upsell rows in this flow.
                if (orderInfo.productType != "CARDPACK") {
                    // upsell should always go on the first position when available
                    attributes.addAll(0, upSellAttributes)
                }
                // dims and finish should always be displayed as the last attribute
                attributes.add(
                    useCase.formatter.getAboutOrderAttribute(
                        AboutOrderAttributes.DimensAndFinishAttribute(
                            userCountry = userCountry.get(),
                            productType = orderInfo.productType

                        )
                    )
                )
            } else {
                // Custom-feature rows are appended in a fixed order: stamp, map, text, sticker,
                // filter. Later index-0 and index-1 insertions push them down the list.
                if (orderInfo.hasCustomStamp) {
                    attributes.add(useCase.formatter.getAboutOrderAttribute(CustomStampAttribute))
                }
                if (orderInfo.hasCustomMap) {
                    attributes.add(useCase.formatter.getAboutOrderAttribute(CustomMapAttribute))
                }
                if (orderInfo.hasCustomText) {
                    attributes.add(useCase.formatter.getAboutOrderAttribute(CustomTextAttribute))
                }
                if (orderInfo.hasCustomSticker) {
                    attributes.add(useCase.formatter.getAboutOrderAttribute(CustomStickerAttribute))
                }
                if (orderInfo.hasCustomFilter) {
                    attributes.add(useCase.formatter.getAboutOrderAttribute(CustomFilterAttribute))
                }
                // Both rows are built for every product type but used only by the "GC" and
                // "CARDPACK" branches.
                val singleOfMultiAttribute = useCase.formatter.getAboutOrderAttribute(AboutOrderAttributes.GCEnvelopeAttribute(isSingleCard = orderInfo.isSingleGc))
                val colorAttribute = useCase.formatter.getAboutOrderAttribute(AboutOrderAttributes.InsideColorAttribute(insideColorHandle = orderInfo.gcInsideColorHandle))

                // Example for "GC" with one upsell, a custom stamp and custom text: [stamp, text]
                // becomes [upsell, stamp, text], then [upsell, envelope, stamp, text], then
                // [upsell, envelope, stamp, text, colour], and finally ends with the dimensions
                // row. Any other type gets only upsells placed ahead of the custom rows.
                when (orderInfo.productType) {
                    "GC" -> {
                        // With upsells present, the envelope row goes right after the first
                        // upsell.
                        if (upSellAttributes.isNotEmpty()) {
                            attributes.addAll(0, upSellAttributes)
                            attributes.add(1, singleOfMultiAttribute)
                        } else {
                            // Without upsells, the envelope row leads, ahead of the custom rows.
                            attributes.add(0, singleOfMultiAttribute)
                        }
                        attributes.add(colorAttribute)
                    }
                    "CARDPACK" -> {
                        // Card packs get no upsell rows; the pack row, built from the card count
                        // and discount, takes the first position.
                        attributes.add(0, useCase.formatter.getAboutOrderAttribute(CardPackAttribute(cardCount = orderInfo.gcPackNumberOfCards, discountPercentage = orderInfo.gcPackDiscountPercentage)))
                        // should always be on 2nd position
                        attributes.add(1, singleOfMultiAttribute)
                        attributes.add(colorAttribute)
                    }
                    else -> {
                        // upsell should always go on the first position when available
                        attributes.addAll(0, upSellAttributes)

                    }
                }

                // In both flows the dimensions/finish row is appended after everything else, so it
                // is always last.
                attributes.add(
                    useCase.formatter.getAboutOrderAttribute(
                        AboutOrderAttributes.DimensAndFinishAttribute(
                            userCountry = userCountry.get(),
                            productType = orderInfo.productType

                        )
                    )
                )
            }

            // Replaces any earlier data on the block rather than merging with it.
            block.data = CheckoutUiBlockData.CheckoutAboutOrderData(list = attributes)

            block
        }
    }
}
