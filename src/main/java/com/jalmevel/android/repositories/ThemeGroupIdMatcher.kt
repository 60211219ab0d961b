package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroup

import io.reactivex.functions.Function

/**
 * Returns the first group whose id equals groupId. With duplicate ids the earliest wins, and null
 * means no match.
 */
internal class ThemeGroupIdMatcher(private val groupId: String) : Function<List<ThemeGroup>, ThemeGroup?> {

    override fun apply(themeGroups: List<ThemeGroup>): ThemeGroup? {
        return themeGroups.firstOrNull { it.id == groupId }
    }
}
