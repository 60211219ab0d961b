/*
 * Resolves typed constraint values by key, checking a replaceable override map first, then a fixed
 * table of defaults, then the caller's default. setOverrides swaps in the whole override map, so
 * earlier overrides never survive a call.
 */
package com.jalmevel.android.constraints

import kotlin.jvm.JvmOverloads

/**
 * Stores constraint overrides.
 *
 * Defaults serve as a fallback for the case where no override has been set.
 */
class ConstraintManager {
    private val overrides = mutableMapOf<String, Any?>()

    private val defaults = mapOf(
        "isFixedTemplate" to false,
        "isFixedStamp" to false,
        "addressLimit" to -1,
        "isFree" to false
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T> getConstraint(key: String, defaultValue: T): T {
        return when {
            // The caller's default only applies to keys missing from both maps, so
            // getBooleanConstraint("isFree", true) returns false from the defaults table.
            overrides.containsKey(key) -> overrides[key] as T
            defaults.containsKey(key) -> defaults[key] as T
            else -> defaultValue
        }
    }

    @JvmOverloads
    fun getBooleanConstraint(key: String, default: Boolean = false): Boolean = getConstraint(key, default)

    @JvmOverloads
    fun getIntConstraint(key: String, default: Int = -1): Int = (getConstraint(key, default) as Number).toInt()

    fun setOverrides(overrides: Map<String, Any?>?) {
        this.overrides.clear()
        overrides?.let { this.overrides.putAll(it) }
    }
}
