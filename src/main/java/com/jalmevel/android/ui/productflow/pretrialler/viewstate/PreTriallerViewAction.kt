/*
 * Lists the two choices the pre-trial screen posts to its view model: membership or pay-as-you-go.
 */
package com.jalmevel.android.ui.productflow.pretrialler.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PreTriallerViewAction : ViewAction {
    object MembershipSelectionClicked : PreTriallerViewAction()
    object PayAsGoSelectionClicked : PreTriallerViewAction()
}
