/*
 * Tracks which fonts still need downloading through the is_downloaded flag, where 0 means pending
 * and 1 means done.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query

import com.jalmevel.android.modules.database.entities.FontEntity

import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class FontsDao : BaseDao<FontEntity> {
    @Query("SELECT * FROM fonts")
    abstract fun getAllFonts(): Single<List<FontEntity>>

    @Query("SELECT * FROM fonts WHERE is_downloaded == 0")
    abstract fun getFontsThatNeedDownload(): Single<List<FontEntity>>

    /**
     * Emits the count of updated rows, which is 0 when no font has this name.
     */
    @Query("UPDATE fonts SET is_downloaded = 1 WHERE name == :name")
    abstract fun setFontDownloaded(name: String): Single<Int>
}
