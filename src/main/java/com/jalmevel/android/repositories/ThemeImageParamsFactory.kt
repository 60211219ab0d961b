/*
 * Builds a ThemeImageSaveFileParams for each theme from that theme and the base URL fixed at
 * construction, for use as a stream map step.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.ThemeImageSaveFileParams
import com.jalmevel.android.objecttypes.themes.Theme

import io.reactivex.functions.Function

class ThemeImageParamsFactory(private val baseUrl: String) : Function<Theme, ThemeImageSaveFileParams> {
	override fun apply(it: Theme): ThemeImageSaveFileParams {
		return ThemeImageSaveFileParams(it, baseUrl)
	}
}
