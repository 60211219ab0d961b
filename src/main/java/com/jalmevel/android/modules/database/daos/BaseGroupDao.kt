/*
 * Generic Room DAO contract for group entities. Insert uses IGNORE, so an existing row yields -1
 * instead of being replaced, and the upsert defaults use that -1 to pick which objects get
 * updated, all within one transaction per call.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

interface BaseGroupDao<T> {
    /**
     * These inserts ignore conflicts and return -1 for them, unlike the REPLACE inserts in BaseDao.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(group: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(group: List<T>): List<Long>

    @Update
    fun update(group: T): Int

    @Update
    fun update(group: List<T>): Int

    /**
     * Inserts new rows and updates existing ones. A conflict leaves the row alone on insert, so
     * the follow-up update applies the new values.
     */
    @Transaction
    fun upsert(obj: T) {
        val id: Long = insert(obj)
        if (id == -1L) update(obj)
    }

    /**
     * Relies on insert returning one id per input element in order. For example, with results [3,
     * -1], only objList[1] is updated, and update is skipped when no element conflicted.
     */
    @Transaction
    fun upsert(objList: List<T>) {
        val insertResult = insert(objList)
        val updateList = arrayListOf<T>()
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateList.add(objList[i])
            }
        }

        if (updateList.isNotEmpty()) {
            update(updateList)
        }
    }
}
