package com.melvelio.rx.preferences.core

import android.content.SharedPreferences

/**
 * Adapter class for handling get/set operations on SharedPreferences.
 *
 * Contains get and set operations for basic primitive types.
 *
 * Also supports a [Preference.Converter] which can map complex (non-primitive) object types to primitive objects that can be used with
 * SharedPreferences and vice-versa.
 */
interface Adapter<T> {
    /**
     * Returns [defaultValue] when the key is absent. [set] only stages the change, which the
     * caller must apply or commit.
     */
    operator fun get(key: String?, sharedPreference: SharedPreferences, defaultValue: T): T
    operator fun set(key: String?, value: T, editor: SharedPreferences.Editor)
}
