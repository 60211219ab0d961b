/*
 * For one group entity, returns the Single from the parent fetcher's repository that loads that
 * group's themes; ThemeGroupsFetcher creates it with itself as parent.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupEntity

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ThemeGroupThemesFetcher(val parent: ThemeGroupsFetcher) : Function<ThemeGroupEntity, SingleSource<out ThemeGroupEntity>> {
    override fun apply(group: ThemeGroupEntity): SingleSource<out ThemeGroupEntity> {
        return parent.repository.getThemesForGroup(group)
    }
}
