/*
 * Drops theme-image save emissions whose isLoading is true, so ThemeImageItemMapper and other
 * downstream steps receive only non-loading ones.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.ThemeImageSaveFileParams
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Predicate

object ThemeImageNotLoadingPredicate : Predicate<Data2<ThemeImageSaveFileParams>> {
	override fun test(result: Data2<ThemeImageSaveFileParams>): Boolean {
		return !result.isLoading
	}
}
