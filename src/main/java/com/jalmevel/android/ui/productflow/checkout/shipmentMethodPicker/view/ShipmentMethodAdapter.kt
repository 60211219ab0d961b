/*
 * Shows shipment methods in a diffed RecyclerView list and keeps at most one of them marked as
 * selected. Tapping a row clears `isSelected` on every current item, sets it on the tapped one and
 * redraws the list. The tapped item is then passed to the optional click callback.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.jalmevel.android.core.utils.DefaultDiffCallback as DiffCallback
import com.jalmevel.android.databinding.ViewShipmentMethodItemBinding

class ShipmentMethodAdapter(
    private val onClickListener: ((shipmentMethod: ShipmentMethodUi) -> Unit)? = null
) : ListAdapter<ShipmentMethodUi, ShipmentMethodViewHolder>(DiffCallback()) {
    private var selectedItem: ShipmentMethodUi? = null
    override fun onBindViewHolder(holder: ShipmentMethodViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentMethodViewHolder {
        val binding = ViewShipmentMethodItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The selection runs before the external listener, so the callback already sees the tapped
        // item's `isSelected` set to true.
        return ShipmentMethodViewHolder(binding) {
            selectedItem(it)
            onClickListener?.invoke(it)
        }
    }

    private fun selectedItem(shipmentMethod: ShipmentMethodUi) {
        currentList.forEach {
            it.isSelected = false
        }

        shipmentMethod.isSelected = true
        selectedItem = shipmentMethod
        // Items are changed in place rather than submitted as a new list, so a full redraw is
        // asked for to show the new check states.
        notifyDataSetChanged()
    }
}
