/*
 * Reads the uuid, key, lang and translation columns of the current translations row into a
 * Translation, with lang filling the language property. Values are passed on as read, with no
 * defaults for null columns.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.objecttypes.translations.Translation

class TranslationsTableGetResolver : DefaultGetResolver<Translation>() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): Translation {

        val uuid = cursor.getString(cursor.getColumnIndex("uuid"))
        val key = cursor.getString(cursor.getColumnIndex("key"))
        val lang = cursor.getString(cursor.getColumnIndex("lang"))
        val translation = cursor.getString(cursor.getColumnIndex("translation"))

        return Translation(
                uuid = uuid,
                key = key,
                language = lang,
                translation = translation
        )
    }
}
