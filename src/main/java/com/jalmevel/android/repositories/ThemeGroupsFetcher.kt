/*
 * Loads the themes for every group entity in a list by passing each one to
 * ThemeGroupThemesFetcher, which uses this fetcher's repository.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupEntity

import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ThemeGroupsFetcher(val repository: ThemesRepository) : Function<List<ThemeGroupEntity>, SingleSource<out List<ThemeGroupEntity>>> {
    override fun apply(groups: List<ThemeGroupEntity>): SingleSource<out List<ThemeGroupEntity>> {
        // concatMapSingle runs one group at a time, so the output keeps input order; an empty list
        // yields an empty list, and any failing Single fails the whole result.
        return Flowable.fromIterable(groups).concatMapSingle(ThemeGroupThemesFetcher(this)).toList()
    }
}
