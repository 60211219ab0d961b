/*
 * Drives the empty address-book screen. init stores the options and publishes one
 * EmptyAddressUiState, whose subtitle depends on unlimited-plan membership and whose panel flag
 * depends on the account's Canada status. User actions arrive through postAction, which either
 * sends a back event or reports analytics and sends a coordinator event that opens the address
 * form. The stored options only set the form's fromFlow flag, so init should run before the first
 * form start; otherwise fromFlow falls back to false.
 */
package com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel

import com.jalmevel.android.R
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent.OnBackClicked
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.address_book.AddressBookAnalyticsInteractor
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate.AddressEmptyListViewAction
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate.AddressEmptyListViewAction.Back
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate.AddressEmptyListViewAction.OnStartAddressForm
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate.AddressEmptyListViewEvent
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate.AddressEmptyListViewState
import com.jalmevel.android.ui.address_book.address_list.empty_list.viewstate.AddressEmptyListViewState.EmptyAddressUiState
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.address_book.address_list.navigation.AddressListCoordinatorEvent
import com.jalmevel.android.utils.kotlin.getStringResource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class AddressEmptyListViewModel @Inject constructor(
    private val analyticsInteractor: AddressBookAnalyticsInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val accountManager: TNAccountManager,
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
) : BaseViewModel<AddressEmptyListViewState, AddressEmptyListViewEvent, AddressEmptyListViewAction>() {

    /**
     * Stays null until init runs; onStartAddressForm reads a null value as not coming from a flow.
     */
    private var addressBookOptions: AddressBookOptions? = null

    /**
     * A computed getter, so membership is checked again each time initUiState builds a state
     * rather than cached once.
     */
    private val subtitle: String
        get() = if (subscriptionRepository.isUnlimitedPlanMember()) {
            getStringResource(R.string.address_book_empty_state_subtitle_unlimited_member)
        } else {
            getStringResource(R.string.address_book_empty_state_subtitle)
        }

    /**
     * The panel flag is the inverse of isCanadaUser, so a Canada account gets showAddStsPanel =
     * false.
     */
    private fun initUiState() = updateViewState(
        EmptyAddressUiState(
            subtitle = subtitle,
            showAddStsPanel = !accountManager.isCanadaUser
        )
    )

    /**
     * The appsFlyer flag is passed on as appsflyer. Only the new-recipient tap sets it.
     */
    private fun reportEvent(key: String, appsFlyer: Boolean = false) = analyticsRepository.reportAnalyticsEvent(
        SimpleAnalyticsReport(
            key = key,
            appsflyer = appsFlyer
        )
    )

    /**
     * Calling init again replaces the stored options and publishes a fresh state.
     */
    fun init(options: AddressBookOptions) {
        addressBookOptions = options
        initUiState()
    }

    fun onStartAddressForm(homeAddress: Boolean = false) {
        // Both branches fire the interactor event first, then exactly one named event through the
        // repository.
        analyticsInteractor.addAddressTapped()
        if (homeAddress) {
            reportEvent("sendToYourselfTapped")
        } else {
            reportEvent("addNewAddressTapped", true)
        }
        // Starts from a shared template and overrides only fromFlow, so every other preset comes
        // from AddressFormViewModel.
        val options = if (homeAddress) {
            AddressFormViewModel.newHomeAddress.copy(
                fromFlow = addressBookOptions?.isFromFlow ?: false
            )
        } else {
            AddressFormViewModel.newRecipient.copy(
                fromFlow = addressBookOptions?.isFromFlow ?: false
            )
        }
        // Navigation is left to the coordinator; the view model does not open the form itself.
        sendCoordinatorEvent(AddressListCoordinatorEvent.StartAddressForm(options))
    }

    /**
     * The when is exhaustive over the sealed action class, so adding an action subclass forces a
     * new branch here.
     */
    override fun postAction(action: AddressEmptyListViewAction) = when (action) {
        is Back -> sendCoordinatorEvent(OnBackClicked)
        is OnStartAddressForm -> onStartAddressForm(action.homeAddress)
    }
}
