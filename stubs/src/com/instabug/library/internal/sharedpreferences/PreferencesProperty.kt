// Stands in for the Instabug SDK internal com.instabug.library.internal.sharedpreferences.PreferencesProperty
// (com.instabug.library:instabug, not served): a delegated property kept under a key in SharedPreferences,
// reading the default when the key (or the preferences) is absent.
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferencesProperty<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {
    abstract val pref: SharedPreferences?

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = pref?.get() ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        pref?.edit()?.put(value)?.apply()
    }

    /** Forgets the stored value, so the default is read again. */
    open fun clear() {
        pref?.edit()?.remove(key)?.apply()
    }

    @Suppress("UNCHECKED_CAST")
    open fun SharedPreferences.get(): T {
        if (!contains(key)) return defaultValue
        return when (defaultValue) {
            is Boolean -> getBoolean(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is String -> getString(key, defaultValue)
            is Set<*> -> getStringSet(key, defaultValue as Set<String>)
            else -> all[key]
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    open fun SharedPreferences.Editor.put(value: T): SharedPreferences.Editor? = when (value) {
        null -> remove(key)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is String -> putString(key, value)
        is Set<*> -> putStringSet(key, value as Set<String>)
        else -> putString(key, value.toString())
    }
}
