/*
 * Builds a greeting-card text entry for storage from a message layout text field, copying index,
 * text and level one to one, the inverse of GcTextDbToUiDataMapper.
 */
package com.jalmevel.android.repositories.mapper.productflow

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.views.message.MessageLayoutViewParams

object GcTextUiToDbDataMapper : DataMapper<MessageLayoutViewParams.MessageFieldTextUiData, GreetingCardEntity.GCText> {
    override fun map(
        obj: MessageLayoutViewParams.MessageFieldTextUiData
    ): GreetingCardEntity.GCText {
        return GreetingCardEntity.GCText(
            index = obj.index,
            text = obj.text,
            level = obj.level
        )
    }
}
