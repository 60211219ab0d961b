/*
 * Serializable settings sent as an intent extra and as fragment arguments; the activity treats a
 * null showBackButton as false.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class AddCreditNewFragmentOptions(
    var headerDrawable: Int? = null,
    var activeMembership: UserSubscription? = null,
    val subtitle: String? = null,
    val showNoThanks: Boolean? = null,
    val showBackButton: Boolean? = null
) : Serializable
