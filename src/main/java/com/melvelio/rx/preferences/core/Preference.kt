package com.melvelio.rx.preferences.core

import android.content.SharedPreferences

/**
 * Represents a single preference value residing in SharedPreferences.
 */
interface Preference<T> {

    /**
     * Preference key
     */
    val key: String?

    /**
     * Default value for this specific preference
     */
    val defaultValue: T

    /**
     * Value associated with the given [Preference.key]
     */
    var value: T

    /**
     * SharedPreferences instance to read/write values into.
     */
    val sharedPreferences: SharedPreferences


    /**
     * Checks to see if this [Preference.key] exists in the [SharedPreferences].
     */
    fun isSet(): Boolean

    /**
     * Removes the given [Preference.key] from [SharedPreferences].
     */
    fun delete()

    /**
     * Interface to convert complex (non-primitive) objects into primitive objects.
     *
     * Implemented by custom preference converters
     */
    interface Converter<T> {
        // A null result is passed to putString by ConverterAdapter. That adapter only passes
        // stored non-null strings to deserialize, though the type allows null.
        fun serialize(value: T): String?
        fun deserialize(serialized: String?): T
    }

    /**
     * Retrieves the [Adapter] used for get/set operations of this [Preference], which may wrap a [Converter] or handle
     * primitive types
     */
    val adapter: Adapter<T>
}
