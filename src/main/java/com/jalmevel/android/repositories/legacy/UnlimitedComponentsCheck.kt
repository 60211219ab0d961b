/*
 * Logs each component's handle at debug level, then returns true if any handle equals "UNLIMITED"
 * exactly. An empty list returns false.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.MembershipComponentEntity

import timber.log.Timber

internal object UnlimitedComponentsCheck : (List<MembershipComponentEntity>) -> Boolean {
    override operator fun invoke(components: List<MembershipComponentEntity>): Boolean {
        components.forEach {
            Timber.d("debugging unlimited - component handle: ${it.handle}")
        }
        return if (components.isNotEmpty()) {
            components.any { it.handle == "UNLIMITED" }
        } else {
            false
        }
    }
}
