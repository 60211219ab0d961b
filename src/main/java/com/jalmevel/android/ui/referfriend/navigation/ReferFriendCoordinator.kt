/*
 * Coordinator that opens the referFriend destination, treats every event as handled, and routes
 * back presses through navigation.
 */
package com.jalmevel.android.ui.referfriend.navigation

import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.navigator.StartDestination
import javax.inject.Inject

class ReferFriendCoordinator @Inject constructor() : Coordinator() {
    override fun onStart(): StartDestination = StartDestination(R.id.referFriend)

    override fun onDestroy() {}

    override fun onEvent(event: Any?) = true

    fun onBackPressed() {
        // When navigateUp fails or navController is null, nothing is left to pop, so the activity
        // closes.
        if (navController?.navigateUp() != true) activity?.finish()
    }
}
