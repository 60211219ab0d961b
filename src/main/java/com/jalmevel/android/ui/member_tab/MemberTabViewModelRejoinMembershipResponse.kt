/*
 * Resubscribes the given membership through the subscription repository with the flag set to true,
 * suspending until the Rx source emits its Data result or throws its error.
 */
package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import kotlinx.coroutines.rx2.await

internal suspend fun MemberTabViewModel.rejoinMembershipResponse(userMembership: UserSubscription): Data<UserSubscription, DataError> = subscriptionRepository.resubscribeToPlan(userMembership, true).await()
