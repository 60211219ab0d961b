/*
 * Shows a dismissible picker that lists shipment methods and passes the user's taps to the view
 * model as actions. Picking a row, tapping add or tapping cancel each posts an action. The view
 * model answers with states that fill the list, set the texts or report an added method, and with
 * an event that closes the picker. An added method is handed to the calling screen as a fragment
 * result under SHIPMENT_METHOD_ADDED.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.databinding.FragmentShipmentMethodPickerBinding
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel.ShipmentMethodPickerViewModel
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewstate.ShipmentMethodPickerViewAction
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewstate.ShipmentMethodPickerViewEvent
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewstate.ShipmentMethodPickerViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShipmentMethodPickerFragment : Hilt_ShipmentMethodPickerFragment<
        ShipmentMethodPickerViewState,
        ShipmentMethodPickerViewEvent,
        ShipmentMethodPickerViewAction,
        ShipmentMethodPickerViewModel,
        FragmentShipmentMethodPickerBinding,
        >() {

    /**
     * The adapter belongs to the fragment rather than its view, and each row tap becomes an
     * OnShipmentMethodSelected action carrying that row's shipment.
     */
    private val shipmentMethodsAdapter = ShipmentMethodAdapter { shipment ->
        postAction(ShipmentMethodPickerViewAction.OnShipmentMethodSelected(shipment))
    }

    override fun initialiseListeners() {
        binding.apply {
            addButton.postClickAction(ShipmentMethodPickerViewAction.OnAddShipmentMethodTapped)
            cancelButton.postClickAction(ShipmentMethodPickerViewAction.OnCancelTapped)
        }
    }

    override fun initialiseView() {
        binding.shipmentMethodsList.apply {
            // LinearLayoutManager defaults to a vertical list.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = shipmentMethodsAdapter
        }
    }

    override fun onCreateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): FragmentShipmentMethodPickerBinding {
        return FragmentShipmentMethodPickerBinding.inflate(layoutInflater)
    }

    override fun renderViewEvent(viewEvent: ShipmentMethodPickerViewEvent) {
        when (viewEvent) {
            ShipmentMethodPickerViewEvent.DismissPicker -> dismiss()
        }
    }

    override fun renderViewState(viewState: ShipmentMethodPickerViewState) {
        when (viewState) {
            is ShipmentMethodPickerViewState.ShipmentMethodsUi -> {
                shipmentMethodsAdapter.submitList(viewState.methods)
            }
            is ShipmentMethodPickerViewState.Texts -> {
                binding.apply {
                    title.text = viewState.title
                    subtitle.text = viewState.description
                }
            }
            is ShipmentMethodPickerViewState.ShipmentMethodAddedToOrder -> {
                // The fragment result API holds this result until a listener for the key is
                // registered, and a newer result replaces it. The picker stays open here and
                // closes only on DismissPicker.
                setFragmentResult(
                    SHIPMENT_METHOD_ADDED,
                    bundleOf(SHIPMENT_METHOD_UPSELL_DATA to viewState.upSellData),
                )
            }
        }
    }

    companion object {
        /**
         * The receiving screen must use this key and the bundle key below to read the upsell data.
         */
        const val SHIPMENT_METHOD_ADDED = "shipment_method_added"
        const val SHIPMENT_METHOD_UPSELL_DATA = "shipment_method_upsell_data"
    }

    /**
     * viewModels() ties the view model to this fragment, so it survives configuration changes.
     */
    override val viewModel: ShipmentMethodPickerViewModel by viewModels()
}
