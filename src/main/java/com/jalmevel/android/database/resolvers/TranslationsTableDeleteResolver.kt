/*
 * Builds the delete query that removes one translation from the translations table by its uuid
 * column. That is the same key TranslationsTablePutResolver uses to find the row to update.
 */
package com.jalmevel.android.database.resolvers

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.jalmevel.android.objecttypes.translations.Translation

class TranslationsTableDeleteResolver : DefaultDeleteResolver<Translation>(){
    override fun mapToDeleteQuery(translation: Translation) : DeleteQuery {
        return DeleteQuery.builder()
                .table("translations")
                .where("uuid = ?")
                .whereArgs(translation.uuid)
                .build()
    }
}
