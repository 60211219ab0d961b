/*
 * Runs a picker for choosing a checkout shipment method. On creation it publishes the title texts,
 * then starts two separate coroutines: one loads the supported shipment methods for the current
 * order and product, the other counts the recipients. The view sends selection, add and cancel
 * taps through postAction. The chosen method is kept in a field and saved only when add is tapped,
 * which then publishes up-sell data and closes the picker. An empty method list and every caught
 * failure also end in a DismissPicker event.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel

import androidx.lifecycle.viewModelScope
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewstate.ShipmentMethodPickerViewAction
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewstate.ShipmentMethodPickerViewEvent
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewstate.ShipmentMethodPickerViewState
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetShipmentMethodsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SaveSelectedShipmentMethodUseCase
import com.jalmevel.android.utils.translate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@HiltViewModel
class ShipmentMethodPickerViewModel @Inject constructor(
    private val productRepository: ProductRepositoryRefactored,
    private val orderRepository: OrderRepositoryRefactored,
    private val getShipmentMethodsUseCase: GetShipmentMethodsUseCase,
    private val saveSelectedShipmentMethodUseCase: SaveSelectedShipmentMethodUseCase,
    private val recipientsUseCase: CheckoutRecipientsUseCase,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val formatter: ProductCheckoutStringFormatter,
) : BaseViewModel<ShipmentMethodPickerViewState, ShipmentMethodPickerViewEvent, ShipmentMethodPickerViewAction>() {

    override var initViewState: ShipmentMethodPickerViewState? = null
    /**
     * Set to the first supported method when loading finishes, or by a selection action. If add is
     * tapped before either, reading it throws inside the save coroutine's first try, and the catch
     * turns that into a dismiss.
     */
    private lateinit var selectedMethod: ShipmentMethodUi
    /**
     * Stays 1 until the recipient load finishes, so a save made before then formats the up-sell
     * data for one recipient.
     */
    private var recipientsCount = 1

    /**
     * Texts are published synchronously first. The two loads finish in no fixed order relative to
     * each other.
     */
    init {
        setTexts()
        loadShipmentMethods()
        loadNumOfRecipients()
    }

    private fun loadNumOfRecipients() {
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            // Only the size of the first element of the emitted pair is kept.
            recipientsCount = recipientsUseCase.getAction().await().first.size
        }
    }

    private fun loadShipmentMethods() {
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            getShipmentMethodsUseCase.getAction(
                GetShipmentMethodsUseCase.Params(
                    true,
                    GetShipmentMethodsUseCase.OrderProvider {
                        // The order and product are passed as providers rather than as values.
                        orderRepository.currentOrder.toSingle()
                    },
                    GetShipmentMethodsUseCase.ProductProvider {
                        productRepository.currentProduct
                    }
                )
            ).await()
                .filter { it.isSupported() }
                .let {
                    // With no supported methods the picker closes without ever showing a list.
                    if (it.isEmpty()) {
                        updateViewEvent(ShipmentMethodPickerViewEvent.DismissPicker)
                    } else {
                        // the first supported method is preselected
                        it.first().apply { isSelected = true }.let { firstMethod ->
                            this@ShipmentMethodPickerViewModel.selectedMethod = firstMethod
                        }
                        // For example, methods [A unsupported, B, C] become [B, C], with B flagged
                        // selected and stored before the list state is sent.
                        updateViewState(ShipmentMethodPickerViewState.ShipmentMethodsUi(it))
                    }
                }
        }
    }

    private fun saveSelectedMethod() {
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            // If the save fails, the coroutine dismisses and returns, so no
            // ShipmentMethodAddedToOrder state is published.
            try {
                //confirm shipment method type
                saveSelectedShipmentMethodUseCase.getAction(selectedMethod.typeUuid)
                    .await()
            } catch (e: Exception) {
                updateViewEvent(ShipmentMethodPickerViewEvent.DismissPicker)
                return@launch
            }
            try {
                // The up-sell data uses both the saved method and the recipient count read at this
                // moment.
                formatter.getShipmentUpgradeUpSellData(
                    selectedPaidShipmentMethod = selectedMethod,
                    numOfRecipients = recipientsCount
                ).let {
                    updateViewState(ShipmentMethodPickerViewState.ShipmentMethodAddedToOrder(it))
                }

                // The state is emitted before the dismiss event, so the result reaches observers
                // first.
                updateViewEvent(ShipmentMethodPickerViewEvent.DismissPicker)

            } catch (e: Exception) {
                // A formatter failure still closes the picker, just without the added-to-order
                // state.
                updateViewEvent(ShipmentMethodPickerViewEvent.DismissPicker)
            }
        }
    }

    private fun setTexts() {
        ShipmentMethodPickerViewState.Texts(
            translate("SHIPMENT_METHOD_PICKER_TITLE"),
            translate("SHIPMENT_METHOD_PICKER_SUBTITLE")
        ).let {
            updateViewState(it)
        }
    }

    override fun postAction(action: ShipmentMethodPickerViewAction) {
        when (action) {
            is ShipmentMethodPickerViewAction.OnShipmentMethodSelected -> {
                // Selecting only replaces the stored method; nothing is persisted until add is
                // tapped.
                selectedMethod = action.shipmentMethod
            }
            is ShipmentMethodPickerViewAction.OnAddShipmentMethodTapped -> {
                saveSelectedMethod()
            }
            is ShipmentMethodPickerViewAction.OnCancelTapped -> {
                // Cancel logs the analytics event and closes the picker without saving anything.
                analyticsInteractor.deliveryUpSellNoThanksTapped()
                updateViewEvent(ShipmentMethodPickerViewEvent.DismissPicker)
            }
        }
    }
}
