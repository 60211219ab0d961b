/*
 * Stores Long preferences via getLong and putLong; absent keys return the default, and set only
 * stages the change on the caller's editor.
 */
package com.melvelio.rx.preferences.core

import android.content.SharedPreferences

/**
 * Adapter implementation for handling Long types
 */
internal object LongAdapter : Adapter<Long> {
    override fun get(key: String?, sharedPreference: SharedPreferences, defaultValue: Long): Long {
        return sharedPreference.getLong(key, defaultValue)
    }

    override fun set(key: String?, value: Long, editor: SharedPreferences.Editor) {
        editor.putLong(key, value)
    }
}
