/*
 * Builds a Cards object from the current cursor row by reading the uuid, server_uuid and
 * product_type columns by name; CardsPutResolver writes the same three columns.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.objecttypes.products.Cards
import com.jalmevel.android.utils.kotlin.getString

class CardsGetResolver : DefaultGetResolver<Cards>() {

    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): Cards {
        return Cards(cursor.getString("uuid"), cursor.getString("server_uuid"), cursor.getString("product_type"))
    }

}
