/*
 * Unwraps a collection-image save result into its collection item.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.ThemesGroupsCollectionImageSaveFileParams
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Function

object CollectionImageItemMapper : Function<Data2<ThemesGroupsCollectionImageSaveFileParams>, ThemeGroupsCollection> {
	override fun apply(it: Data2<ThemesGroupsCollectionImageSaveFileParams>): ThemeGroupsCollection {
		// The !! throws NullPointerException if result is null, so only emissions carrying a
		// result may reach this mapper.
		return it.result!!.item
	}
}
