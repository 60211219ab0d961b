/*
 * Room data-access object for the translations table; its one Flowable emits the whole table again
 * each time Room sees the table change.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.TranslationEntity
import io.reactivex.Flowable

@Dao
@JvmDefaultWithoutCompatibility
abstract class TranslationsDao : BaseDao<TranslationEntity> {
    @Query("SELECT * FROM translations")
    abstract fun getTranslations(): Flowable<List<TranslationEntity>>
}
