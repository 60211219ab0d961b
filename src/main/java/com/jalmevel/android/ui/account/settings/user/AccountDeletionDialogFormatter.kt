/*
 * Builds the DialogData for the account-deletion flow: one confirmation prompt and two dialogs
 * explaining why deletion cannot go ahead. Each method resolves its text and icon through string
 * and drawable resources and passes the caller's callback through unchanged, so handling the tap
 * stays with the caller. It holds no state, so the methods can be called in any order.
 */
package com.jalmevel.android.ui.account.settings.user

import com.jalmevel.android.R
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.utils.kotlin.getStringResource
import javax.inject.Inject

class AccountDeletionDialogFormatter @Inject constructor() {

    /**
     * This is the only dialog here with a deletion-specific title and both buttons set.
     */
    fun getAccountDeletionDialogData(callback: (DialogTap) -> Unit): DialogData {
        return DialogData(
            icon = R.drawable.ic_exclamation_mark,
            title = getStringResource(R.string.acc_deletion_title),
            description = getStringResource(R.string.acc_deletion_subtitle),
            positiveCta = getStringResource(R.string.acc_deletion_positive),
            negativeCta = getStringResource(R.string.acc_deletion_negative),
            callback = callback
        )
    }

    /**
     * Sets no positive button, only a cancel one. The title reuses the active-membership string,
     * while the description and button come from the order-in-flight strings.
     */
    fun getAccountDeletionError(callback: (DialogTap) -> Unit): DialogData {
        return DialogData(
            icon = R.drawable.ic_exclamation_mark,
            title = getStringResource(R.string.acc_deletion_issue_active_member_title),
            description = getStringResource(R.string.acc_deletion_issue_order_in_flight_subtitle),
            negativeCta = getStringResource(R.string.acc_deletion_issue_order_in_flight_cancel),
            callback = callback
        )
    }

    /**
     * Here the positive button keeps the membership and the negative one leads to cancelling it,
     * so the callback must read each DialogTap with that meaning.
     */
    fun getAccountDeletionErrorHasActiveMembershipDialogData(callback: (DialogTap) -> Unit): DialogData {
        return DialogData(
            icon = R.drawable.ic_exclamation_mark,
            title = getStringResource(R.string.acc_deletion_issue_active_member_title),
            description = getStringResource(R.string.acc_deletion_issue_active_member_subtitle),
            positiveCta = getStringResource(R.string.acc_deletion_issue_active_member_keep),
            negativeCta = getStringResource(R.string.acc_deletion_issue_active_member_cancel_membership),
            callback = callback
        )
    }
}
