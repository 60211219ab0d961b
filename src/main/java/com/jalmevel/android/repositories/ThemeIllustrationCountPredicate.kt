/*
 * Passes an illustration list only when its size equals the number of illustrations in the theme
 * given at construction.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.illustrations.Illustration
import com.jalmevel.android.objecttypes.themes.Theme

import io.reactivex.functions.Predicate

class ThemeIllustrationCountPredicate(private val theme: Theme) : Predicate<List<Illustration>> {
	override fun test(it: List<Illustration>): Boolean {
		return it.size == theme.illustrations.size
	}
}
