/*
 * Declares the Hilt-provided view model for the occasion panels screen, binding BaseViewModel to
 * that screen's state, event and action types. The @Inject constructor takes no arguments, so Hilt
 * can build it without any other bindings.
 */
package com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.onboarding.occasion_panels.viewstate.OccasionPanelsViewAction
import com.jalmevel.android.ui.onboarding.occasion_panels.viewstate.OccasionPanelsViewEvent
import com.jalmevel.android.ui.onboarding.occasion_panels.viewstate.OccasionPanelsViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Deprecated("This viewmodel is not used anymore")
@HiltViewModel
class OccasionPanelsViewModel @Inject constructor(

) : BaseViewModel<OccasionPanelsViewState, OccasionPanelsViewEvent, OccasionPanelsViewAction>() {

    override fun postAction(action: OccasionPanelsViewAction) {
        TODO("Not yet implemented")
    }
}
