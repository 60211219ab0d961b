/*
 * Hosts the manage-payment-methods navigation flow as a Hilt activity. It inflates its view
 * binding, names its navigation graph and nav host, and sends creation and back presses to an
 * injected ManagePaymentMethodsCoordinator. In onCreate, super.onCreate runs first, then the
 * coordinator receives the activity, and then a back callback is registered that routes each back
 * press to the coordinator. View events and view states arrive through the render methods, but
 * nothing is drawn from them.
 */
package com.jalmevel.android.ui.payment.manage.container.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseActivity
import com.jalmevel.android.databinding.ActivityManagePaymentMethodsBinding
import com.jalmevel.android.ui.payment.manage.container.viewmodel.ManagePaymentMethodsActivityViewModel
import com.jalmevel.android.ui.payment.manage.container.viewstates.ManagePaymentMethodsActivityViewAction
import com.jalmevel.android.ui.payment.manage.container.viewstates.ManagePaymentMethodsActivityViewEvent
import com.jalmevel.android.ui.payment.manage.container.viewstates.ManagePaymentMethodsActivityViewState
import com.jalmevel.android.ui.payment.manage.navigation.ManagePaymentMethodsCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ManagePaymentMethodsActivity :
    Hilt_ManagePaymentMethodsActivity<ManagePaymentMethodsActivityViewState, ManagePaymentMethodsActivityViewEvent, ManagePaymentMethodsActivityViewAction, ManagePaymentMethodsActivityViewModel, ActivityManagePaymentMethodsBinding, ManagePaymentMethodsCoordinator>() {

    override val viewModel: ManagePaymentMethodsActivityViewModel by viewModels()

    @Inject
    lateinit var managePaymentMethodsCoordinator: ManagePaymentMethodsCoordinator

    /**
     * Each read of this property calls init with an empty Bundle on the same injected instance. As
     * a result, onCreate and every back press run init again before the coordinator call.
     */
    override val coordinator: ManagePaymentMethodsCoordinator
        get() = managePaymentMethodsCoordinator.apply {
            init(bundleOf())
        }

    override fun renderViewEvent(viewEvent: ManagePaymentMethodsActivityViewEvent) {

    }

    override fun renderViewState(viewState: ManagePaymentMethodsActivityViewState) {

    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityManagePaymentMethodsBinding =
        ActivityManagePaymentMethodsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coordinator.onCreate(activity = this)
        // The callback is registered with this activity as its lifecycle owner and is enabled from
        // the start. While the activity is started, the default back handling is replaced by the
        // coordinator.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                coordinator.onBackPressed()
            }
        })
    }

    override fun getGraph(): Int = R.navigation.nav_manage_payments_flow

    override fun getNavHostId(): Int =
        R.id.nh_manage_payment_methods
}
