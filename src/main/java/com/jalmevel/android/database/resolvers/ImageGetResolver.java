/*
 * Rebuilds a TNImage from one row of the images table, reading the same column names that
 * ImagePutResolver writes. The nine matrix columns are reassembled into an
 * android.graphics.Matrix, the two sticker coordinates into a PointF, and the JSON text sticker
 * column into a TextStickerData. Integer flags are turned back into booleans, and everything goes
 * through the TNImage builder.
 */
package com.jalmevel.android.database.resolvers;

import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.views.stickersView.enities.TextStickerData;

public class ImageGetResolver extends DefaultGetResolver<TNImage> {

    public ImageGetResolver() {
    }

    @NonNull
    @Override
    public TNImage mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {

        // Column matrix_r_c holds row r, column c and lands at index (r-1)*3+(c-1), the row-major
        // order that Matrix.setValues expects; e.g. matrix_2_3 goes to index 5, the y translation.
        float[] matrixValues = new float[9];
        matrixValues[0] = cursor.getFloat(cursor.getColumnIndex("matrix_1_1"));
        matrixValues[1] = cursor.getFloat(cursor.getColumnIndex("matrix_1_2"));
        matrixValues[2] = cursor.getFloat(cursor.getColumnIndex("matrix_1_3"));
        matrixValues[3] = cursor.getFloat(cursor.getColumnIndex("matrix_2_1"));
        matrixValues[4] = cursor.getFloat(cursor.getColumnIndex("matrix_2_2"));
        matrixValues[5] = cursor.getFloat(cursor.getColumnIndex("matrix_2_3"));
        matrixValues[6] = cursor.getFloat(cursor.getColumnIndex("matrix_3_1"));
        matrixValues[7] = cursor.getFloat(cursor.getColumnIndex("matrix_3_2"));
        matrixValues[8] = cursor.getFloat(cursor.getColumnIndex("matrix_3_3"));

        Matrix matrix = new Matrix();
        matrix.setValues(matrixValues);

        float x = cursor.getFloat(cursor.getColumnIndex("sticker_x"));
        float y = cursor.getFloat(cursor.getColumnIndex("sticker_y"));

        // When StringUtils.isEmpty holds for the stored text, the sticker data stays null instead
        // of being parsed; ImagePutResolver stores an empty string for images without text sticker
        // data.
        String json = cursor.getString(cursor.getColumnIndex("text_sticker_data"));
        TextStickerData textStickerData = StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, TextStickerData.class);

        // Flag columns hold 0 or 1, so any positive value reads as true, and the product_uuid
        // column becomes the order uuid. Uri.parse needs a non-null string, which ImagePutResolver
        // provides for the rows it writes by storing an empty string for a missing uri.
        TNImage image = TNImage.builder()
                .imagePosition(cursor.getInt(cursor.getColumnIndex("position")))
                .uuid(cursor.getString(cursor.getColumnIndex("uuid")))
                .uri(Uri.parse(cursor.getString(cursor.getColumnIndex("uri"))))
                .orderUuid(cursor.getString(cursor.getColumnIndex("product_uuid")))
                .analyticsIllustrationName(cursor.getString(cursor.getColumnIndex("analytics_name")))
                .isSelected(cursor.getInt(cursor.getColumnIndex("is_selected")) > 0)
                .isPaid(cursor.getInt(cursor.getColumnIndex("is_paid")) > 0)
                .matrix(matrix)
                .viewportWidth(cursor.getInt(cursor.getColumnIndex("vp_width")))
                .viewportHeight(cursor.getInt(cursor.getColumnIndex("vp_height")))
                .imageWidth(cursor.getInt(cursor.getColumnIndex("img_width")))
                .imageHeight(cursor.getInt(cursor.getColumnIndex("img_height")))
                .isSticker(cursor.getInt(cursor.getColumnIndex("is_sticker")) > 0)
                .isDeleted(cursor.getInt(cursor.getColumnIndex("is_deleted")) > 0)
                .photoFilterHandle(cursor.getString(cursor.getColumnIndex("photo_filter_handle")))
                .stickerPoint(new PointF(x, y))
                .textStickerData(textStickerData)
                .build();

        return image;
    }

}
