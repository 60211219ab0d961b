/*
 * Room entity holding one non-null string value per unique handle in user_codes; its column names
 * are the same constants UserCodeEntityConstants.CREATE_TABLE is built from.
 */
package com.jalmevel.android.modules.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalmevel.android.modules.database.entities.UserCodeEntityConstants.TABLE_NAME
import com.jalmevel.android.modules.database.entities.UserCodeEntityConstants.USER_CODE_HANDLE
import com.jalmevel.android.modules.database.entities.UserCodeEntityConstants.USER_CODE_VALUE

@Entity(tableName = TABLE_NAME)
data class UserCodeEntity(
    @PrimaryKey
    @ColumnInfo(name = USER_CODE_HANDLE)
    val handle: String,
    @ColumnInfo(name = USER_CODE_VALUE)
    val value: String
)
