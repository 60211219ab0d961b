package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData
import com.jalmevel.android.modules.database.entities.RelationCategoryEntity
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

/**
 * Builds the full relationship-categories list. Reads categories as entities, joins each to its
 * relationships (via per-category DAO lookup), then hands the assembled entities to
 * [ObjectTypeAdapters] for the entity-to-UI translation.
 */
private class RelationshipCategoriesLoader(
    private val repository: AddressRepositoryRefactored
) {

    /**
     * A category with null relationUuids is looked up with an empty list. Each category is mutated
     * in place to hold its relationships, and flatMapSingle may return categories in a different
     * order from the DAO.
     */
    suspend fun load(): List<RelationshipCategoryUiData> {
        // subscribeOn moves the DAO reads onto the io scheduler. The calling coroutine suspends
        // until the assembled result or an error arrives.
        val entities = repository.relationCategoriesDao
            .getRelationCategories()
            .subscribeOn(Schedulers.io())
            .flatMap { categories ->
                Flowable.fromIterable(categories)
                    .flatMapSingle { category ->
                        repository.relationsDao
                            .getRelationsByUuids(category.relationUuids ?: emptyList())
                            .map { relationships ->
                                category.apply { this.relationships = relationships }
                            }
                    }
                    .toList()
            }
            .map { ObjectTypeAdapters.fromObjectTo<RelationCategoryEntity, RelationshipCategoryUiData>(it) }
            .await()
        return entities
    }
}
