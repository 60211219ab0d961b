/*
 * Maps a Promotion into the promotions table for StorIO puts, storing its payload as JSON text
 * next to the plain fields. Rows are keyed by uuid: the update query matches on it, and when
 * nothing matches, DefaultPutResolver inserts into promotions.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.promotions.Promotion;

public class PromotionPutResolver extends DefaultPutResolver<Promotion> {

    /**
     * A single Gson instance, created in the constructor and reused for every payload.
     */
    private Gson gson;

    public PromotionPutResolver() {
        gson = new Gson();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Promotion promotion) {
        ContentValues contentValues = new ContentValues();

        // The payload is serialized on every put; with Gson, a null payload becomes the JSON text
        // null, not an SQL NULL.
        String json = gson.toJson(promotion.getPayload());

        contentValues.put("uuid", promotion.getUuid());
        contentValues.put("handle", promotion.getHandle());
        contentValues.put("promotion_code", promotion.getPromoCode());
        contentValues.put("type", promotion.getType());
        contentValues.put("start", promotion.getStart());
        contentValues.put("end", promotion.getEnd());
        contentValues.put("valid_until", promotion.getUserValidUntil());
        contentValues.put("user_uuid", promotion.getUserPromotionUuid());
        contentValues.put("user_status", promotion.getUserPromotionStatus());
        contentValues.put("payload", json);

        return contentValues;
    }

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull Promotion promotion) {
        return InsertQuery.builder()
                .table("promotions")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull Promotion promotion) {
        // Because the match is on uuid, rewriting the uuid column from mapToContentValues leaves
        // the key unchanged.
        return UpdateQuery.builder()
                .table("promotions")
                .where("uuid = ?")
                .whereArgs(promotion.getUuid())
                .build();
    }

}
