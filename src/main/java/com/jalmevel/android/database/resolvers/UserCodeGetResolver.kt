/*
 * Maps each row read from the user codes table back into a UserCode holding that row's handle and
 * value.
 */
package com.jalmevel.android.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver
import com.jalmevel.android.objecttypes.promotions.UserCode

class UserCodeGetResolver : DefaultGetResolver<UserCode>() {

    override fun mapFromCursor(storIo: StorIOSQLite, c: Cursor): UserCode {

        // Columns are looked up by name, so their order in the query does not matter.
        val handle = c.getString(c.getColumnIndex("handle"))
        val value = c.getString(c.getColumnIndex("value"))
        return UserCode(handle, value)
    }
}
