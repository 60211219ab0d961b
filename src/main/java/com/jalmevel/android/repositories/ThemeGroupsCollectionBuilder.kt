/*
 * Builds a ThemeGroupsCollection from a product themes response and a group list, both captured at
 * construction, and ignores the Boolean that triggers the build.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.entities.responses.product.ProductThemesResponse
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection

import io.reactivex.functions.Function

import java.util.UUID

internal class ThemeGroupsCollectionBuilder(private val result: ProductThemesResponse, private val themeGroups: List<*>) : Function<Boolean, ThemeGroupsCollection> {
    override fun apply(it: Boolean): ThemeGroupsCollection {
        // Each call creates a new random UUID, so two calls give collections with different ids;
        // the other fields are copied from result in constructor order.
        return ThemeGroupsCollection(UUID.randomUUID().toString(),
                result.collectionHandle,
                result.collectionTitle,
                result.collectionDescription,
                result.collectionImage,
                result.baseUrl,
                result.countries,
                themeGroups as List<ThemeGroup>)
    }
}
