/*
 * Within an RxJava map step, stores the incoming theme group entities on the collection entity
 * given at construction and returns that same instance, replacing its previous groups.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity
import com.jalmevel.android.modules.database.entities.ThemeGroupEntity

import io.reactivex.functions.Function

internal class CollectionThemeGroupsSetter(private val collection: ThemeGroupCollectionEntity) : Function<List<ThemeGroupEntity>, ThemeGroupCollectionEntity> {
    override fun apply(it: List<ThemeGroupEntity>): ThemeGroupCollectionEntity {
        collection.themesGroups = it
        return collection
    }
}
