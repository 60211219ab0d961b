/*
 * Watches whether the address book is empty and tells the coordinator which address list screen to
 * show. init stores the options and then starts one subscription to the repository's emptiness
 * stream. Each distinct value sends an AddressList or EmptyAddressList coordinator event carrying
 * those options.
 */
package com.jalmevel.android.ui.address_book.address_list.container.viewmodel

import com.instabug.library.Instabug
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.ui.address_book.address_list.container.viewstate.AddressListContainerViewAction
import com.jalmevel.android.ui.address_book.address_list.container.viewstate.AddressListContainerViewEvent
import com.jalmevel.android.ui.address_book.address_list.container.viewstate.AddressListContainerViewState
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.address_book.address_list.navigation.AddressListCoordinatorEvent
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class AddressListContainerViewModel @Inject constructor(
    val addressRepository: AddressRepository,
    val accountManager: TNAccountManager
) : BaseViewModel<AddressListContainerViewState, AddressListContainerViewEvent, AddressListContainerViewAction>() {

    override var initViewState: AddressListContainerViewState? = null

    override fun postAction(action: AddressListContainerViewAction) {
    }

    private fun subscribeToAddressBookCount() {
        // The repository query runs on the IO scheduler and results arrive on the main thread.
        // distinctUntilChanged drops repeated values, so the sequence true, true, false sends
        // EmptyAddressList once and then AddressList. Errors go to RxV2ErrorHandler rather than
        // the success lambda.
        addDisposable(
            addressRepository.isAddressBookEmpty()
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Only the empty case updates the Instabug attribute, so a non-empty
                        // result leaves any earlier value in place.
                        if (it) {
                            Instabug.setUserAttribute("Total addresses", "0")
                        }
                        if (!it) {
                            sendCoordinatorEvent(AddressListCoordinatorEvent.AddressList(addressBookOptions))
                        } else {
                            sendCoordinatorEvent(AddressListCoordinatorEvent.EmptyAddressList(addressBookOptions))
                        }
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    /**
     * The subscription callback reads this, so init must assign it before subscribing; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var addressBookOptions: AddressBookOptions
    fun init(passedData: AddressBookOptions) {
        this.addressBookOptions = passedData
        subscribeToAddressBookCount()
    }
}
