package com.jalmevel.android.refactoring_tools

import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.network.data.entities.product.cost.ApiCost
import com.jalmevel.android.modules.network.data.entities.product.options.ApiLinkedProductOptionType
import com.jalmevel.android.modules.network.data.entities.product.options.ApiMessageField
import com.jalmevel.android.modules.network.data.entities.product.options.ApiProductOptionPayload
import com.jalmevel.android.modules.network.data.entities.product.promotion.ApiProductPromotion
import com.jalmevel.android.modules.network.data.responses.shipment.ApiProductShipmentMethod
import com.jalmevel.android.network.entities.responses.product.TextEditorConfigurations
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.products.ShipmentMethod
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.products.info.ProductOption

@Deprecated(
    message = "This class is slowly being migrated to individual mappers" +
            "[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings."
)
/**
 * Converts database entities into the older domain objects. New mappings go into individual
 * mappers, as the deprecation says.
 */
class ObjectTypeAdapters {

    class ProductAdapter {
        @Deprecated(message = "using mapper class instead")
        fun entityToProduct(entity: ProductEntity): Product {
            // A null promotion list becomes an empty one. Each promotion's shipment methods are
            // copied into the API shape field by field.
            val productPromotions = entity.promotions.orEmpty().map { promotion ->
                val promotionShipmentMethods = promotion.shipmentMethods.map { shipmentMethod ->
                    ApiProductShipmentMethod(
                        shipmentMethod.shipmentMethodUuid,
                        shipmentMethod.countries,
                        shipmentMethod.creditCost
                    )
                }
                ApiProductPromotion(
                    promotion.promotionId,
                    promotion.applyCount,
                    promotion.productCreditCost,
                    promotionShipmentMethods
                )
            }
            val productOptions = entity.productOptions.orEmpty().map {
                // A missing option id becomes an empty string instead of dropping the entry, so
                // the number of option types always matches the stored list.
                ApiLinkedProductOptionType(it.productOptionId ?: "", it.required)
            }
            val delaysPayloads = entity.delaysPayload.orEmpty().map {
                ConfigSO.OrderDelay.Payload(
                    it.expectedDelayInDays,
                    it.message,
                    it.postedDelayInDays,
                    it.recipientCountries
                )
            }
            val displayInfoEntity = entity.displayInfo
            // A missing display info still produces a non-null ProductDisplayInfo. Its strings are
            // empty, and its flags take the defaults written below.
            val product = ProductDisplayInfo().apply {
                productHandle = displayInfoEntity?.productHandle.orEmpty()
                productTitle = displayInfoEntity?.productTitle.orEmpty()
                productPluralTitle = displayInfoEntity?.productPluralTitle.orEmpty()
                flowTitle = displayInfoEntity?.flowTitle.orEmpty()
                defaultTextLayout = displayInfoEntity?.defaultTextLayout.orEmpty()
                defaultMessagesForTextLayouts =
                    displayInfoEntity?.defaultMessagesForTextLayouts.orEmpty()
                defaultFlapColour = displayInfoEntity?.defaultFlapColour.orEmpty()
                defaultTemplateHandle = displayInfoEntity?.defaultTemplateHandle.orEmpty()
                // Missing flags default to true here and for template change, stamp change and
                // portrait start. Only the first-illustration lock defaults to false.
                shouldShowBundledTemplateGroup = displayInfoEntity?.shouldShowBundledTemplateGroup
                    ?: true
                // The stored buttonsToHide list fills controlButtons.
                controlButtons = displayInfoEntity?.buttonsToHide.orEmpty()
                allowTemplateChange = displayInfoEntity?.allowTemplateChange ?: true
                allowStampChange = displayInfoEntity?.allowStampChange ?: true
                noButtonsDescription = displayInfoEntity?.noButtonsDescription.orEmpty()
                isLockFirstIllustration = displayInfoEntity?.lockFirstIllustration ?: false
                defaultMessage = displayInfoEntity?.defaultMessage.orEmpty()
                defaultCaptionMessage = displayInfoEntity?.defaultCaptionMessage.orEmpty()
                mapPlaceholderUrl = displayInfoEntity?.mapPlaceholderUrl.orEmpty()
                mapTextDescription = displayInfoEntity?.mapTextDescription.orEmpty()
                defaultFontId = displayInfoEntity?.defaultFontId.orEmpty()
                envelopeBackUrl = displayInfoEntity?.envelopeBackUrl.orEmpty()
                startAsPortrait = displayInfoEntity?.startAsPortrait ?: true
                textEditorConfig = displayInfoEntity?.textEditorConfig.orEmpty()
                // Always built, even without stored config data. In that case all four lists are
                // empty.
                textEditorConfigurations = TextEditorConfigurations(
                    displayInfoEntity?.textEditorConfigData?.textAlignments.orEmpty(),
                    displayInfoEntity?.textEditorConfigData?.textColors.orEmpty(),
                    displayInfoEntity?.textEditorConfigData?.textBackgroundColors.orEmpty(),
                    displayInfoEntity?.textEditorConfigData?.textFonts.orEmpty()
                )
            }

            // The description is always empty, the top-level money cost is always 0, and the
            // option list is always empty. Only option types (id and required flag) come from the
            // entity, and full options are converted separately by entityToProductOption. A
            // missing costData yields an ApiCost of all zeros, including its payload prices.
            return Product.newBuilder()
                .uuid(entity.uuid)
                .handle(entity.handle)
                .description("")
                .infoUrl(entity.infoUrl)
                .creditCost(entity.creditCost ?: 0)
                .moneyCost(0)
                .illustrationGroups(entity.illustrationGroups)
                .stickerGroups(entity.stickerGroups)
                .templateGroups(entity.templateGroups)
                .stampGroups(entity.stampGroups)
                .specialPlacesGroups(entity.specialPlacesGroups)
                .productPromotions(productPromotions)
                .productOptionTypes(productOptions)
                .productOptions(emptyList())
                .groupHandle(entity.groupHandle)
                .groupUuid(entity.groupUuid)
                .displayInfo(product)
                .productCostData(
                    ApiCost(
                        entity.costData?.creditCost ?: 0,
                        entity.costData?.monetaryCost ?: 0,
                        entity.costData?.monetaryTax ?: 0,
                        ApiCost.Payload(
                            entity.costData?.payload?.beforePrice ?: 0,
                            entity.costData?.payload?.monetaryPrice ?: 0
                        )
                    )
                )
                .shipmentMethods(entity.shipmentMethods)
                .orderDelaysInfo(delaysPayloads)
                .build()
        }

