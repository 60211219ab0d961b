/*
 * Sets the theme entities on the group entity given at construction and returns that same group,
 * replacing any themes it held before.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeEntity
import com.jalmevel.android.modules.database.entities.ThemeGroupEntity

import io.reactivex.functions.Function

internal class GroupThemesSetter(private val group: ThemeGroupEntity) : Function<List<ThemeEntity>, ThemeGroupEntity> {
    override fun apply(it: List<ThemeEntity>): ThemeGroupEntity {
        group.themes = it
        return group
    }
}
