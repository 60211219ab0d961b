/*
 * Shows one row per OrderSummaryItem in a RecyclerView. onCreateViewHolder inflates an
 * ItemShipmentBinding, and onBindViewHolder passes the item at that position to
 * ShipmentViewHolder.bindData. bindData fills in the recipient name, the address line and the
 * status, and points the row click at the listener given to the constructor. The status string is
 * mapped to a label, a text colour and an arrow drawable of the same colour. The items list is
 * replaced from outside, and the adapter never notifies itself, so the owner must signal each
 * change.
 */
package com.jalmevel.android.ui.history.order_summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ItemShipmentBinding
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.StringUtils

class OrderShipmentsAdapter(
    val shipmentClickedListener: OnShipmentClickListener
) : RecyclerView.Adapter<OrderShipmentsAdapter.ShipmentViewHolder>() {

    /**
     * The owner swaps this whole list out, and assigning it does not redraw anything, so a notify
     * call has to follow.
     */
    var items: List<OrderSummaryItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShipmentViewHolder, position: Int) {
        holder.bindData(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemShipmentBinding.inflate(inflater,parent, false)
        return ShipmentViewHolder(binding)
    }

    /**
     * Inner so that bindData can reach the adapter's shipmentClickedListener.
     */
    inner class ShipmentViewHolder(val binding: ItemShipmentBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts from line1 when it is non-empty and appends ", town" when town is non-empty. For
         * example, "1 High St" and "Leeds" give "1 High St, Leeds", and both empty give "".
         */
        private fun getAddressText(address: AddressUi): String {
            var addressText = if(!StringUtils.isEmpty(address.line1)) address.line1 ?: "" else ""
            addressText = if(!StringUtils.isEmpty(address.town)) "$addressText, ${address.town}" else addressText
            return addressText
        }

        /**
         * Send-to-self shipments show a quantity phrase instead of a person's name, and any other
         * shipment shows firstName or "" when that is null.
         */
        private fun getFirstName(item: OrderSummaryItem): String {
            return if(item.isSTS) {
                getSendToSelfString(item.quantity)
            } else {
                item.address.firstName ?: ""
            }
        }

        /**
         * Only a quantity of exactly 1 picks the singular resource. Any other value, 0 included,
         * fills the plural format, so 3 is substituted into the plural string.
         */
        private fun getSendToSelfString(quantity: Int): String {
            return if(quantity == 1) binding.root.context.getString(R.string.sts_history_summary_quantity_one).format() else binding.root.context.getString(R.string.sts_history_summary_quantity_many).format(quantity)
        }

        /**
         * Recycled holders are bound again for other rows, so every view and the click listener
         * are set on each call. The lambda captures this exact item, so a tap reports the row's
         * current data.
         */
        fun bindData(item: OrderSummaryItem) {
            binding.root.setOnClickListener { shipmentClickedListener.onShipmentClicked(item) }
            binding.shipmentRecipientName.text = getFirstName(item)
            binding.shipmentRecipientAddress.text = getAddressText(item.address)
            setStatus(item)
        }

        /**
         * Each branch sets the colour and the arrow as side effects, then yields the label that
         * becomes the text. Every branch sets both, so a recycled row never keeps the previous
         * row's colour. Matching is exact and case-sensitive, so any other spelling falls to else.
         */
        fun setStatus(item: OrderSummaryItem) {
            binding.shipmentStatus.text = when(item.status) {
                "Initiated", "Vetting", "Processed" -> {
                    binding.shipmentStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_teal))
                    binding.shipmentArrowRight.setImageResource(R.drawable.arrow_right_teal)
                    binding.root.context.getString(R.string.order_history_status_ordered)
                }
                "Posted" -> {
                    binding.shipmentStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_teal))
                    binding.shipmentArrowRight.setImageResource(R.drawable.arrow_right_teal)
                    binding.root.context.getString(R.string.order_summary_status_posted)
                }
                "Scheduled" -> {
                    binding.shipmentStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_teal))
                    binding.shipmentArrowRight.setImageResource(R.drawable.arrow_right_teal)
                    binding.root.context.getString(R.string.order_history_status_scheduled)
                }
                "Draft" -> {
                    binding.shipmentStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_orange))
                    binding.shipmentArrowRight.setImageResource(R.drawable.arrow_right_orange)
                    binding.root.context.getString(R.string.order_history_status_flag_draft)
                }
                "IncorrectAddress", "OnHold" -> {
                    binding.shipmentStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_orange))
                    binding.shipmentArrowRight.setImageResource(R.drawable.arrow_right_orange)
                    binding.root.context.getString(R.string.order_history_status_on_hold)
                }
                "Rejected" -> {
                    binding.shipmentStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_red))
                    binding.shipmentArrowRight.setImageResource(R.drawable.arrow_right_red)
                    binding.root.context.getString(R.string.order_history_status_cancelled)
                }
                "ReturnToSender" -> {
                    binding.shipmentStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_red))
                    binding.shipmentArrowRight.setImageResource(R.drawable.arrow_right_red)
                    binding.root.context.getString(R.string.order_history_status_returned)
                }
                "Resent" -> {
                    binding.shipmentStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_teal))
                    binding.shipmentArrowRight.setImageResource(R.drawable.arrow_right_teal)
                    binding.root.context.getString(R.string.order_summary_status_resent)
                }
                else -> {
                    binding.shipmentStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_teal))
                    binding.shipmentArrowRight.setImageResource(R.drawable.arrow_right_teal)
                    ""
                }
            }
        }
    }

}
