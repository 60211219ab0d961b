/*
 * Turns one product option variant from the network, together with its parent option, into a
 * ProductOptionEntity for the database. map first gathers the values into a ProductOption through
 * its builder, filling in missing costs and the active flag. It then reads that object back to
 * build the entity's payload and message fields. Missing payload strings and numbers become empty
 * strings and zeros, so the stored entity always gets a payload object.
 */
package com.jalmevel.android.repositories.mapper.product

import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity.Payload.MessageField
import com.jalmevel.android.modules.database.entities.ProductOptionEntity.Payload.MessageField.Viewports
import com.jalmevel.android.modules.network.data.entities.product.options.ApiProductOption
import com.jalmevel.android.modules.network.data.entities.product.options.ApiProductOptionVariant
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiProductOptionsMapper : DataMapper<ApiProductOptionsMapper.ApiProductOptionVariantData, ProductOptionEntity> {
    /**
     * Pairs a variant with the option it belongs to, because the entity needs ids and handles from
     * both.
     */
    data class ApiProductOptionVariantData(
        val productOption: ApiProductOption,
        val productOptionVariant: ApiProductOptionVariant
    )

    override fun map(data: ApiProductOptionVariantData): ProductOptionEntity {
        /**
         * A missing creditCost or monetaryCost becomes -1. For example, a variant with creditCost
         * null and monetaryCost 250 ends up with creditCost -1 and moneyCost 250. A missing
         * isActive becomes false.
         */
        val option = ProductOption.newBuilder()
            .uuid(data.productOptionVariant.productOptionVariantId)
            .handle(data.productOptionVariant.handle)
            .creditCost(data.productOptionVariant.creditCost ?: -1)
            .moneyCost(data.productOptionVariant.monetaryCost ?: -1)
            .optionHandle(data.productOption.handle)
            .optionUuid(data.productOption.productOptionId)
            .payload(data.productOptionVariant.payload)
            .active(data.productOptionVariant.isActive ?: false)
            .build()

        /**
         * Stays empty when the payload or its field list is absent. Otherwise fields keep their
         * source order, and a null placeholder or text colour becomes an empty string.
         */
        val messageFields = mutableListOf<ProductOptionEntity.Payload.MessageField>()
        option.payload?.fields?.forEach { messageField ->
            messageFields.add(
                MessageField(
                    messageField.uuid,
                    messageField.name,
                    Viewports(
                        messageField.viewports.landscape,
                        messageField.viewports.portrait
                    ),
                    messageField.textSize,
                    messageField.scaleFactor,
                    messageField.gravity,
                    messageField.placeholder ?: "",
                    messageField.isBold,
                    messageField.textColor ?: "",
                    messageField.shouldAskToChangeLayoutIfReachEnd,
                    messageField.isGreeting,
                    messageField.index
                )
            )
        }
        /**
         * Built even when there is no source payload, which gives empty strings, zero counts and
         * an empty field list.
         */
        val payload = ProductOptionEntity.Payload(
            title = option.payload?.title ?: "",
            hex = option.payload?.hex ?: "",
            handle = option.payload?.handle ?: "",
            iconUrl = option.payload?.iconUrl ?: "",
            uuid = option.payload?.uuid ?: "",
            fields = messageFields,
            cardCount = option.payload?.cardCount ?: 0,
            originalCreditPrice = option.payload?.originalCreditPrice ?: 0,
            discountPercentage = option.payload?.discountPercentage ?: 0
        )
        return ProductOptionEntity(
            uuid = option.uuid,
            handle = option.handle,
            optionUuid = option.optionUuid,
            optionHandle = option.optionHandle,
            creditCost = option.creditCost,
            moneyCost = option.moneyCost,
            payload = payload,
            active = option.isActive
        )

    }
}
