/*
 * Reduction step that appends one list of thumbnail URLs onto an accumulated list.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.BiFunction

/**
 * Merge two lists of thumbnail urls into one
 */
object ThumbUrlsMerger : BiFunction<ArrayList<String>, ArrayList<String>, ArrayList<String>> {

    override fun apply(reducedThemesThumbUrls: ArrayList<String>,
                       latestThemesThumbUrls: ArrayList<String>): ArrayList<String> {

        // The first list is changed and returned, so repeated calls grow one accumulator.
        // Duplicate URLs are kept.
        reducedThemesThumbUrls.addAll(latestThemesThumbUrls)
        return reducedThemesThumbUrls
    }
}
