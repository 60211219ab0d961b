/*
 * Unwraps a theme-image save result into its Theme.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.ThemeImageSaveFileParams
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Function

object ThemeImageItemMapper : Function<Data2<ThemeImageSaveFileParams>, Theme> {
	override fun apply(it: Data2<ThemeImageSaveFileParams>): Theme {
		// The !! throws NullPointerException on a null result, so emissions need filtering before
		// they reach this mapper.
		return it.result!!.item
	}
}
