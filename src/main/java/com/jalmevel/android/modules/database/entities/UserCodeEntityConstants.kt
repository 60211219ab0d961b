/*
 * Names for the user_codes table and its two columns, plus a raw CREATE_TABLE statement built from
 * them.
 */
package com.jalmevel.android.modules.database.entities

object UserCodeEntityConstants {
    const val TABLE_NAME = "user_codes"

    const val USER_CODE_HANDLE = "handle"
    const val USER_CODE_VALUE = "value"

    /**
     * Running this on an existing table does nothing.
     */
    const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `$TABLE_NAME` (" +
            "`$USER_CODE_HANDLE` TEXT NOT NULL," +
            "`$USER_CODE_VALUE` TEXT NOT NULL" +
            ", PRIMARY KEY(`$USER_CODE_HANDLE`))"
}
