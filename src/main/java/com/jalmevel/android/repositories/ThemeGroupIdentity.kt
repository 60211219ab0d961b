/*
 * Returns each ThemeGroup unchanged, for operators that need a Function but no transformation.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroup

import io.reactivex.functions.Function

internal object ThemeGroupIdentity : Function<ThemeGroup, ThemeGroup> {
    override fun apply(it: ThemeGroup): ThemeGroup {
        return it
    }
}
