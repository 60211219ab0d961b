/*
 * Maps a CaptionTemplate to column values for StorIO puts on the captions table.
 * DefaultPutResolver uses the uuid-keyed update query to find an existing row, then either updates
 * it or inserts into captions with the values from mapToContentValues.
 */
package com.jalmevel.android.database.resolvers;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;
import com.jalmevel.android.objecttypes.templates.CaptionTemplate;

public class CaptionPutResolver extends DefaultPutResolver<CaptionTemplate> {

    public CaptionPutResolver() {
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull CaptionTemplate captionTemplate) {
        ContentValues contentValues = new ContentValues();

        // The uuid is written on both insert and update; because the update matches on this same
        // uuid, rewriting it leaves the key unchanged.
        contentValues.put("uuid", captionTemplate.getUuid());
        contentValues.put("caption_index", captionTemplate.getIndex());
        contentValues.put("text", captionTemplate.getText());
        contentValues.put("text_color", captionTemplate.getTextColor());
        contentValues.put("text_size", captionTemplate.getTextSize());
        contentValues.put("font_id", captionTemplate.getFontName());
        contentValues.put("text_viewport", captionTemplate.getTextViewportUuid());
        contentValues.put("image_viewport", captionTemplate.getImageViewportUuid());
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        contentValues.put("is_image_required", captionTemplate.isImageRequired() ? 1 : 0);

        return contentValues;
    }

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull CaptionTemplate captionTemplate) {
        return InsertQuery.builder()
                .table("captions")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull CaptionTemplate captionTemplate) {
        // Matching on uuid means a template whose uuid is not yet stored ends up inserted rather
        // than updated.
        return UpdateQuery.builder()
                .table("captions")
                .where("uuid = ?")
                .whereArgs(captionTemplate.getUuid())
                .build();
    }

}
