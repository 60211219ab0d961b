package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.ThemeEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import io.reactivex.functions.Function

/**
 * Get a single theme from theme entity passed as a optional result
 */
object ThemeEntityOptionalToTheme :
        Function<OptionalResult<ThemeEntity>, Optional<Theme>> {

    /**
     * An absent entity becomes Optional.empty rather than an error. A present entity is converted
     * through ThemeEntity.toTheme.
     */
    override fun apply(themeEntityResult: OptionalResult<ThemeEntity>): Optional<Theme> =
            if (themeEntityResult.isPresent) {
                Optional.of(themeEntityResult.get().toTheme())
            } else {
                Optional.empty<Theme>()
            }
}
