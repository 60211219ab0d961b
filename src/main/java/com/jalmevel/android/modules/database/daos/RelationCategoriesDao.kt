package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.RelationCategoryEntity
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class RelationCategoriesDao : BaseDao<RelationCategoryEntity> {

    /**
     * Lowest weight comes first.
     */
    @Query("SELECT * FROM relation_categories ORDER BY weight ASC")
    abstract fun getRelationCategories(): Single<List<RelationCategoryEntity>>

    /**
     * IN over a single column compares against that column's whole value, so only rows whose
     * relation_uuids equals relationUuid match.
     */
    @Query("SELECT * FROM relation_categories WHERE :relationUuid IN (relation_uuids)")
    abstract fun getRelationCategoryForRelationByUuid(relationUuid: String): RelationCategoryEntity

    @Query("DELETE FROM relation_categories")
    abstract suspend fun deleteRelationCategoriesSuspend(): Int

    @Query("DELETE FROM relation_categories")
    abstract fun deleteRelationCategories(): Single<Int>
}
