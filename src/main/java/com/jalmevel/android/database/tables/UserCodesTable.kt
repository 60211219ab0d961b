/*
 * Names the user codes table and its two columns, and builds the queries that read a code by
 * handle, delete all codes and create the table.
 */
package com.jalmevel.android.database.tables

import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query

object UserCodesTable {
    const val TABLE_NAME = "user_codes"
    const val HANDLE = "handle"
    const val VALUE = "value"

    fun getUserCodeByHandle(promotionHandle: String) = Query.builder()
        .table(TABLE_NAME)
        .where("$HANDLE = ?")
        .whereArgs(promotionHandle)
        .build()

    fun getDeleteAllQuery() = DeleteQuery.builder().table(TABLE_NAME).build()

    /**
     * There is no primary key, so the table itself does not reject duplicate handles.
     */
    fun getCreateTableQuery(): String = "CREATE TABLE $TABLE_NAME ($HANDLE TEXT, $VALUE TEXT );"
}
