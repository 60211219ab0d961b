/*
 * Stores theme_items rows, replacing the whole table in one transaction on save. Reads them by
 * uuid in blocking, suspend and RxJava Single forms.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.ThemeItemEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class ThemeItemsDao : BaseDao<ThemeItemEntity> {

    /**
     * Open so Room's generated subclass can wrap it in a transaction. The delete runs first so the
     * new rows are not removed, and both commit together. An empty list leaves the table empty.
     */
    @Transaction
    open fun saveThemeItems(themes: List<ThemeItemEntity>)
    {
        deleteAllThemeItems()
        insertList(themes)
    }

    @Query("SELECT * FROM theme_items")
    abstract fun getThemeItems(): Single<List<ThemeItemEntity>>

    @Query("SELECT * FROM theme_items WHERE uuid IN (:ids)")
    abstract fun getThemeItemsForIds(ids: List<String>): Single<List<ThemeItemEntity>>

    @Query("SELECT * FROM theme_items WHERE uuid IN (:ids)")
    abstract suspend fun getThemeItemsForIdsSuspend(ids: List<String>): List<ThemeItemEntity>?

    @Query("DELETE FROM theme_items")
    abstract fun deleteAllThemeItems()

    /**
     * Deletes only rows whose uuid equals themeId; an unknown id deletes nothing.
     */
    @Query("DELETE FROM theme_items WHERE uuid = (:themeId)")
    abstract fun deleteItem(themeId: String)

    @Query("SELECT * FROM theme_items WHERE uuid = :id")
    abstract fun getThemeItemById(id: String): ThemeItemEntity

    /**
     * Uses the same io-scheduler wrapping as the other Single lookups, over the blocking
     * getThemeItemById.
     */
    fun getThemeByIdSingle(uuid: String): Single<OptionalResult<ThemeItemEntity>> =
        Single.create(createOptionalResultSingle<ThemeItemEntity> {
            getThemeItemById(uuid)
        }).subscribeOn(Schedulers.io())

    @Query("SELECT * FROM theme_items WHERE uuid = :uuid")
    abstract suspend fun getThemeItemByIdSuspend(uuid: String): ThemeItemEntity?
}
