/*
 * Deep-link action that, when invoked from a coroutine, starts the activity's product flow for the
 * given product handle and the bundle's id.
 */
package com.jalmevel.android.ui.activities

import com.jalmevel.android.modules.database.entities.BundleEntity

internal class BaseActivityLaunchDeepLink(
    private val activity: BaseActivity,
    private val productHandle: String,
    private val pack: BundleEntity
) {
    suspend operator fun invoke() {
        activity.startProductFlowByHandle(productHandle,pack.bundleId)
    }
}
