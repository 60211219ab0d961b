/*
 * A strategy-driven preference property that always reads and writes through the shared core
 * preferences, which may be null.
 */
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences

internal class CorePrefProperty<T>(
    key: String,
    value: T,
    strategy: ReadWriteStrategyPreferenceProperty.ReadWriteStrategy<T>
) : ReadWriteStrategyPreferenceProperty<T>(key, value, strategy) {
    override val pref: SharedPreferences?
        get() = corePreferences
}
