/*
 * Unwraps a theme-group thumbnail save result into its ThemeGroup item.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.ThemeGroupThumbSaveFileParams
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.repositories.data.Data2

import io.reactivex.functions.Function

object ThemeGroupThumbItemMapper : Function<Data2<ThemeGroupThumbSaveFileParams>, ThemeGroup> {
	override fun apply(it: Data2<ThemeGroupThumbSaveFileParams>): ThemeGroup {
		// The !! throws NullPointerException when result is null, so only emissions carrying a
		// result may arrive here.
		return it.result!!.item
	}
}
