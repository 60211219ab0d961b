/*
 * Builds property delegates that persist to the core "instabug" preferences file, which is
 * resolved lazily from the Instabug application context through the service locator.
 * PercentageFeature values are read and written through PercentageFeaturePrefStrategy, while other
 * values go through DefaultReadWriteStrategy or PreferencesProperty's own read and write.
 */
@file:JvmName("CorePrefPropertyKt")

package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.percentagefeatures.PercentageFeature
import com.instabug.library.percentagefeatures.PercentageFeaturePrefStrategy
import com.instabug.library.util.nullRetryLazy
import kotlin.properties.ReadWriteProperty

internal const val IBG_CORE_PREF_FILE: String = "instabug"

/**
 * Null while Instabug has no application context, so every delegate here works with a nullable
 * pref.
 */
internal val corePreferences: SharedPreferences? by nullRetryLazy {
    Instabug.getApplicationContext()?.let {
        CoreServiceLocator.getInstabugSharedPreferences(
            it,
            IBG_CORE_PREF_FILE
        )
    }
}

private fun <T> coreReadWriteStrategyPreferencesProperty(
    key: String,
    value: T,
    strategy: ReadWriteStrategyPreferenceProperty.ReadWriteStrategy<T>
): PreferencesProperty<T> = CorePrefProperty(key, value, strategy)

internal fun corePercentagePref(
    key: String,
    defaultValue: PercentageFeature = PercentageFeature()
): ReadWriteProperty<Any?, PercentageFeature?> = coreReadWriteStrategyPreferencesProperty(key, defaultValue,
    PercentageFeaturePrefStrategy()
)

internal fun <T : Any> corePref(key: String, value: T): ReadWriteProperty<Any?, T> = object : PreferencesProperty<T>(key, value) {
    override val pref: SharedPreferences?
        get() = corePreferences
}

internal fun corePrefFactory() = object : PreferencesPropertyFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(key: String, value: T): PreferencesProperty<T> {
        return when (value) {
            // A null value passes no type check, so it is cast to PercentageFeature? and gets the
            // percentage strategy; create(key, 5), for example, takes the else branch with
            // DefaultReadWriteStrategy instead.
            null, is PercentageFeature -> coreReadWriteStrategyPreferencesProperty(
                key,
                value as PercentageFeature?,
                PercentageFeaturePrefStrategy()
            ) as PreferencesProperty<T>
            else -> CorePrefProperty(key, value, DefaultReadWriteStrategy())
        }
    }
}

/**
 * Destructures the pair, so "k" to 0 becomes corePref("k", 0).
 */
internal fun <T : Any> corePref(keyValue: Pair<String, T>): ReadWriteProperty<Any?, T> {
    val (key, value) = keyValue
    return corePref(key, value)
}
