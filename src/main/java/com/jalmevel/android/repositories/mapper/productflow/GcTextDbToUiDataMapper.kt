/*
 * Copies a stored greeting-card text entry into the text field UI data of the message layout,
 * carrying index, text and level across unchanged; GcTextUiToDbDataMapper does the reverse copy.
 */
package com.jalmevel.android.repositories.mapper.productflow

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.views.message.MessageLayoutViewParams

object GcTextDbToUiDataMapper : DataMapper<GreetingCardEntity.GCText, MessageLayoutViewParams.MessageFieldTextUiData> {
    override fun map(
        obj: GreetingCardEntity.GCText
    ): MessageLayoutViewParams.MessageFieldTextUiData {
        return MessageLayoutViewParams.MessageFieldTextUiData(
            index = obj.index,
            text = obj.text,
            level = obj.level
        )
    }
}
