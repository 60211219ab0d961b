/*
 * Turns each theme-groups collection into the publisher returned by the step repository's
 * downloadCollectionImage, for use where a reactive Function yielding a Publisher is expected.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection

import io.reactivex.functions.Function

import org.reactivestreams.Publisher

class CollectionImageDownloader(private val step: FetchThemesStep) : Function<ThemeGroupsCollection, Publisher<out ThemeGroupsCollection>> {
	override fun apply(it: ThemeGroupsCollection): Publisher<out ThemeGroupsCollection> {
		return step.repository.downloadCollectionImage(it)
	}
}
