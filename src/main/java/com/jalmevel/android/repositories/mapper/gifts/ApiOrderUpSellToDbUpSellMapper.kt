/*
 * Copies an up-sell carried on an order request into its database entity, keeping the order
 * platform and external order id and converting each up-sell product into a product entity.
 */
package com.jalmevel.android.repositories.mapper.gifts

import com.jalmevel.android.modules.database.entities.UpSellEntity
import com.jalmevel.android.modules.database.entities.UpSellProductEntity
import com.jalmevel.android.modules.network.data.requests.order.ApiOrderProduct
import com.jalmevel.android.repositories.mapper.DataMapper
import javax.inject.Inject

class ApiOrderUpSellToDbUpSellMapper @Inject constructor() :
    DataMapper<ApiOrderProduct.ApiUpSell, UpSellEntity> {

    /**
     * A null product list stays null in the entity rather than becoming empty. Each product's
     * semiTitle is stored as its category, and its image as imageUrl.
     */
    override fun map(obj: ApiOrderProduct.ApiUpSell) =
        UpSellEntity(
            orderPlatform = obj.orderPlatform,
            externalOrderId = obj.externalOrderId,
            products = obj.upSellProducts?.map { product ->
                UpSellProductEntity(
                    productId = product.productId,
                    variantId = product.variantId,
                    sku = product.sku,
                    title = product.title,
                    category = product.semiTitle,
                    imageUrl = product.image,
                    pricePaid = product.pricePaid
                )
            }
        )
}
