/*
 * Shows relationship categories as chips in a RecyclerView and tracks a single selected category.
 * Selection lives both in the adapter's selected field and in each item's mutable isSelected flag,
 * which bind reads to draw the stroke. A click moves the flag from the old item to the new one,
 * redraws every row and then tells the optional listener.
 */
package com.jalmevel.android.ui.address_book.relationship_flow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.relationships.RelationshipCategoryUiData

class RelationshipCategoriesAdapter(val clickListener: ((RelationshipCategoryUiData) -> (Unit))? = null) : RecyclerView.Adapter<RelationshipCategoriesAdapter.ChipViewHolder>() {

    /**
     * Shared by all view holders through the inner class; setData does not clear it.
     */
    var selected: RelationshipCategoryUiData? = null
    private val data: MutableList<RelationshipCategoryUiData> = mutableListOf()

    override fun getItemCount(): Int = data.size

    fun setData(data: List<RelationshipCategoryUiData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) = holder.bind(data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val chipView = LayoutInflater.from(parent.context).inflate(R.layout.item_rounded_chip, parent, false)
        return ChipViewHolder(chipView)
    }

    inner class ChipViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private fun setSelected(select: Boolean = false) {
            // A selected chip gets a 3-pixel teal stroke and the others get width 0, so the colour
            // shows only on the selected chip.
            view.findViewById<MaterialCardView>(R.id.card_view).setStrokeColor(view.resources.getColor(R.color.tn_teal))
            view.findViewById<MaterialCardView>(R.id.card_view).strokeWidth = if(select) 3 else 0
        }

        fun bind(data: RelationshipCategoryUiData) {
            view.findViewById<MaterialCardView>(R.id.card_view).setCardBackgroundColor(data.bgColor)
            view.findViewById<TextView>(R.id.textview_title).setTextColor(data.titleColor)
            view.findViewById<TextView>(R.id.textview_title).text = data.title
            setSelected(data.isSelected)

            view.setOnClickListener {
                selected?.isSelected = false
                data.isSelected = true
                selected = data
                // Rebinding every row is what removes the old chip's stroke, since only its flag
                // was changed.
                notifyDataSetChanged()
                clickListener?.invoke(data)
            }
        }
    }

}
