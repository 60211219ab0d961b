/*
 * Closed set of singleton actions the cancel-membership screen can emit: going back, an error, and
 * one object per membership outcome (cancelled, collection paused, collection resumed,
 * downgraded).
 */
package com.jalmevel.android.ui.cancel_membership.main.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class CancelMembershipViewAction : ViewAction {
    object Back : CancelMembershipViewAction()
    object Error : CancelMembershipViewAction()
    object MembershipCancelled : CancelMembershipViewAction()
    object MembershipCollectionPaused : CancelMembershipViewAction()
    object MembershipCollectionResumed : CancelMembershipViewAction()
    object MembershipDowngraded : CancelMembershipViewAction()
}
