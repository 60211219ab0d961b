/*
 * Container view model for the manage-payment-methods activity, built by Hilt with no
 * dependencies.
 */
package com.jalmevel.android.ui.payment.manage.container.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.payment.manage.container.viewstates.ManagePaymentMethodsActivityViewAction
import com.jalmevel.android.ui.payment.manage.container.viewstates.ManagePaymentMethodsActivityViewEvent
import com.jalmevel.android.ui.payment.manage.container.viewstates.ManagePaymentMethodsActivityViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManagePaymentMethodsActivityViewModel @Inject constructor() :
    BaseViewModel<ManagePaymentMethodsActivityViewState, ManagePaymentMethodsActivityViewEvent, ManagePaymentMethodsActivityViewAction>() {

    /**
     * No initial view state is given.
     */
    override var initViewState: ManagePaymentMethodsActivityViewState? = null

    /**
     * This override does nothing with any action it receives.
     */
    override fun postAction(action: ManagePaymentMethodsActivityViewAction) {

    }
}
