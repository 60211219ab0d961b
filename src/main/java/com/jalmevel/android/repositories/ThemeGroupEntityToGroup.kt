package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupEntity
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import io.reactivex.functions.Function

/**
 * Get a theme group from its POJO
 */
object ThemeGroupEntityToGroup : Function<ThemeGroupEntity, ThemeGroup> {

    /**
     * This is the same conversion as ThemeGroupByTitleEntityToGroup. Both delegate to
     * ThemeGroupEntity.toThemeGroup.
     */
    override fun apply(entity: ThemeGroupEntity): ThemeGroup =
            entity.toThemeGroup()
}
