/*
 * Stores enum preferences by constant name and restores them with Enum.valueOf; a missing key, or
 * a stored name that matches no constant of clazz, yields the default instead of throwing.
 */
package com.melvelio.rx.preferences.core

import android.content.SharedPreferences

/**
 * Adapter implementation for handling Enum types
 */
internal class EnumAdapter<T: Enum<T>> (private val clazz: Class<T>) : Adapter<T> {
    override fun get(key: String?, sharedPreference: SharedPreferences, defaultValue: T): T {
        val name = sharedPreference.getString(key, null) ?: return defaultValue
        return try {
            java.lang.Enum.valueOf(clazz, name)
        } catch (ignored: IllegalArgumentException) {
            defaultValue
        }
    }

    override fun set(key: String?, value: T, editor: SharedPreferences.Editor) {
        editor.putString(key, value.name)
    }
}
