/*
 * Shows special places as a list of map thumbnails with titles and keeps one selection. setData
 * replaces the backing list, and each bound row draws its highlight from the item's own isSelected
 * flag. A tap clears the flag on the previously selected item, sets it on the tapped one, redraws
 * the list and passes the item to the optional clickListener.
 */
package com.jalmevel.android.ui.postcard.location_screen_new

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData

class MapLocationsAdapter(val clickListener: ((SpecialPlaceUiData) -> Unit)? = null) :
    RecyclerView.Adapter<MapLocationsAdapter.MapViewHolder>() {

    private val data = mutableListOf<SpecialPlaceUiData>()
    /**
     * Points at the last tapped item; the highlight comes from that item's isSelected flag, not
     * from this reference.
     */
    var selected: SpecialPlaceUiData? = null

    override fun getItemCount() = data.size

    /**
     * Redraws only when something is selected; selected keeps its reference, so the next tap
     * clears that flag again without harm.
     */
    fun resetSelection() {
        selected?.apply {
            this.isSelected = false
            notifyDataSetChanged()
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show until setData runs again.
     */
    fun setData(data: List<SpecialPlaceUiData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MapViewHolder, position: Int) {
        holder.bind(data.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapViewHolder =
            MapViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.map_location_list_cell, parent, false))

    inner class MapViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(data: SpecialPlaceUiData) {
            with(data) {
                val imageUrl = mapUrl
                // The same placeholder drawable is shown while loading and when loading fails.
                Glide.with(view.context).load(imageUrl)
                        .placeholder(R.drawable.location_place_holder)
                        .error (R.drawable.location_place_holder).into(view.findViewById<ImageView>(R.id.ivMapView))
                view.findViewById<TextView>(R.id.tvMapTitle).text = name
                // The qualifier calls the holder's own setSelected, so the call cannot resolve to
                // a member of the data receiver.
                this@MapViewHolder.setSelected(isSelected)
                view.setOnClickListener {
                    // Move the selection from the previously selected place to this one
                    selected?.run { isSelected = false }
                    selected = data.also { it.isSelected = true }
                    // A full refresh rebinds every row, so both the old and the new highlight
                    // redraw.
                    notifyDataSetChanged()
                    clickListener?.invoke(data)
                }
            }
        }

        private fun setSelected(select: Boolean = false) {
            // INVISIBLE keeps the check icon's space in the layout, so titles don't shift when the
            // selection moves.
            view.findViewById<ImageView>(R.id.ivMapViewSelected).visibility = if (select) View.VISIBLE else View.INVISIBLE
            val textColor = if (select)  ContextCompat.getColor(view.context, R.color.tn_teal) else ContextCompat.getColor(view.context, R.color.tn_black)
            view.findViewById<TextView>(R.id.tvMapTitle).setTextColor(textColor)
        }
    }
}
