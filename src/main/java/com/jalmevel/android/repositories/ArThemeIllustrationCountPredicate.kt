/*
 * Lets an emitted illustration list through only when it holds as many items as the given theme's
 * illustrations.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.illustrations.Illustration
import com.jalmevel.android.objecttypes.themes.Theme

import io.reactivex.functions.Predicate

class ArThemeIllustrationCountPredicate(private val theme: Theme) : Predicate<List<Illustration>> {
	override fun test(it: List<Illustration>): Boolean {
		return it.size == theme.illustrations.size
	}
}
