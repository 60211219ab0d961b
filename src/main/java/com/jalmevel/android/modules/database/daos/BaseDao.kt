/*
 * Generic Room DAO contract shared by the entity DAOs. It declares insert, update and delete
 * operations in blocking, Rx and suspend forms. Inserts use REPLACE, except
 * insertListAsSingleIgnore, which uses IGNORE. The upsert defaults insert first and then update
 * rows whose insert returned -1, each inside a transaction. The Single wrappers run the upserts on
 * the IO scheduler.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertListAsSingle(obj: List<T>): Single<List<Long>>

    /**
     * With IGNORE, a conflicting row is left untouched and its slot in the returned list is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertListAsSingleIgnore(obj: List<T>): Single<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSingle(obj: T): Single<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(obj: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(vararg obj: T): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListSuspend(obj: List<T>): List<Long>

    @Update
    fun update(obj: T): Single<Int>

    @Update
    fun updateList(obj: List<T>): Int

    @Update
    suspend fun updateListSuspend(obj: List<T>): Int

    @Update
    suspend fun updateSuspend(obj: T): Int

    @Delete
    fun delete(obj: T): Single<Int>

    @Delete
    fun deleteList(obj: List<T>): Single<Int>

    @Delete
    suspend fun deleteSuspend(vararg obj: T)

    /**
     * Treats a row id of -1 from insert as "row already exists" and falls back to update within
     * the same transaction.
     */
    @Transaction
    fun upsert(obj: T) {
        val id = insert(obj)
        if (id == -1L) {
            update(obj)
        }
    }

    /**
     * Because obj is a List, this resolves to the list overload of upsert, run lazily on
     * Schedulers.io() when subscribed.
     */
    fun upsertListSingle(obj: List<T>): Single<*> {
        return Single.fromCallable { upsert(obj) }
            .subscribeOn(Schedulers.io())
    }

    fun upsertSingle(obj: T): Single<*> {
        return Single.fromCallable { upsert(obj) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The update step depends on insertList returning one id per element in input order. For
     * example, ids [5, -1, 7] for three objects send only the second object to updateList.
     */
    @Transaction
    fun upsert(objList: List<T>) {
        val insertResult = insertList(objList)
        if (insertResult.isNotEmpty()) {
            val updateList = arrayListOf<T>()
            for (i in insertResult.indices) {
                if (insertResult[i] == -1L) {
                    updateList.add(objList[i])
                }
            }

            if (updateList.isNotEmpty()) {
                updateList(updateList)
            }
        }
    }

    @Delete
    fun delete(vararg obj: T)
}
