/*
 * Shows one row per DeliveryDateInfo, with a title naming the row's recipients and its estimated
 * delivery date. setItems replaces the whole list and redraws every row. onCreateViewHolder
 * inflates each row from postage_confirmation_row, and onBindViewHolder passes the item at that
 * position to its holder, which builds the title and formats the date.
 */
package com.jalmevel.android.ui.greetingcard.postdate_confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.delivery_info.DeliveryDateInfo
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.toSpanned

class ArrivalDateAdapter : RecyclerView.Adapter<ArrivalDateAdapter.ArrivalDateVH>() {
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var mItems: List<DeliveryDateInfo> = emptyList()

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Keeps the caller's list reference without copying it, and notifyDataSetChanged rebinds every
     * row with no per-item diff.
     */
    fun setItems(deliveries: List<DeliveryDateInfo>) {
        mItems = deliveries
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ArrivalDateVH, position: Int) {
        mItems[position]

        holder.bindData(mItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArrivalDateVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.postage_confirmation_row, parent, false)
        return ArrivalDateVH(view)
    }

    inner class ArrivalDateVH(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Adds one entry per card and joins them with ", " into the row title resource. A card
         * whose address type is "home" and whose quantity is 2 adds the "many" string filled with
         * "2". A "home" card with quantity 1 or less adds the "one" string. Any other card adds
         * its first name, or an empty entry when that name is null.
         */
        private fun getTitle(cards: List<GreetingCard>): String {
            val nameList: MutableList<String> = mutableListOf()
            for (card: GreetingCard in cards) {
                if (card.address.type == "home" && card.quantity > 1) {
                    nameList.add(view.resources.getString(R.string.postage_confirmation_sts_list_title_many, card.quantity.toString()))
                } else if (card.address.type == "home") {
                    nameList.add(view.resources.getString(R.string.postage_confirmation_sts_list_title_one))
                } else {
                    nameList.add(card.address.firstName?:"")
                }
            }
            return view.resources.getString(R.string.postage_confirmation_list_receipient_row_title, nameList.joinToString(", "))
        }

        fun bindData(deliveryDate: DeliveryDateInfo) {
            with(view){
                findViewById<TextView>(R.id.infoTitle).text = getTitle(deliveryDate.getCards()).toSpanned()
                // The arrival text is the estimatedDeliveryTime formatted as a date whose day
                // number carries a suffix.
                val dateFormatter = DateFormatter(deliveryDate.estimatedDeliveryTime)
                findViewById<TextView>(R.id.arriveDate).text = dateFormatter.currentDateWithDayNumberSuffix
            }
        }
    }
}
