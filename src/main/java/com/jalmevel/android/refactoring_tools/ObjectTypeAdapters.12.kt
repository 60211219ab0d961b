package com.jalmevel.android.refactoring_tools

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.modules.database.entities.ConfigEntity
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity
import com.jalmevel.android.modules.network.data.entities.product.cost.ApiCost
import com.jalmevel.android.modules.network.data.entities.product.delays.ApiDelaysPayload
import com.jalmevel.android.modules.network.data.entities.product.options.ApiLinkedProductOptionType
import com.jalmevel.android.modules.network.data.entities.product.options.ApiMessageField
import com.jalmevel.android.modules.network.data.entities.product.options.ApiProductOptionPayload
import com.jalmevel.android.modules.network.data.entities.product.promotion.ApiProductPromotion
import com.jalmevel.android.modules.network.data.responses.shipment.ApiProductShipmentMethod
import com.jalmevel.android.network.entities.responses.product.TextEditorConfigurations
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.products.info.ProductOption

/**
 * SHARED OBJECTS
 */

@Deprecated("This class is slowly being migrated to individual mappers[com.jalmevel.android.repositories.mapper.DataMapper].please create a mapper for new mappings.")
class ObjectTypeAdapters {
    /**
     * PRODUCTS
     */

    object ProductConfigAdapter {

        fun productConfigToEntity (configSO: ConfigSO?): ConfigEntity {

            // A missing config means no extra recipients are allowed.
            val maxExtraRecipients = configSO?.maxExtraRecipients ?: 0

            return ConfigEntity(maxExtraRecipients)

        }
    }

    object ProductShipmentMethodAdapter {

        fun productShipmentMethodToEntity(productShipmentMethods: List<ApiProductShipmentMethod?>?): List<ShipmentMethodEntity.ProductShipmentMethod> {

            val shipmentMethods = ArrayList<ShipmentMethodEntity.ProductShipmentMethod>()
            // A null list gives an empty result. A null element is not skipped: it still adds an
            // entry with an empty uuid, no countries and zero costs. The output therefore has
            // exactly as many entries as the input, in the same order.
            productShipmentMethods?.forEach {

                val shipmentMethodUuid: String = it?.shipmentMethodUuid ?: ""
                val countries: List<Int> = it?.countries ?: emptyList()
                val creditCost: Int = it?.creditCost ?: 0
                val monetaryCost: Int = it?.monetaryCost ?: 0
                val monetaryTax: Int = it?.monetaryTax ?: 0

                shipmentMethods.add(ShipmentMethodEntity.ProductShipmentMethod(
                        shipmentMethodUuid,
                        countries,
                        creditCost,
                        monetaryCost,
                        monetaryTax
                ))
            }

            return shipmentMethods
        }

    }

