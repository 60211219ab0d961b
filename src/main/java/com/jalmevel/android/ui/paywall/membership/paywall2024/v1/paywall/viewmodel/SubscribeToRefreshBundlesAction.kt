/*
 * Asks the credits repository to fetch bundles with true passed in, and suspends until that Rx
 * call completes.
 */
package com.jalmevel.android.ui.paywall.membership.paywall2024.v1.paywall.viewmodel

import kotlinx.coroutines.rx2.await

class SubscribeToRefreshBundlesAction(
    private val viewModel: MembershipPaywallViewModel
) {

    suspend operator fun invoke() {
        viewModel.creditsRepository.fetchBundles(true)
            .await()
    }
}
