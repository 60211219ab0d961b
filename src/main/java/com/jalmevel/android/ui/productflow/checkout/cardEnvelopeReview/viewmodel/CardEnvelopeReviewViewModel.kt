/*
 * Shows the formatted recipient address for one card of the current order as a CardEnvelope view
 * state. At construction two coroutines start. One reads the current order once and picks the card
 * whose uuid equals the "initial_card_id" saved-state argument. The other collects the selected
 * checkout address UUID and looks up the card with that address. An OnCardSelected action uses the
 * same lookup as that collector. Every path ends in getCardEnvelope, which formats the address and
 * updates the view state.
 */
package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewstate.CardEnvelopeReviewViewAction
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewstate.CardEnvelopeReviewViewEvent
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewstate.CardEnvelopeReviewViewState
import com.jalmevel.android.utils.AddressFormatter
import com.jalmevel.android.utils.kotlin.vmLaunch

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitSingleOrNull

@HiltViewModel
class CardEnvelopeReviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val formatter: AddressFormatter
) : BaseViewModel<CardEnvelopeReviewViewState, CardEnvelopeReviewViewEvent, CardEnvelopeReviewViewAction>() {

    override var initViewState: CardEnvelopeReviewViewState? = null

    /**
     * Read once at construction. getCurrentAddress compares it with each card's uuid, not with the
     * card's addressUuid.
     */
    private val initialCardId:String = savedStateHandle.get<String>("initial_card_id") ?: ""

    /**
     * Both launches begin here and run side by side, and nothing orders their view-state updates.
     */
    init {
        subscribeToCurrentOrder()
        subscribeToSelectedAddressInCurrentOrder()
    }

    /**
     * Re-reads the current order on each call, on the IO dispatcher. With a UUID it matches the
     * card's addressUuid; with null it takes the first card. A greeting-card order is checked
     * before a postcard order. It returns null for any other order type, a null card list, no
     * matching card or no order.
     */
    private suspend fun getAddress(addressUuid: String? = null): AddressEntity? = withContext(Dispatchers.IO) {
        return@withContext orderRepositoryRefactored
            .currentOrder
            .awaitSingleOrNull()
            ?.let { currentOrder ->
                when {
                    currentOrder.isGreetingCardOrder() -> if (addressUuid != null) {
                        currentOrder.greetingCards
                            ?.firstOrNull { it.addressUuid == addressUuid }
                            ?.address
                    } else {
                        currentOrder.greetingCards
                            ?.firstOrNull()
                            ?.address
                    }
                    currentOrder.isPostcardOrder() -> if (addressUuid != null) {
                        currentOrder.postcards
                            ?.firstOrNull { it.addressUuid == addressUuid }
                            ?.address
                    } else {
                        currentOrder.postcards
                            ?.firstOrNull()
                            ?.address
                    }
                    else -> null
                }
            }
    }

    /**
     * Switches to Main so formatting and the view-state update happen on the main thread,
     * whichever coroutine calls it.
     */
    private suspend fun getCardEnvelope(address: AddressEntity) = withContext(Dispatchers.Main) {
        val formattedAddress = formatter.getFormattedAddressEntity(address)
        updateViewState(CardEnvelopeReviewViewState.CardEnvelope(formattedAddress))
    }

    /**
     * Works on an order already loaded, so it does not read the repository. If no card's uuid
     * equals initialCardId, the elvis falls back to the first card's address.
     */
    private fun getCurrentAddress(orderEntity: OrderEntity): AddressEntity? {
        return when{
            orderEntity.isGreetingCardOrder() -> {
                orderEntity.greetingCards?.firstOrNull { it.uuid == initialCardId }?.address
                    ?: orderEntity.greetingCards?.firstOrNull()?.address
            }
            orderEntity.isPostcardOrder() ->{
                orderEntity.postcards?.firstOrNull { it.uuid == initialCardId }?.address
                    ?: orderEntity.postcards?.firstOrNull()?.address
            }
            else -> null
        }
    }

    /**
     * Blank UUIDs are dropped before any coroutine starts, like the guard in the address
     * collector.
     */
    private fun selectCard(addressUuid: String) {
        if (addressUuid.isNotBlank()) {
            vmLaunch {
                getAddress(addressUuid)?.let { getCardEnvelope(it) }
            }
        }
    }

    /**
     * awaitSingleOrNull takes a single result, so later order changes are not seen here. If there
     * is no order or no address, the view state is left unchanged.
     */
    private fun subscribeToCurrentOrder() {
        vmLaunch {
            orderRepositoryRefactored.currentOrder
                .awaitSingleOrNull()
                ?.let {
                    getCurrentAddress(it)?.let { currentAddress ->
                        getCardEnvelope(currentAddress)
                    }
                }
        }
    }

    /**
     * Each non-blank UUID emitted leads to a fresh order read through getAddress before the
     * envelope is updated.
     */
    private fun subscribeToSelectedAddressInCurrentOrder() {
        vmLaunch {
            addressRepositoryRefactored
                .selectedProductFlowCheckoutAddressUuidNonDistinct
                .collect { addressUuid ->
                    if (addressUuid.isBlank()) {
                        // Skips only this emission, and collection goes on with the next UUID.
                        return@collect
                    }
                    getAddress(addressUuid)?.let { getCardEnvelope(it) }
                }
        }
    }

    /**
     * Only OnCardSelected is handled, and every other action is ignored.
     */
    override fun postAction(action: CardEnvelopeReviewViewAction) {
        when (action) {
            is CardEnvelopeReviewViewAction.OnCardSelected -> {
                selectCard(action.addressUuid)
            }
            else -> {}
        }
    }
}
