package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences

import androidx.annotation.VisibleForTesting

import java.lang.ref.WeakReference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * java.lang.ref.WeakReference based cache + SharedPreferences based disk persistence property delegate
 * Reference object with value will be persisted to SharedPreferences
 * Tries to cache prefference accesses in memory and regenerate this value on GC
 */
internal abstract class WeakPreferencesProperty<T : Any>(val key: String, private val propertyAccessStrategy: ReadWriteStrategyPreferenceProperty.ReadWriteStrategy<T?>) : ReadWriteProperty<Any?, T?> {
    @VisibleForTesting
    @Volatile
    var value: WeakReference<T?>? = null

    /**
     * Set once a lookup or write found no value, so later reads return null without touching
     * preferences until clear or a non-null set.
     */
    @VisibleForTesting
    @Volatile
    var valueAbsentState: Boolean = false

    abstract val preference: SharedPreferences?

    open fun clear() {
        value = null
        clearPersistedValue()
        valueAbsentState = false
    }

    fun clearPersistedValue() {
        preference?.edit()?.remove(key)?.apply()
    }

    fun persistValue(value: T?) {
        preference?.edit()?.let { editor ->
            with(propertyAccessStrategy) {
                editor.put(key, value)?.apply()
            }
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        synchronized(this) {
            if (valueAbsentState) return null
            var value = value?.get()
            if (value != null) return value
            // A null default makes an absent key read as null.
            value = with(propertyAccessStrategy) { with(preference) { this?.get(key, null) } }
            if (value == null && preference != null) {
                valueAbsentState = true
            }
            // Held weakly, so after collection the value is reread from preferences.
            this.value = WeakReference(value)
            return value
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        synchronized(this) {
            this.value = WeakReference(value)
            valueAbsentState = value == null
            // Written to disk under the lock, after the cache already holds the new value.
            persistValue(value)
        }
    }
}