    object ProductAdapter {
        fun productToEntity(product: Product): ProductEntity {

            val productPromotions= ArrayList<ProductEntity.ProductPromotion>()
            // A null promotion list gives an empty list rather than null on the entity. The option
            // types and delay lists below follow the same rule.
            product.productPromotions?.forEach {

                val shipmentMethods= ArrayList<ShipmentMethodEntity.ProductShipmentMethod>()
                // This inner it is a shipment method and shadows the promotion it of the outer
                // loop. Only countries is null-checked here, and the other fields are copied
                // without defaults.
                it.shipmentMethods.forEach {
                    val shipmentMethodUuid: String = it.shipmentMethodUuid
                    val countries: List<Int> = it.countries ?: emptyList()
                    val creditCost: Int = it.creditCost
                    val monetaryCost: Int = it.monetaryCost
                    val monetaryTax: Int = it.monetaryTax

                    shipmentMethods.add(ShipmentMethodEntity.ProductShipmentMethod(
                            shipmentMethodUuid,
                            countries,
                            creditCost,
                            monetaryCost,
                            monetaryTax
                    ))
                }

                val promotionId: String = it.promotionId
                val applyCount: Int = it.applyCount
                val productCreditCost: Int = it.productCreditCost

                productPromotions.add(ProductEntity.ProductPromotion(
                        promotionId,
                        applyCount,
                        productCreditCost,
                        shipmentMethods
                ))
            }

            // Option types are copied one to one, with no null defaults for productOptionId or
            // isRequired.
            val productOptionTypes= ArrayList<ProductEntity.ProductOption> ()
            product.productOptionTypes?.forEach {
                val productOptionUuid: String = it.productOptionId
                val isRequired: Boolean = it.isRequired

                productOptionTypes.add(ProductEntity.ProductOption(
                        productOptionUuid,
                        isRequired
                ))

            }

            val orderDelaysInfo= ArrayList<ProductEntity.DelaysPayload>()
            product.orderDelaysInfo?.forEach {

                val expectedDelayInDays: Int = it.expectedDelayInDays
                // Message and recipientCountries are copied as they are, nulls included.
                // OrderDelaysInfoAdapter maps missing values to "" and emptyList instead.
                val message = it.message
                val postedDelayInDays: Int = it.postedDelayInDays
                val recipientCountries = it.recipientCountries

                orderDelaysInfo.add(ProductEntity.DelaysPayload(
                        expectedDelayInDays,
                        message,
                        postedDelayInDays,
                        recipientCountries
                ))

            }

            // DisplayInfo is always built here, even when productDisplayInfo is null.
            // DisplayInfoAdapter returns null in that case instead. Missing strings become "" and
            // missing maps become empty. The template, stamp, bundled-group and portrait flags
            // default to true, and lockFirstIllustration defaults to false.
            val productDisplayInfo: ProductDisplayInfo? = product.productDisplayInfo

            // The two flags after allowStampChange keep their defaults
            val displayInfo= ProductEntity.DisplayInfo(
                    productDisplayInfo?.getProductHandle() ?: "",
                    productDisplayInfo?.getProductTitle() ?: "",
                    productDisplayInfo?.getProductPluralTitle() ?: "",
                    productDisplayInfo?.getFlowTitle() ?: "",
                    productDisplayInfo?.getDefaultTextLayout() ?: "",
                    productDisplayInfo?.getDefaultMessagesForTextLayouts() ?: emptyMap(),
                    productDisplayInfo?.getDefaultFlapColour() ?: "",
                    productDisplayInfo?.getDefaultTemplateHandle() ?: "",
                    productDisplayInfo?.shouldShowBundledTemplateGroup ?: true,
                    productDisplayInfo?.getControlButtons() ?: emptyMap(),
                    productDisplayInfo?.allowTemplateChange ?: true,
                    productDisplayInfo?.allowStampChange ?: true,
                    noButtonsDescription = productDisplayInfo?.getNoButtonsDescription() ?: "",
                    lockFirstIllustration = productDisplayInfo?.lockFirstIllustration ?: false,
                    lockedIllustrationUUID = productDisplayInfo?.getLockedIllustrationUUID() ?: "",
                    defaultMessage = productDisplayInfo?.getDefaultMessage() ?: "",
                    defaultCaptionMessage = productDisplayInfo?.getDefaultCaptionMessage() ?: "",
                    mapPlaceholderUrl = productDisplayInfo?.getMapPlaceholderUrl() ?: "",
                    mapTextDescription = productDisplayInfo?.getMapTextDescription() ?: "",
                    defaultFontId = productDisplayInfo?.getDefaultFontId() ?: "",
                    envelopeBackUrl = productDisplayInfo?.getEnvelopeBackUrl() ?: "",
                    startAsPortrait = productDisplayInfo?.getStartAsPortrait() ?: true,
                    textEditorConfig = productDisplayInfo?.getTextEditorConfig() ?: "",
                    configurations = ProductEntity.Configurations(
                            productDisplayInfo?.getTextEditorConfigurations()?.textAlignments ?: emptyList(),
                            productDisplayInfo?.getTextEditorConfigurations()?.textColors ?: emptyList(),
                            productDisplayInfo?.getTextEditorConfigurations()?.textBackgroundColors ?: emptyList(),
                            productDisplayInfo?.getTextEditorConfigurations()?.textFonts ?: emptyList()
                    )
            )


            val uuid = product.uuid
            val handle = product.handle
            val groupUuid = product.groupUuid
            val groupHandle = product.groupHandle

            // These costs stay nullable and are not defaulted to 0, unlike the shipment method
            // costs above. A missing cost therefore reaches the entity as null.
            val creditCost: Int? = product.productCostData.creditCost
            val monetaryCost: Int? = product.productCostData.monetaryCost
            val monetaryTax: Int? = product.productCostData.monetaryTax

            // The payload object is created even when productCostData.payload is null, with both
            // prices null. CostDataPayloadAdapter returns null for the same input instead.
            val costDataPayload: ProductEntity.CostData.Payload = ProductEntity.CostData.Payload(
                    product.productCostData.payload?.beforePrice,
                    product.productCostData.payload?.monetaryPrice
            )

            val costData: ProductEntity.CostData = ProductEntity.CostData(
                    creditCost,
                    monetaryCost,
                    monetaryTax,
                    costDataPayload
            )

            // This is the product's own creditCost. It is separate from
            // productCostData.creditCost, which goes into costData above.
            val productCreditCost = product.creditCost
            val illustrationGroups = product.illustrationGroups
            val stickerGroups = product.stickerGroups
            val templateGroups = product.templateGroups
            val stampGroups = product.stampGroups
            val shipmentMethods = product.shipmentMethods
            val specialPlacesGroups = product.specialPlacesGroups
            val infoUrl: String? = product.infoUrl

            // Throws NullPointerException when product.uuid is null, so a product without a uuid
            // can never be turned into an entity. The other top-level fields are passed through as
            // they are, nulls included.
            return ProductEntity(
                uuid!!,
                handle,
                groupUuid,
                groupHandle,
                costData,
                productCreditCost,
                illustrationGroups,
                stickerGroups,
                templateGroups,
                stampGroups,
                shipmentMethods,
                productPromotions,
                productOptionTypes,
                displayInfo,
                orderDelaysInfo,
                infoUrl,
                specialPlacesGroups
            )

        }


