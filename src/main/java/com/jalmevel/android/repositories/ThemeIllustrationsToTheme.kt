/*
 * Replaces any illustration list with the theme given at construction; neither the list's contents
 * nor its size affect the result.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.illustrations.Illustration
import com.jalmevel.android.objecttypes.themes.Theme

import io.reactivex.functions.Function

class ThemeIllustrationsToTheme(private val theme: Theme) : Function<List<Illustration>, Theme> {
	override fun apply(it: List<Illustration>): Theme {
		return theme
	}
}