        fun entityToProductOption(entity: ProductOptionEntity): ProductOption {
            // A null payload gives no message fields. Field order follows the stored list.
            val messageFields = entity.payload?.fields.orEmpty().map {
                ApiMessageField(
                    it.uuid,
                    it.name,
                    ApiMessageField.Viewports(it.viewports.landscape, it.viewports.portrait),
                    it.textSize,
                    it.scaleFactor,
                    it.gravity,
                    it.placeholder,
                    it.isBold,
                    it.textColor,
                    it.shouldAskToChangeLayoutIfReachEnd,
                    it.isGreeting,
                    it.index
                )
            }
            // A payload object is always attached. Without a stored payload its strings are null
            // and cardCount, originalCreditPrice and discountPercentage are 0.
            return ProductOption.newBuilder()
                .uuid(entity.uuid)
                .handle(entity.handle)
                .creditCost(entity.creditCost)
                .moneyCost(entity.moneyCost)
                .optionHandle(entity.optionHandle)
                .optionUuid(entity.optionUuid)
                .payload(
                    ApiProductOptionPayload(
                        entity.payload?.title,
                        entity.payload?.hex,
                        entity.payload?.handle,
                        entity.payload?.iconUrl,
                        entity.payload?.cardCount ?: 0,
                        entity.payload?.originalCreditPrice ?: 0,
                        entity.payload?.discountPercentage ?: 0,
                        entity.payload?.uuid,
                        messageFields
                    )
                )
                .active(entity.active)
                .build()
        }

        @Deprecated(message = "use ShipmentMethodEntity or ShipmentEntityUi")
        fun entityToShipmentMethod(entity: ShipmentMethodEntity?): ShipmentMethod? {
            // A null entity maps to null rather than failing.
            if (entity == null) {
                return null
            }
            // Read outside the let below, so a payload whose texts are null still yields a Texts
            // object with every key empty.
            val textsEntity = entity.shipmentMethodTypePayload?.texts
            return ShipmentMethod(
                entity.uuid,
                entity.shipmentMethodTypeUuid,
                entity.productUuid,
                entity.shipmentMethodTypeHandle,
                entity.creditsCost,
                entity.monetaryCost,
                entity.monetaryTaxCost,
                entity.countries,
                entity.shipmentMethodTypePayload?.let {
                    // Built only when the stored payload exists. Otherwise the ShipmentMethod gets
                    // a null payload. A missing icon URL becomes an empty string.
                    ShipmentMethod.Payload(
                        ShipmentMethod.Payload.Texts(
                            textsEntity?.titleOfferKey.orEmpty(),
                            textsEntity?.descOfferKey.orEmpty(),
                            textsEntity?.priceCopyKey.orEmpty(),
                            textsEntity?.titlePostageKey.orEmpty(),
                            textsEntity?.descPostageKey.orEmpty(),
                            textsEntity?.titleAboutKey.orEmpty(),
                            textsEntity?.descAboutKey.orEmpty(),
                            textsEntity?.titleSummaryKey.orEmpty(),
                            textsEntity?.descSummaryKey.orEmpty()
                        ),
                        it.iconUrl.orEmpty()
                    )
                }
            )
        }
    }
}
