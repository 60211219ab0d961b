/*
 * Hosts the address form flow as a navigation activity, giving the base activity a nav host id and
 * graph, a view binding, a view model and a coordinator. Every read of the coordinator
 * re-initialises the injected coordinator with the intent extras before returning it. System back
 * presses go to that coordinator, so it alone decides whether the flow steps back or closes. State
 * and events are accepted but render nothing here, and the companion holds extra keys and request
 * codes.
 */
package com.jalmevel.android.ui.address_book.address_form.container.view

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels

import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseActivity
import com.jalmevel.android.databinding.ActivityAddressFormBinding
import com.jalmevel.android.ui.address_book.address_form.container.viewmodel.AddressFormActivityViewModel
import com.jalmevel.android.ui.address_book.address_form.container.viewstate.AddressFormActivityViewAction
import com.jalmevel.android.ui.address_book.address_form.container.viewstate.AddressFormActivityViewEvent
import com.jalmevel.android.ui.address_book.address_form.container.viewstate.AddressFormActivityViewState
import com.jalmevel.android.ui.address_book.address_form.navigation.AddressFormCoordinator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AddressFormActivity :
    Hilt_AddressFormActivity<AddressFormActivityViewState, AddressFormActivityViewEvent, AddressFormActivityViewAction, AddressFormActivityViewModel, ActivityAddressFormBinding, AddressFormCoordinator>() {

    @Inject
    lateinit var addressFormCoordinator: AddressFormCoordinator

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    private val activityViewModel: AddressFormActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and bound to this activity's lifecycle, so default back handling
        // never runs while it is registered.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                coordinator.onBackPressed()
            }
        })
    }

    /**
     * No activity-level events are handled, so anything sent here is dropped.
     */
    override fun renderViewEvent(viewEvent: AddressFormActivityViewEvent) {
    }

    override fun renderViewState(viewState: AddressFormActivityViewState) {
    }

    override fun getNavHostId(): Int = R.id.nh_address_form

    override fun getGraph(): Int = R.navigation.nav_address_form_flow

    /**
     * Each access repeats init with the current extras and returns the same injected instance.
     */
    override val coordinator: AddressFormCoordinator get() {
        addressFormCoordinator.init(intent.extras)
        return addressFormCoordinator
    }

    override val viewModel: AddressFormActivityViewModel get() {
        return activityViewModel
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityAddressFormBinding {
        return ActivityAddressFormBinding.inflate(inflater)
    }


    /**
     * ADDRESS and FORM_OPTIONS are string keys, and the three Int constants are distinct request
     * codes for the add, edit and billing cases.
     */
    companion object {
        const val ADDRESS = "address"
        const val ADD_ADDRESS = 442
        const val EDIT_ADDRESS = 443
        const val ADD_BILLING_ADDRESS = 444
        const val FORM_OPTIONS = "form_options"
    }
}
