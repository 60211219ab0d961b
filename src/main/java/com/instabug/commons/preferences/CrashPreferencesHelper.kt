package com.instabug.commons.preferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.ReadWriteStrategyPreferenceProperty
import com.instabug.library.util.nullRetryLazy
import kotlin.Pair

internal object CrashPreferencesHelper {

    /**
     * Holds null while no application context exists, so getCrashPreferences can return null.
     */
    private val preferencesLazy = nullRetryLazy {
        // Crash preferences are kept in their own "instabug_crash" file, apart from other SDK
        // preferences.
        Instabug.getApplicationContext()
            ?.let { CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_crash") }
    }

    /**
     * Returns the crash SharedPreferences instance, created lazily once an application context is available.
     */
    fun getCrashPreferences(): SharedPreferences? = preferencesLazy.value

    /**
     * Converts a Pair<String, Any?> to a CrashPreferenceEntry.
     *
     * @param keyValue A pair of key (String) and associated value (Any?).
     * @return A CrashPreferenceEntry object containing the same key and value.
     */
    fun toKeyValue(keyValue: Pair<String, Any?>): CrashPreferenceEntry =
        CrashPreferenceEntry(keyValue.first, keyValue.second)

    /**
     * Factory function to create a CrashPreferenceProperty delegate
     * for the given key and read/write strategy.
     */
    fun <T> createPreferenceProperty(
        key: String,
        strategy: ReadWriteStrategyPreferenceProperty.ReadWriteStrategy
    ): CrashPreferenceProperty<T?> = CrashPreferenceProperty(key, strategy)
}
