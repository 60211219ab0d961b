/*
 * Serializes RatingDialogData to a JSON string and omits the keyboard duration key when that
 * duration is null.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.library.map.Mapper
import org.json.JSONObject

internal class RatingDialogDataMapper : Mapper<RatingDialogData, String> {
    override fun map(from: RatingDialogData): String {
        return JSONObject().apply {
            put("etmus", from.endTimeStampMicros)
            put("dmus", from.dialogDurationMicros)
            from.keyboardDurationMicros?.let {
                put("kdmus", it)
            }
        }.toString()
    }
}
