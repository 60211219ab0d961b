/*
 * A serializable holder for a possibly null value, used to pass database results that may be
 * absent.
 */
package com.jalmevel.android.modules.database.utils

import java.io.Serializable

class OptionalResult<T>(private val value: T?) : Serializable {

    fun get(): T {
        // Throws NullPointerException when empty, so check isPresent first.
        return value!!
    }

    val isPresent: Boolean
        get() = value != null

    fun orNull(): T? {
        return value
    }

    fun or(defaultValue: T): T {
        return value ?: defaultValue
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || obj.javaClass != javaClass) return false
        val result = obj as OptionalResult<*>
        // Holders are equal when their values are equal, so any two empty holders are equal,
        // shared or not.
        return value == result.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        // For example, a holder of 5 prints as Optional{value=5}, and an empty one prints as
        // Optional{value=null}.
        return "Optional{" +
                "value=" + value +
                '}'.toString()
    }

    companion object {
        @Transient
        private val EMPTY = OptionalResult<Any?>(null)

        fun <T> empty(): OptionalResult<T> {
            // The one shared instance holds null, so casting it to any type parameter cannot yield
            // a wrongly typed value.
            return EMPTY as OptionalResult<T>
        }

        fun <T> of(value: T?): OptionalResult<T> {
            return if (value != null) {
                OptionalResult(value)
            } else {
                EMPTY as OptionalResult<T>
            }
        }
    }
}
