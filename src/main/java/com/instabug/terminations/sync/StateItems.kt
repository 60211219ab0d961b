/*
 * Exposes a State item's key and value through extension functions.
 */
package com.instabug.terminations.sync

import com.instabug.library.model.State

internal fun State.StateItem<*>.getKey(): String {
    return key
}

internal fun State.StateItem<*>.getValue(): Any? {
    return value
}
