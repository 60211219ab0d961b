/*
 * Logs every component's handle, then reports whether any equals UNLIMITED exactly. onEach runs
 * over the whole list before the search starts, and an empty list yields false.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.MembershipComponentEntity

import timber.log.Timber

internal object SubscriptionRepositoryRefactoredUnlimitedComponentCheck :
    Function1<List<MembershipComponentEntity>, Boolean> {
    override fun invoke(entities: List<MembershipComponentEntity>) = entities.onEach {
        Timber.d("Debug - Handle of plan component: ${it.handle}")
    }.any { it.handle == "UNLIMITED" }
}
