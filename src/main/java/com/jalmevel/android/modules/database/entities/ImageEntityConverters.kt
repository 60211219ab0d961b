/*
 * Stores an android.graphics.Matrix and a TextStickerData as JSON text for Room, using the shared
 * gson instance and toJson helper. Each FromObject method writes text that its FromString partner
 * reads back.
 */
package com.jalmevel.android.modules.database.entities

import android.graphics.Matrix
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.entities.ImageEntity.ImageMatrix
import com.jalmevel.android.modules.database.entities.ImageEntity.TextStickerData
import com.jalmevel.android.modules.database.utils.gson
import com.jalmevel.android.modules.database.utils.toJson

@Instrumented
object ImageEntityConverters {
    @TypeConverter
    @JvmStatic
    fun imageMatrixFromObject(matrix: Matrix?): String {
        val values = FloatArray(9)
        // A null matrix leaves the array all zeros, so it is stored as nine 0.0 values instead of
        // null.
        matrix?.getValues(values)
        // getValues fills the array row by row, so index 0 to 8 map to matrix_1_1 through
        // matrix_3_3.
        return ImageMatrix(
            values[0],
            values[1],
            values[2],
            values[3],
            values[4],
            values[5],
            values[6],
            values[7],
            values[8]
        ).toJson()
    }

    @TypeConverter
    @JvmStatic
    fun imageMatrixFromString(value: String): Matrix? {
        val imageMatrix: ImageMatrix = gson.fromJson(value, object : TypeToken<ImageMatrix>() {}.type)
        val values = floatArrayOf(
            imageMatrix.matrix_1_1,
            imageMatrix.matrix_1_2,
            imageMatrix.matrix_1_3,
            imageMatrix.matrix_2_1,
            imageMatrix.matrix_2_2,
            imageMatrix.matrix_2_3,
            imageMatrix.matrix_3_1,
            imageMatrix.matrix_3_2,
            imageMatrix.matrix_3_3
        )
        // A null matrix that was written earlier comes back as a new Matrix holding nine zeros,
        // not as null.
        val matrix = Matrix()
        matrix.setValues(values)
        return matrix
    }

    @TypeConverter
    @JvmStatic
    fun textStickerDataFromObject(textStickerData: TextStickerData?) = textStickerData?.toJson().orEmpty()

    @TypeConverter
    @JvmStatic
    fun textStickerDataFromString(value: String): TextStickerData? {
        // Empty text is what textStickerDataFromObject writes for null, so it is mapped back to
        // null before gson sees it.
        if (value.isEmpty()) return null
        return gson.fromJson<TextStickerData>(value, object : TypeToken<TextStickerData>() {}.type)
    }
}
