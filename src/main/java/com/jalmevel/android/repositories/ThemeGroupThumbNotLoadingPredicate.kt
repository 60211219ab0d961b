/*
 * Drops theme-group thumbnail save emissions whose isLoading is true, letting only non-loading
 * ones reach mappers such as ThemeGroupThumbItemMapper.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.ThemeGroupThumbSaveFileParams
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Predicate

object ThemeGroupThumbNotLoadingPredicate : Predicate<Data2<ThemeGroupThumbSaveFileParams>> {
	override fun test(result: Data2<ThemeGroupThumbSaveFileParams>): Boolean {
		return !result.isLoading
	}
}