        /**
         * The payload is always non-null in the result. When option.payload is null, it holds
         * empty strings, no message fields and zero counts and prices. The message field defaults
         * match ProductOptionPayloadAdapter.
         */
        fun productOptionToEntity(option: ProductOption): ProductOptionEntity {
            val productOptionPayloadMessageFields = ArrayList<ProductOptionEntity.Payload.MessageField>()
            // A null message field still adds an entry, with empty strings, scaleFactor 0f, index
            // 0 and every flag false. Entries keep the order of payload.fields.
            option.payload?.fields?.forEach { messageField ->
                productOptionPayloadMessageFields.add(
                    ProductOptionEntity.Payload.MessageField(
                        messageField?.uuid ?: "",
                        messageField?.name ?: "",
                        ProductOptionEntity.Payload.MessageField.Viewports(messageField?.viewports?.landscape ?: emptyList(), messageField?.viewports?.portrait ?: emptyList()),
                        messageField?.textSize ?: "",
                        messageField?.scaleFactor ?: 0f,
                        messageField?.gravity ?: "",
                        messageField?.placeholder ?: "",
                        messageField?.isBold ?: false,
                        messageField?.textColor ?: "",
                        messageField?.shouldAskToChangeLayoutIfReachEnd ?: false,
                        messageField?.isGreeting ?: false,
                        messageField?.index ?: 0
                    )
                )
            }

            // The top-level option fields and isActive are copied without defaults. Only the
            // payload is null-guarded.
            return ProductOptionEntity(
                    option.uuid,
                    option.handle,
                    option.optionUuid,
                    option.optionHandle,
                    option.creditCost,
                    option.moneyCost,
                    ProductOptionEntity.Payload(
                            option.payload?.title?: "",
                            option.payload?.hex?: "",
                            option.payload?.handle?: "",
                            option.payload?.iconUrl?: "",
                            option.payload?.uuid?: "",
                            productOptionPayloadMessageFields,
                            option.payload?.cardCount?:0,
                            option.payload?.originalCreditPrice?:0,
                            option.payload?.discountPercentage?:0
                    ),
                    option.isActive
            )
        }

    }

