package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroup

import io.reactivex.functions.Function

/**
 * Returns the first group whose id equals groupId. With duplicate ids the earliest wins, and no
 * match throws NoSuchElementException, which ends the stream with an error.
 */
internal class ThemeGroupIdMatcher(private val groupId: String) : Function<List<ThemeGroup>, ThemeGroup> {

    override fun apply(themeGroups: List<ThemeGroup>): ThemeGroup {
        return themeGroups.first { it.id == groupId }
    }
}
