/*
 * Builds a database ProductEntity from a network product, its product group, optional display info
 * and per-group order-delay estimates in two stages. First the inputs are assembled into a domain
 * Product through its builder, then that Product is flattened into the entity. map chains both
 * stages, and each stage can also be called alone. Nested promotion, option and delay lists are
 * rebuilt as entity types. Missing display info is replaced by fixed defaults, so every display
 * field except the locked illustration id gets a non-null value.
 */
package com.jalmevel.android.repositories.mapper.product

import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.modules.database.entities.ProductEntity.Configurations
import com.jalmevel.android.modules.database.entities.ProductEntity.CostData
import com.jalmevel.android.modules.database.entities.ProductEntity.CostData.Payload
import com.jalmevel.android.modules.database.entities.ProductEntity.DelaysPayload
import com.jalmevel.android.modules.database.entities.ProductEntity.DisplayInfo
import com.jalmevel.android.modules.database.entities.ProductEntity.ProductOption
import com.jalmevel.android.modules.database.entities.ProductEntity.ProductPromotion
import com.jalmevel.android.modules.database.entities.ShipmentMethodEntity.ProductShipmentMethod
import com.jalmevel.android.modules.network.data.entities.product.ApiProduct
import com.jalmevel.android.modules.network.data.entities.product.ApiProductGroup
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.network.entities.server_objects.product.ProductDisplayInfo
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiProductToDbMapper : DataMapper<ApiProductToDbMapper.ApiProductData, ProductEntity> {

    /**
     * Bundles the four inputs into one value so the mapper fits DataMapper's single-argument map.
     * Of orderDelaysMap, only the entry whose key equals productGroup.handle is ever read.
     */
    data class ApiProductData(
        val product: ApiProduct,
        val productGroup: ApiProductGroup,
        val displayInfo: ProductDisplayInfo?,
        /**
         * Order delay estimations, keyed by product-group handle.
         */
        val orderDelaysMap: Map<String, List<ConfigSO.OrderDelay.Payload>>
    )


    /**
     * Copies product fields one to one and takes the group id and handle from productGroup. Delays
     * are looked up by group handle, so a group with handle "cards" gets orderDelaysMap["cards"],
     * and a handle with no entry passes null. creditCost is forced non-null and throws if the
     * network product lacks it. A null shipmentMethods list becomes empty, and only each method's
     * UUID is kept.
     */
    fun apiProductToProduct(apiProductData: ApiProductData): Product {
        /**
         * Destructuring binds by the data class's declaration order, so reordering
         * ApiProductData's properties would silently swap these values.
         */
        val (product, productGroup, displayInfo, orderDelaysMap) = apiProductData
        return Product.newBuilder()
                .uuid(product.productId)
                .handle(product.handle)
                .description(product.description)
                .infoUrl(product.infoUrl)
                .creditCost(product.creditCost!!)
                .illustrationGroups(product.illustrationGroupIds)
                .stickerGroups(product.stickerGroupsIds)
                .templateGroups(product.templateGroupIds)
                .stampGroups(product.stampGroupIds)
                .specialPlacesGroups(product.specialPlacesGroupIds)
                .productPromotions(product.productPromotions)
                .productOptionTypes(product.productOptionTypes)
                .groupUuid(productGroup.productGroupId)
                .groupHandle(productGroup.handle)
                .displayInfo(displayInfo)
                .productCostData(product.productCost)
                .shipmentMethods(product.shipmentMethods?.map { it.shipmentMethodUuid } ?: emptyList())
                .orderDelaysInfo(orderDelaysMap[productGroup.handle])
                .build()

    }

    /**
     * map from network response to db entity
     */
    override fun map(productData: ApiProductData): ProductEntity {
        // The entity is always produced via the domain Product, so any value the builder drops or
        // changes is dropped or changed in the stored entity too.
        return productToDbEntity(apiProductToProduct(productData))
    }


    /**
     * maps [com.jalmevel.android.objecttypes.products.info.Product] to [com.jalmevel.android.modules.database.entities.ProductEntity]
     */
    fun productToDbEntity(product: Product): ProductEntity {
        // Each promotion is rebuilt with its shipment methods converted to ProductShipmentMethod.
        // A method with null countries is stored with an empty country list.
        val promotions = mutableListOf<ProductPromotion>()
        // A null promotion list leaves promotions empty rather than null.
        product.productPromotions?.forEach { productPromotion ->
            val productShipmentMethodList = ArrayList<ProductShipmentMethod>()
            productPromotion.shipmentMethods.forEach { apiPromotionShipmentMethod ->
                productShipmentMethodList.add(ProductShipmentMethod(
                        apiPromotionShipmentMethod.shipmentMethodUuid,
                        apiPromotionShipmentMethod.countries
                                ?: emptyList(),
                        apiPromotionShipmentMethod.creditCost,
                        apiPromotionShipmentMethod.monetaryCost,
                        apiPromotionShipmentMethod.monetaryTax))
            }
            promotions.add(ProductPromotion(
                    productPromotion.promotionId,
                    productPromotion.applyCount,
                    productPromotion.productCreditCost,
                    productShipmentMethodList))
        }

        // Only the option id and its required flag are kept for each linked option type, and a
        // null list yields no options.
        val productOptions = mutableListOf<ProductOption>()
        product.productOptionTypes?.forEach { apiLinkedProductOptionType ->
            productOptions.add(ProductOption(
                    apiLinkedProductOptionType.productOptionId,
                    apiLinkedProductOptionType.isRequired))
        }

        val delaysPayloads = mutableListOf<DelaysPayload>()
        // When no delays were found for the group's handle, the entity stores an empty delay list.
        product.orderDelaysInfo?.forEach { apiDelaysPayload ->
            delaysPayloads.add(DelaysPayload(
                    apiDelaysPayload.expectedDelayInDays,
                    apiDelaysPayload.message, apiDelaysPayload.postedDelayInDays,
                    apiDelaysPayload.recipientCountries))
        }


        val displayInfo = product.productDisplayInfo
        // With no display info, every string becomes empty and both maps become empty. Every
        // boolean becomes true except lockFirstIllustration, which becomes false. The locked
        // illustration id stays null, and all four editor configuration lists are empty.
        val productDisplayInfo = DisplayInfo(displayInfo?.productHandle ?: "",
                displayInfo?.productTitle ?: "",
                displayInfo?.productPluralTitle ?: "",
                displayInfo?.flowTitle ?: "",
                displayInfo?.defaultTextLayout ?: "",
                displayInfo?.defaultMessagesForTextLayouts ?: mapOf(),
                displayInfo?.defaultFlapColour ?: "",
                displayInfo?.defaultTemplateHandle ?: "",
                displayInfo?.shouldShowBundledTemplateGroup ?: true,
                displayInfo?.controlButtons ?: mapOf(),
                displayInfo?.allowTemplateChange ?: true,
                displayInfo?.allowStampChange ?: true,
                displayInfo?.allowMapChange ?: true,
                displayInfo?.allowMessageChange ?: true,
                displayInfo?.noButtonsDescription ?: "",
                displayInfo?.lockFirstIllustration ?: false,
                displayInfo?.lockedIllustrationUUID,
                displayInfo?.defaultMessage ?: "",
                displayInfo?.defaultCaptionMessage ?: "",
                displayInfo?.mapPlaceholderUrl ?: "",
                displayInfo?.mapTextDescription ?: "",
                displayInfo?.defaultFontId ?: "",
                displayInfo?.envelopeBackUrl ?: "",
                displayInfo?.startAsPortrait ?: true,
                displayInfo?.textEditorConfig ?: "",
                Configurations(displayInfo?.textEditorConfigurations?.textAlignments
                        ?: emptyList(),
                        displayInfo?.textEditorConfigurations?.textColors ?: emptyList(),
                        displayInfo?.textEditorConfigurations?.textBackgroundColors
                                ?: emptyList(),
                        displayInfo?.textEditorConfigurations?.textFonts ?: emptyList()))

        // uuid is forced non-null and throws if it is missing. The cost payload fields stay null
        // when the product's cost has no payload. Arguments are positional, so their order must
        // match the ProductEntity constructor.
        return ProductEntity(
                product.uuid!!,
                product.handle,
                product.groupUuid,
                product.groupHandle,
                CostData(product.productCostData.creditCost, product.productCostData.monetaryCost, product.productCostData.monetaryTax,
                        Payload(product.productCostData.payload?.beforePrice, product.productCostData.payload?.monetaryPrice)
                ),
                product.creditCost,
                product.illustrationGroups,
                product.stickerGroups,
                product.templateGroups,
                product.stampGroups,
                product.shipmentMethods,
                promotions,
                productOptions,
                productDisplayInfo,
                delaysPayloads,
                product.infoUrl,
                product.specialPlacesGroups)
    }
}
