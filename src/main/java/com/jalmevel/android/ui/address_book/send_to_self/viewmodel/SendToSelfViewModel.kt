/*
 * Keeps the send-to-self settings for an address-book screen in the repository, not in its own
 * fields. Init seeds the count and the blank flag, then emits one initial view state read back
 * from the repository. Each later action writes one setting and raises the repository's new-order
 * flag. The class also implements its own assisted factory, building fresh instances that share
 * the same repository.
 */
package com.jalmevel.android.ui.address_book.send_to_self.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.ui.address_book.send_to_self.viewstate.SendToSelfViewAction
import com.jalmevel.android.ui.address_book.send_to_self.viewstate.SendToSelfViewEvent
import com.jalmevel.android.ui.address_book.send_to_self.viewstate.SendToSelfViewState

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class SendToSelfViewModel @AssistedInject constructor(
    @Assisted stsCount: Int,
    private val addressRepositoryRefactored: AddressRepositoryRefactored
) : BaseViewModel<SendToSelfViewState, SendToSelfViewEvent, SendToSelfViewAction>(), SendToSelfViewModelFactory {

    private var stsCount = stsCount

    init {
        // Counts below 1 are raised to 1, e.g. 0 becomes 1 and 3 stays 3; blank always starts as
        // true.
        addressRepositoryRefactored.sendToSelfCount = if (stsCount < 1) 1 else stsCount
        addressRepositoryRefactored.sendToSelfBlank = true
        updateViewState(SendToSelfViewState.SetSendToSelfInitialState(
            addressRepositoryRefactored.sendToSelfCount,
            addressRepositoryRefactored.sendToSelfBlank
        ))
    }

    override var initViewState: SendToSelfViewState? = null

    override fun create(stsCount: Int): SendToSelfViewModel {
        return SendToSelfViewModel(stsCount, addressRepositoryRefactored)
    }

    override fun postAction(action: SendToSelfViewAction) {
        when (action) {
            is SendToSelfViewAction.OnSendToSelfCountChanged -> {
                // The count is stored as given, without the floor of 1 applied in init.
                addressRepositoryRefactored.sendToSelfCount = action.count
                addressRepositoryRefactored.sendToSelfNewOrder = true
            }

            is SendToSelfViewAction.OnSendToSelfBlankChanged -> {
                addressRepositoryRefactored.sendToSelfBlank = action.isBlank
                addressRepositoryRefactored.sendToSelfNewOrder = true
            }
        }
    }
}
