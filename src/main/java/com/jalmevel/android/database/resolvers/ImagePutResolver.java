/*
 * Flattens a TNImage into column values for the images table and gives StorIO the queries for a
 * put: insert into images, or update the row whose uuid equals the image's uuid. ImageGetResolver
 * reads each column written here back under the same name.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.TNImage;

public class ImagePutResolver extends DefaultPutResolver<TNImage> {

    public ImagePutResolver() {
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull TNImage image) {
        ContentValues contentValues = new ContentValues();

        // getValues copies the nine entries in row-major order, so index 0 goes to matrix_1_1 and
        // index 8 to matrix_3_3; getMatrix must not return null.
        float[] matrixValues = new float[9];
        image.getMatrix().getValues(matrixValues);

        // With no text sticker data the column gets an empty string instead of JSON, which
        // ImageGetResolver checks with StringUtils.isEmpty before parsing.
        String textStickerJson = "";
        if (image.getTextStickerData() != null) {
            textStickerJson = new Gson().toJson(image.getTextStickerData());
        }

        contentValues.put("matrix_1_1", matrixValues[0]);
        contentValues.put("matrix_1_2", matrixValues[1]);
        contentValues.put("matrix_1_3", matrixValues[2]);
        contentValues.put("matrix_2_1", matrixValues[3]);
        contentValues.put("matrix_2_2", matrixValues[4]);
        contentValues.put("matrix_2_3", matrixValues[5]);
        contentValues.put("matrix_3_1", matrixValues[6]);
        contentValues.put("matrix_3_2", matrixValues[7]);
        contentValues.put("matrix_3_3", matrixValues[8]);

        contentValues.put("position", image.getImagePosition());
        contentValues.put("uuid", image.getUuid());
        // A null uri is stored as an empty string, so ImageGetResolver's Uri.parse does not get
        // null for rows written here.
        contentValues.put("uri", (image.getUri() != null) ? image.getUri().toString() : "");
        contentValues.put("analytics_name", image.getAnalyticsIllustrationName());
        contentValues.put("product_uuid", image.getOrderUuid());
        // Booleans are stored as 1 or 0, and ImageGetResolver treats any positive value as true.
        contentValues.put("is_selected", image.isSelected() ? 1 : 0);
        contentValues.put("is_paid", image.isPaid() ? 1 : 0);
        contentValues.put("vp_width", image.getViewportWidth());
        contentValues.put("vp_height", image.getViewportHeight());
        contentValues.put("img_width", image.getImageWidth());
        contentValues.put("img_height", image.getImageHeight());
        contentValues.put("is_sticker", image.isSticker() ? 1 : 0);
        // The sticker point is read unconditionally, so getStickerPoint must be non-null even for
        // images that are not stickers.
        contentValues.put("sticker_x", image.getStickerPoint().x);
        contentValues.put("sticker_y", image.getStickerPoint().y);
        contentValues.put("photo_filter_handle", image.getPhotoFilterHandle());
        contentValues.put("is_deleted", image.isDeleted() ? 1 : 0);
        contentValues.put("text_sticker_data", textStickerJson);

        return contentValues;
    }

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull TNImage image) {
        return InsertQuery.builder()
                .table("images")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull TNImage image) {
        return UpdateQuery.builder()
                .table("images")
                .where("uuid= ?")
                .whereArgs(image.getUuid())
                .build();
    }

}
