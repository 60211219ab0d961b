/*
 * Immutable key and count pair whose toString prints both fields.
 */
package com.instabug.library.diagnostics.sdkEvents.models

internal data class SdkEvent(
    val key: String,
    val count: Int,
) {
    override fun toString(): String = "SDKEvent(key=$key, count=$count)"
}
