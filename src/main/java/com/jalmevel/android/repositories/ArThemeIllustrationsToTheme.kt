/*
 * Maps any illustration list to the theme supplied at construction, ignoring the list's contents
 * and size entirely.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.illustrations.Illustration
import com.jalmevel.android.objecttypes.themes.Theme

import io.reactivex.functions.Function

class ArThemeIllustrationsToTheme(private val theme: Theme) : Function<List<Illustration>, Theme> {
	override fun apply(it: List<Illustration>): Theme {
		return theme
	}
}
