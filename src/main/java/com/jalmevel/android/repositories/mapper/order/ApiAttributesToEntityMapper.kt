/*
 * Converts the network attributes of an ordered product into stored order attributes, copying only
 * the handwritten-message flag.
 */
package com.jalmevel.android.repositories.mapper.order

import com.jalmevel.android.modules.database.entities.BaseOrderEntity
import com.jalmevel.android.modules.network.data.responses.order.ApiOrderedProduct
import com.jalmevel.android.repositories.mapper.DataMapper

/**
 * Stateless singleton, so the greeting card mapper calls it directly without an instance.
 */
object ApiAttributesToEntityMapper : DataMapper<ApiOrderedProduct.ApiAttributes, BaseOrderEntity.Attributes> {

    override fun map(obj: ApiOrderedProduct.ApiAttributes): BaseOrderEntity.Attributes {
        return BaseOrderEntity.Attributes(hasHandwrittenMessage = obj.hasHandwrittenMessage)
    }
}
