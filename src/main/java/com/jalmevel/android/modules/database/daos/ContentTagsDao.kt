/*
 * Reads content tags in full, by a list of uuids or by handle, and replaces the whole tag set
 * through saveTags.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.jalmevel.android.modules.database.entities.ContentTagEntity

import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class ContentTagsDao : BaseDao<ContentTagEntity> {

    @Query("SELECT * FROM content_tags")
    abstract fun getContentTags(): Single<List<ContentTagEntity>>

    @Query("SELECT * FROM content_tags")
    abstract suspend fun getContentTagsSuspend(): List<ContentTagEntity>

    /**
     * An empty uuid list gives an empty result, and uuids with no matching row are simply absent.
     */
    @Query("SELECT * FROM content_tags WHERE uuid IN (:uuid) ")
    abstract fun getContentTagsWithIds(uuid: List<String>): Single<List<ContentTagEntity>>

    @Query("SELECT * FROM content_tags WHERE handle = :handle ")
    abstract suspend fun getContentTagWithHandle(handle: String): ContentTagEntity

    @Query("DELETE FROM content_tags")
    abstract fun deleteAllContentTags()

    @Transaction
    open fun saveTags(tags: List<ContentTagEntity>) {
        // Deletes then inserts in one transaction, so tags missing from the new list are removed
        // and a failure keeps the previous set.
        deleteAllContentTags()
        insertList(tags)
    }
}
