/*
 * Serializable options for the cancellation reasons screen. UserSubscription must be Serializable
 * too, or writing a non-null activeMembership throws.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import java.io.Serializable

data class CancellationReasonsFragmentOptions(
    var headerDrawable: Int,
    var activeMembership: UserSubscription? = null,
    val showingAfterCancellation: Boolean
) : Serializable {

}
