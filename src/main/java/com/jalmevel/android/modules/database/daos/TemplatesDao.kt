/*
 * Room DAO for the templates table: it looks up rows by active flag, uuid or handle, and tracks
 * whether each template's thumbnail and full image have been downloaded. Writes go through the
 * inherited BaseDao upserts. Blocking single-row queries are wrapped into Single<OptionalResult>
 * via createOptionalResultSingle and subscribed on the io scheduler. The "needs downloading"
 * queries and the "downloaded" updates share the same two flag columns, so marking a uuid removes
 * it from the next pending list.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable

@Deprecated("Use TemplateV2Dao instead")
@Dao
abstract class TemplatesDao : BaseDao<TemplateEntity> {
    /**
     * The inherited upsert runs inside one Room transaction, so its steps commit or roll back
     * together.
     */
    @Transaction
    override fun upsert(entity: TemplateEntity) =
        super.upsert(entity)

    override fun upsertListSingle(list: List<TemplateEntity>) =
        super.upsertListSingle(list)

    override fun upsertSingle(entity: TemplateEntity) =
        super.upsertSingle(entity)

    @Transaction
    override fun upsert(list: List<@JvmWildcard TemplateEntity>) =
        super.upsert(list)

    @Query("SELECT * FROM templates WHERE is_active == 1")
    abstract fun getAllActiveTemplates(): Single<List<TemplateEntity>>

    /**
     * Unlike the Single above, which emits once, this Flowable emits again whenever Room sees the
     * templates table change.
     */
    @Query("SELECT * FROM templates WHERE is_active == 1")
    abstract fun getAllActiveTemplatesObservable(): Flowable<List<TemplateEntity>>

    @Query("SELECT handle FROM templates WHERE is_active == 1")
    abstract fun getAllActiveTemplatesHandles(): Single<List<String>>

    /**
     * Unlike the handle query, this includes inactive templates.
     */
    @Query("SELECT uuid FROM templates")
    abstract fun getAllTemplateUuids(): Single<List<String>>

    @Query("SELECT * FROM templates WHERE uuid == :uuid")
    abstract fun getTemplateByUuid(uuid: String): TemplateEntity

    @Query("SELECT * FROM templates WHERE uuid == :uuid")
    abstract suspend fun getTemplateByUuidSuspend(uuid: String): TemplateEntity?

    fun getTemplateByUuidSingle(uuid: String): Single<OptionalResult<TemplateEntity>> =
        Callable {
            // The query runs inside the Callable, so it executes on each subscription, on an io
            // thread.
            getTemplateByUuid(uuid)
        }.createOptionalResultSingle().subscribeOn(Schedulers.io())

    @Query("SELECT * FROM templates WHERE handle == :handle")
    abstract suspend fun getTemplateByHandleSuspend(handle: String): TemplateEntity?

    @Query("SELECT * FROM templates WHERE handle == :handle")
    abstract fun getTemplateByHandle(handle: String): TemplateEntity

    fun getTemplateByHandleSingle(handle: String): Single<OptionalResult<TemplateEntity>> =
        Callable {
            getTemplateByHandle(handle)
        }.createOptionalResultSingle().subscribeOn(Schedulers.io())

    /**
     * A NULL flag counts as not downloaded, so rows that were never flagged are also returned.
     */
    @Query("SELECT * FROM templates WHERE is_thumbnail_image_downloaded == 0 OR is_thumbnail_image_downloaded IS NULL")
    abstract fun getTemplatesThatThumbNeedsDownloading(): Single<List<TemplateEntity>>

    @Query("SELECT * FROM templates WHERE is_full_image_downloaded == 0 OR is_full_image_downloaded IS NULL")
    abstract fun getTemplatesThatFullImageNeedsDownloading(): Single<List<TemplateEntity>>

    /**
     * Emits the number of rows changed, which is 0 when no row has that uuid.
     */
    @Query("UPDATE templates SET is_full_image_downloaded=1 WHERE uuid == :uuid")
    abstract fun updateTemplateFullImageDownloadedByUuid(uuid: String): Single<Int>

    @Query("UPDATE templates SET is_thumbnail_image_downloaded=1 WHERE uuid == :uuid")
    abstract fun updateTemplateThumbnailDownloadedByUuid(uuid: String): Single<Int>

    /**
     * Room maps only the first row, so this is the listed template with the lowest sort_order
     * among those whose full image is downloaded.
     */
    @Query("SELECT * FROM templates WHERE is_full_image_downloaded == 1 AND uuid IN (:templateIds) ORDER BY sort_order ASC")
    abstract fun getFirstTemplateForGroup(templateIds: List<String>): TemplateEntity

    fun getFirstTemplateForGroupSingle(templateIds: List<String>): Single<OptionalResult<TemplateEntity>> =
        Callable {
            // Blocking query, so on the io scheduler like getTemplateByUuidSingle.
            getFirstTemplateForGroup(templateIds)
        }.createOptionalResultSingle().subscribeOn(Schedulers.io())

    /**
     * Rows come back in sort_order, not in the order of the uuids argument.
     */
    @Query("SELECT * FROM templates WHERE uuid IN (:uuids) ORDER BY sort_order ASC")
    abstract suspend fun getTemplatesByUuids(uuids: List<String>): List<TemplateEntity>?

}