    object ProductOptionPayloadAdapter {
        /**
         * A null payload gives a Payload with empty strings, an empty field list and zero
         * cardCount, originalCreditPrice and discountPercentage, never null.
         */
        fun productOptionPayloadToEntity (apiProductOptionPayload: ApiProductOptionPayload?): ProductOptionEntity.Payload {

            val productOptionPayloadMessageFields = ArrayList<ProductOptionEntity.Payload.MessageField>()
            apiProductOptionPayload?.fields?.forEach { it: ApiMessageField? ->
                productOptionPayloadMessageFields.add(
                    ProductOptionEntity.Payload.MessageField(
                        it?.uuid ?: "",
                        it?.name ?: "",
                        ProductOptionEntity.Payload.MessageField.Viewports(it?.viewports?.landscape ?: emptyList(), it?.viewports?.portrait ?: emptyList()),
                        it?.textSize ?: "",
                        it?.scaleFactor ?: 0f,
                        it?.gravity ?: "",
                        it?.placeholder ?: "",
                        it?.isBold ?: false,
                        it?.textColor ?: "",
                        it?.shouldAskToChangeLayoutIfReachEnd ?: false,
                        it?.isGreeting ?: false,
                        it?.index ?: 0
                    )
                )
            }

            return ProductOptionEntity.Payload(
                    apiProductOptionPayload?.title ?: "",
                    apiProductOptionPayload?.hex ?: "",
                    apiProductOptionPayload?.handle ?: "",
                    apiProductOptionPayload?.iconUrl ?: "",
                    apiProductOptionPayload?.uuid ?: "",
                    productOptionPayloadMessageFields,
                    apiProductOptionPayload?.cardCount ?: 0,
                    apiProductOptionPayload?.originalCreditPrice ?: 0,
                    apiProductOptionPayload?.discountPercentage ?: 0
            )

        }
    }
    object ProductTypesAdapter {
        fun productOptionTypesToEntity (apiLinkedProductOptionType: ApiLinkedProductOptionType?): ProductEntity.ProductOption {

            // A null input gives an option with an empty uuid that is not required.
            val productOptionUuid: String = apiLinkedProductOptionType?.productOptionId ?: ""
            val isRequired: Boolean = apiLinkedProductOptionType?.isRequired ?: false

            return ProductEntity.ProductOption(
                    productOptionUuid,
                    isRequired
            )
        }
    }
    object OrderDelaysInfoAdapter {
        /**
         * Never returns null. Missing day counts become 0, which cannot be told apart from a real
         * zero-day delay.
         */
        fun orderDelaysInfoToEntity (apiDelaysPayload: ApiDelaysPayload?): ProductEntity.DelaysPayload {

            return ProductEntity.DelaysPayload(
                    apiDelaysPayload?.expectedDelayInDays ?: 0,
                    apiDelaysPayload?.message ?: "",
                    apiDelaysPayload?.postedDelayInDays ?: 0,
                    apiDelaysPayload?.recipientCountries ?: emptyList()
            )

        }
    }
    object CostDataPayloadAdapter {

