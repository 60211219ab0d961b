/*
 * Converts a message field defined in a product option payload into the UI parameters used to lay
 * out that field, copying the values across field by field.
 */
package com.jalmevel.android.repositories.mapper.productflow

import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.views.message.MessageLayoutViewParams

object MessageFieldDbToUiDataMapper : DataMapper<ProductOptionEntity.Payload.MessageField, MessageLayoutViewParams.MessageFieldUiData> {
    override fun map(
        obj: ProductOptionEntity.Payload.MessageField
    ): MessageLayoutViewParams.MessageFieldUiData {
        return MessageLayoutViewParams.MessageFieldUiData(
            index = obj.index,
            name = obj.name,
            viewports = MessageLayoutViewParams.ViewportsUi(
                landscape = obj.viewports.landscape,
                portrait = obj.viewports.portrait
            ),
            textSize = obj.textSize.toFloat(),
            scaleFactor = obj.scaleFactor,
            gravity = obj.gravity,
            placeholder = obj.placeholder,
            isBold = obj.isBold,
            textColor = obj.textColor,
            isGreeting = obj.isGreeting
        )
    }
}
