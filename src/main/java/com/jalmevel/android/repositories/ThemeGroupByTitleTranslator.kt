/*
 * BiFunction that pairs a ThemeGroup with a TranslationManager, as a zip or combine step would,
 * and emits the translated group.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.utils.translation.TranslationManager
import io.reactivex.functions.BiFunction

/**
 * Translate theme group into user's language
 */
object ThemeGroupByTitleTranslator :
        BiFunction<ThemeGroup, TranslationManager, ThemeGroup> {

    /**
     * The group is translated in place by apply and the same instance is returned, so every other
     * holder of that group sees the change.
     */
    override fun apply(themeGroup: ThemeGroup,
                       tm: TranslationManager): ThemeGroup =
            themeGroup.apply { translate(tm) }
}
