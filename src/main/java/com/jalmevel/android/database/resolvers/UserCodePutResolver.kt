/*
 * Tells StorIO how to write a UserCode: its handle and value become the row's columns, and an
 * existing row is found by matching handle.
 */
package com.jalmevel.android.database.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.jalmevel.android.database.tables.UserCodesTable
import com.jalmevel.android.database.tables.UserCodesTable.TABLE_NAME
import com.jalmevel.android.objecttypes.promotions.UserCode

class UserCodePutResolver : DefaultPutResolver<UserCode>() {
    override fun mapToContentValues(userCode: UserCode): ContentValues =
        ContentValues().apply {
            put(UserCodesTable.HANDLE, userCode.handle)
            put(UserCodesTable.VALUE, userCode.value)
        }

    /**
     * The insert needs only the table name, because the columns come from mapToContentValues.
     */
    override fun mapToInsertQuery(userCode: UserCode) = InsertQuery.builder()
        .table(TABLE_NAME)
        .build()

    /**
     * DefaultPutResolver runs this update first and falls back to the insert only when no row has
     * this handle, so handle acts as the key.
     */
    override fun mapToUpdateQuery(userCode: UserCode) = UpdateQuery.builder()
        .table(TABLE_NAME)
        .where("${UserCodesTable.HANDLE} = ?")
        .whereArgs(userCode.handle)
        .build()
}
