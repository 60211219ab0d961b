/*
 * Reads and updates rows of the template_groups table through Room-generated queries. Single-row
 * lookups are blocking, and the Single-returning methods wrap them with createOptionalResultSingle
 * inside Single.create and subscribe on the io scheduler. Other queries return Flowable, Single or
 * suspend results directly. Thumbnail state is kept per row: one query lists groups still needing
 * a thumbnail, another sets the flag for one uuid.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.modules.database.utils.createOptionalResultSingle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

@Dao
@JvmDefaultWithoutCompatibility
abstract class TemplateGroupsDao : BaseDao<TemplateGroupEntity> {

    /**
     * Runs synchronously on the calling thread; getTemplateGroupByS3UuidSingle is the variant that
     * moves it onto the io scheduler.
     */
    @Query("SELECT * FROM template_groups WHERE s3_uuid == :s3Uuid")
    abstract fun getTemplateGroupByS3Uuid(s3Uuid: String): TemplateGroupEntity

    /**
     * If several listed groups are flagged default, Room reads only the first row the cursor
     * yields, and without ORDER BY that row is not fixed.
     */
    @Query("""
        SELECT * FROM template_groups
         WHERE is_default == 1
         AND uuid IN ( :groupUuids )
        """)
    abstract fun getDefaultGroupForProduct(groupUuids: List<String>): TemplateGroupEntity

    /**
     * subscribeOn(Schedulers.io()) makes the Single.create body, and so the blocking lookup, run
     * on an io thread rather than the subscriber's.
     */
    fun getTemplateGroupByS3UuidSingle(s3Uuid: String): Single<OptionalResult<TemplateGroupEntity>> {
        return Single.create(createOptionalResultSingle<TemplateGroupEntity> { getTemplateGroupByS3Uuid(s3Uuid) })
            .subscribeOn(Schedulers.io())
    }

    fun getDefaultGroupForProductSingle(groupUuids: List<String>): Single<OptionalResult<TemplateGroupEntity>> {
        return Single.create(createOptionalResultSingle<TemplateGroupEntity> { getDefaultGroupForProduct(groupUuids) })
            .subscribeOn(Schedulers.io())
    }

    /**
     * @return list of all active template groups that exist in the database for given list of group uuids
     */
    @Query("SELECT * FROM template_groups WHERE active == 1 AND uuid IN (:groupUuids)")
    abstract fun getActiveDownloadedGroupsForProduct(groupUuids: List<String>): Flowable<List<TemplateGroupEntity>>

    @Query("SELECT * FROM template_groups WHERE active == 1 AND uuid == :uuid")
    abstract fun getActiveTemplateGroupByUuid(uuid: String): Flowable<TemplateGroupEntity?>

    /**
     * An empty uuid list expands to IN (), which matches no rows.
     */
    @Query("SELECT * FROM template_groups WHERE uuid IN (:groupUuids)")
    abstract suspend fun getTemplateGroupsForProduct(groupUuids: List<String>): List<TemplateGroupEntity>?

    /**
     * @return list of template groups whos thumbnails have not been downloaded yet
     */
    @Query("SELECT * FROM template_groups WHERE is_thumbnail_image_downloaded == 0 OR is_thumbnail_image_downloaded IS NULL")
    abstract fun getTemplateGroupsThatThumbNeedsDownloading(): Single<List<TemplateGroupEntity>>

    /**
     * Marks the thumbnail of the template group with the given uuid as downloaded
     */
    @Query("UPDATE template_groups SET is_thumbnail_image_downloaded=1 WHERE uuid == :uuid")
    abstract fun updateTemplateGroupThumbnailDownloadedByUuid(uuid: String): Single<Int>

}
