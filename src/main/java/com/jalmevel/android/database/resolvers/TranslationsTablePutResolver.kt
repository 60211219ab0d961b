/*
 * Maps a Translation to the four columns of the translations table and supplies the insert and
 * update queries for StorIO puts. Rows are identified by uuid, so putting a translation whose uuid
 * is already stored updates that row.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.objecttypes.translations.Translation

class TranslationsTablePutResolver : DefaultPutResolver<Translation>(){

    override fun mapToContentValues (translation : Translation) : ContentValues{
        val contentValues = ContentValues()
        contentValues.put("uuid", translation.uuid)
        contentValues.put("key", translation.key)
        // The model's language property is stored in the lang column, the name
        // TranslationsTableGetResolver reads.
        contentValues.put("lang", translation.language)
        contentValues.put("translation", translation.translation)
        return contentValues
    }

    override fun mapToInsertQuery(translation : Translation) : InsertQuery {
        return InsertQuery.builder()
                .table("translations")
                .build()
    }

    override fun mapToUpdateQuery(translation : Translation) : UpdateQuery {

        return UpdateQuery.builder()
                .table("translations")
                .where("uuid = ?")
                .whereArgs(translation.uuid)
                .build()
    }
}
