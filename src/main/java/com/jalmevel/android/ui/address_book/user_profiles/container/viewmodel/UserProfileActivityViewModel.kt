/*
 * View model that keeps no initial view state and ignores every action posted to it, supplying the
 * typed view-model slot the user profile activity needs.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.address_book.user_profiles.container.viewstates.UserProfileActivityViewAction
import com.jalmevel.android.ui.address_book.user_profiles.container.viewstates.UserProfileActivityViewEvent
import com.jalmevel.android.ui.address_book.user_profiles.container.viewstates.UserProfileActivityViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserProfileActivityViewModel @Inject constructor() :
    BaseViewModel<UserProfileActivityViewState, UserProfileActivityViewEvent, UserProfileActivityViewAction>() {
    /**
     * Null means no view state is set up front.
     */
    override var initViewState: UserProfileActivityViewState? = null

    /**
     * Actions from the activity are accepted and dropped.
     */
    override fun postAction(action: UserProfileActivityViewAction) {
    }
}
