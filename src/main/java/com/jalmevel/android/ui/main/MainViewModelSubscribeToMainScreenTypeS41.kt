/*
 * Turns each last-subscription value into view-model state: a present subscription is pushed to
 * userMembership, and the trial and member flags are derived from it.
 */
package com.jalmevel.android.ui.main

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

internal class MainViewModelSubscribeToMainScreenTypeS41(
    private val viewModel: MainViewModel
) : Function1<Optional<UserSubscription>, Unit> {
    override fun invoke(it: Optional<UserSubscription>) {
        // An empty Optional emits nothing to userMembership.
        it.orNull()?.let { subscription ->
            viewModel.userMembership.onNext(subscription)
        }
        // An empty Optional and an expired subscription both give false.
        val isMember = it.orNull()?.isNotExpired() ?: false
        // A missing plan, payload or trial flag counts as false. For example, an unexpired trial
        // plan gives true here and false for memberViewState.
        viewModel.isActiveFreeTrialerState = it.orNull()?.activePlan?.payload?.isTrial ?: false
        // An active free trial is not shown as a full membership
        viewModel.memberViewState = if (viewModel.isActiveFreeTrialerState) false else isMember
    }
}
