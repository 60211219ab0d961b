/*
 * Reads and clears the relation_categories table through Room-generated queries, and offers the
 * delete both as a suspend function and as an Rx Single.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.RelationCategoryEntity
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class RelationCategoriesDao : BaseDao<RelationCategoryEntity> {

    /**
     * The category with the lowest weight comes first.
     */
    @Query("SELECT * FROM relation_categories ORDER BY weight ASC")
    abstract fun getRelationCategories(): Single<List<RelationCategoryEntity>>

    /**
     * Matches rows whose relation_uuids value contains relationUuid.
     */
    @Query("SELECT * FROM relation_categories WHERE relation_uuids LIKE '%' || :relationUuid || '%'")
    abstract fun getRelationCategoryForRelationByUuid(relationUuid: String): RelationCategoryEntity

    /**
     * Both delete variants remove every row and return how many were removed.
     */
    @Query("DELETE FROM relation_categories")
    abstract suspend fun deleteRelationCategoriesSuspend(): Int

    @Query("DELETE FROM relation_categories")
    abstract fun deleteRelationCategories(): Single<Int>
}
