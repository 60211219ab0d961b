/*
 * Pairs a theme groups collection with a TranslationManager, translates the collection in place
 * and emits that same instance, so other holders of it also see the translated values.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.utils.translation.TranslationManager

import io.reactivex.functions.BiFunction

object CollectionTranslator : BiFunction<ThemeGroupsCollection, TranslationManager, ThemeGroupsCollection> {
    override fun apply(collection: ThemeGroupsCollection, tm: TranslationManager): ThemeGroupsCollection {
        collection.translate(tm)
        return collection
    }
}
