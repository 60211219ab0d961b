/*
 * Renders one ShipmentMethodUi into a list row and passes taps on its card to the listener it was
 * built with.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewShipmentMethodItemBinding

class ShipmentMethodViewHolder(
  val binding: ViewShipmentMethodItemBinding,
  val onClickListener: ((ShipmentMethodUi) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(data: ShipmentMethodUi) {
    with(binding) {
      title.text = data.texts.title
      description.text = data.texts.subtitle
      price.text = data.texts.priceCopy
      // Both the radio button and the card outline follow isSelected: teal when selected, light
      // grey otherwise.
      radioButton.isChecked = data.isSelected
      containerCard.strokeColor = ContextCompat.getColor(
          itemView.context,
          if (data.isSelected) R.color.tn_teal else R.color.lightGreyBackground
      )

      Glide.with(root)
          .load(data.icon)
          .into(icon)

      // The lambda captures this bind's data, so re-binding a recycled row replaces it. Taps are
      // dropped while ClickGuard blocks clicks or when there is no listener.
      containerCard.setOnClickListener {
        if (!ClickGuard.isClickBlocked()) {
          onClickListener?.invoke(data)
        }
      }
    }
  }
}