        /**
         * Returns null only when the payload itself is null. Otherwise both prices are copied as
         * they are, nulls included.
         */
        fun costDataPayloadToEntity (costDataPayload: ApiCost.Payload?): ProductEntity.CostData.Payload? {
            costDataPayload?.let {

                return ProductEntity.CostData.Payload(
                        it.beforePrice,
                        it.monetaryPrice
                )
            }
            return null
        }
    }
    object ProductPromotionsAdapter {
        /**
         * A null promotion gives an empty id, applyCount 0, credit cost 0 and no shipment methods.
         */
        fun productPromotionToEntity (apiProductPromotion: ApiProductPromotion?): ProductEntity.ProductPromotion {

            val shipmentMethods= ArrayList<ShipmentMethodEntity.ProductShipmentMethod>()
            apiProductPromotion?.shipmentMethods?.forEach {
                // Each element is wrapped in a one-item list so the shipment method adapter can be
                // reused. Every element, null included, adds exactly one entry, so nulls become
                // zero-cost entries with an empty uuid rather than being dropped.
                shipmentMethods.addAll(ProductShipmentMethodAdapter.productShipmentMethodToEntity(listOf(it)))
            }

            return ProductEntity.ProductPromotion(
                    apiProductPromotion?.promotionId ?: "",
                    apiProductPromotion?.applyCount ?: 0,
                    apiProductPromotion?.productCreditCost ?: 0,
                    shipmentMethods
            )
        }
    }
    object DisplayInfoAdapter {
        /**
         * Returns null only when displayInfo is null. Otherwise the defaults match those used
         * inside productToEntity.
         */
        fun displayInfoToEntity (displayInfo: ProductDisplayInfo?): ProductEntity.DisplayInfo? {
            displayInfo?.let {

                return ProductEntity.DisplayInfo(
                        it.getProductHandle() ?: "",
                        it.getProductTitle() ?: "",
                        it.getProductPluralTitle() ?: "",
                        it.getFlowTitle() ?: "",
                        it.getDefaultTextLayout() ?: "",
                        it.getDefaultMessagesForTextLayouts() ?: emptyMap(),
                        it.getDefaultFlapColour() ?: "",
                        it.getDefaultTemplateHandle() ?: "",
                        it.shouldShowBundledTemplateGroup ?: true,
                        it.getControlButtons() ?: emptyMap(),
                        it.allowTemplateChange ?: true,
                        it.allowStampChange ?: true,
                        noButtonsDescription = it.getNoButtonsDescription() ?: "",
                        lockFirstIllustration = it.lockFirstIllustration ?: false,
                        lockedIllustrationUUID = it.getLockedIllustrationUUID() ?: "",
                        defaultMessage = it.getDefaultMessage() ?: "",
                        defaultCaptionMessage = it.getDefaultCaptionMessage() ?: "",
                        mapPlaceholderUrl = it.getMapPlaceholderUrl() ?: "",
                        mapTextDescription = it.getMapTextDescription() ?: "",
                        defaultFontId = it.getDefaultFontId() ?: "",
                        envelopeBackUrl = it.getEnvelopeBackUrl() ?: "",
                        startAsPortrait = it.getStartAsPortrait() ?: true,
                        textEditorConfig = it.getTextEditorConfig() ?: "",
                        configurations = ProductEntity.Configurations(
                                it.getTextEditorConfigurations()?.textAlignments ?: emptyList(),
                                it.getTextEditorConfigurations()?.textColors ?: emptyList(),
                                it.getTextEditorConfigurations()?.textBackgroundColors ?: emptyList(),
                                it.getTextEditorConfigurations()?.textFonts ?: emptyList()
                        )
                )
            }
            return null
        }
    }
    object ConfigurationsAdapter {
        /**
         * Returns null only for a null input. Each missing list becomes empty, so a present but
         * partial config never yields null lists.
         */
        fun configurationsToEntity (configurations: TextEditorConfigurations?): ProductEntity.Configurations? {
            configurations?.let {

                return ProductEntity.Configurations(
                        configurations.textAlignments ?: emptyList(),
                        configurations.textColors ?: emptyList(),
                        configurations.textBackgroundColors ?: emptyList(),
                        configurations.textFonts ?: emptyList()
                )
            }
            return null
        }
    }


    /**
     * PROMOTIONS
     */
    object PromotionsAdapter {

    }

}
