/*
 * Empty sealed ViewState root for the user-profile container, with no subtypes.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.viewstates

import com.jalmevel.android.core.viewstate.ViewState

sealed class UserProfileActivityViewState : ViewState {

}
