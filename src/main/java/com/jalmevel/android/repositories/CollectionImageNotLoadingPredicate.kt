/*
 * Drops collection-image save emissions whose isLoading flag is set, so downstream operators such
 * as CollectionImageItemMapper receive only non-loading ones.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.ThemesGroupsCollectionImageSaveFileParams
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Predicate

object CollectionImageNotLoadingPredicate : Predicate<Data2<ThemesGroupsCollectionImageSaveFileParams>> {
	override fun test(result: Data2<ThemesGroupsCollectionImageSaveFileParams>): Boolean {
		return !result.isLoading
	}
}
