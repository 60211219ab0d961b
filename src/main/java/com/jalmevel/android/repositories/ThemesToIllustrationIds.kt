/*
 * Gathers the illustration ids of every theme in a list into one list, emitted as a Single.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.Theme
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Get all illustration ids for a list of given themes
 */
object ThemesToIllustrationIds :
        Function<List<Theme>, SingleSource<out ArrayList<String>>> {

    /**
     * reduce starts from one empty ArrayList and appends each theme's ids to it, so ids come out
     * in theme order. An empty theme list emits the empty starting list.
     */
    override fun apply(themes: List<Theme>): SingleSource<out ArrayList<String>> =
            Flowable.fromIterable(themes)
                    .map(ThemeIllustrationIds)
                    .reduce(ArrayList(), IllustrationIdsMerger)
}
