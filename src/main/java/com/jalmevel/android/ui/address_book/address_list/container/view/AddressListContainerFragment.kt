/*
 * Runs the address list flow inside a navigation host, supplying the graph and host view id to its
 * base class. During view setup it picks AddressBookOptions from the host activity's intent, then
 * from the fragment arguments, then from a settings default, and passes them to the view model's
 * init. The coordinator getter re-initialises the injected coordinator with the current arguments
 * every time it is read. The viewModel getter returns the instance created lazily by the
 * viewModels delegate. View events, view states and listeners are left empty here.
 */
package com.jalmevel.android.ui.address_book.address_list.container.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.databinding.FragmentAddressListContainerBinding
import com.jalmevel.android.ui.address_book.address_list.container.viewmodel.AddressListContainerViewModel
import com.jalmevel.android.ui.address_book.address_list.container.viewstate.AddressListContainerViewAction
import com.jalmevel.android.ui.address_book.address_list.container.viewstate.AddressListContainerViewEvent
import com.jalmevel.android.ui.address_book.address_list.container.viewstate.AddressListContainerViewState
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.address_book.address_list.navigation.AddressListCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddressListContainerFragment : Hilt_AddressListContainerFragment<AddressListContainerViewState, AddressListContainerViewEvent, AddressListContainerViewAction, AddressListContainerViewModel, FragmentAddressListContainerBinding, AddressListCoordinator>() {

    /**
     * Hilt injects this field. Reading coordinator before injection throws, because the property
     * is lateinit.
     */
    @Inject
    lateinit var addressFormCoordinator: AddressListCoordinator

    private val containerViewModel: AddressListContainerViewModel by viewModels()

    override fun renderViewEvent(viewEvent: AddressListContainerViewEvent) {
    }

    override fun renderViewState(viewState: AddressListContainerViewState) {

    }

    override fun initialiseView() {
        // This goes through the viewModel override, so the instance that receives the options is
        // the same one held in containerViewModel.
        viewModel.init(getPassedData())
    }

    // Options from the activity intent take precedence over fragment arguments
    private fun getPassedData(): AddressBookOptions {
        val intent = activity?.intent
        // The activity null check covers a detached fragment. An absent extra also gives null
        // through the nullable cast, so resolution falls through to the arguments and then to the
        // settings default.
        val selectedRecipients = if (activity != null && intent != null) {
            intent.getSerializableExtra(AddressListActivity.ADDRESS_BOOK_OPTIONS) as AddressBookOptions?
        } else {
            null
        }
        // isViewedInTab is always overwritten here: true whenever the host is not
        // AddressListActivity, whatever the passed options held.
        val options = arguments?.getSerializable(AddressListActivity.ADDRESS_BOOK_OPTIONS) as AddressBookOptions?
        return (
            selectedRecipients ?: (
                options
                    ?: AddressBookOptions.settingsAddressBookOptions
                )
            ).copy(
            isViewedInTab = activity !is AddressListActivity,
        )
    }

    override fun initialiseListeners() {

    }

    override val coordinator: AddressListCoordinator get() {
        // init runs on each read of coordinator, so the fragment's current arguments, possibly
        // null, are passed again every time the base class asks for it.
        addressFormCoordinator.init(arguments)
        return addressFormCoordinator
    }

    override val viewModel: AddressListContainerViewModel get() {
        return containerViewModel
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddressListContainerBinding {
        return FragmentAddressListContainerBinding.inflate(inflater)
    }

    override fun getGraph(): Int {
        return R.navigation.nav_address_list_flow
    }

    override fun getNavHostId(): Int {
        return R.id.nav_host_fragment
    }
}
