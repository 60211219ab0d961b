/*
 * Shows a list of places as cells, each with a map image, a name and a selection mark, and keeps
 * track of one selected place. setData replaces the whole list. Each bind loads the image with
 * Glide and styles the cell from the item's isSelected flag. Tapping a cell clears the flag on the
 * previous selection, sets it on the tapped item, redraws every cell and then calls clickListener.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmevel.android.R
import com.jalmevel.android.databinding.MapLocationListCellBinding
import com.jalmevel.android.objecttypes.specialplaces.SpecialPlaceUiData

class MapLocationsAdapter(
        val clickListener: ((SpecialPlaceUiData) -> Unit)? = null
) : RecyclerView.Adapter<MapLocationsAdapter.MapViewHolder>() {

    private val data = mutableListOf<SpecialPlaceUiData>()

    /**
     * Holds the last tapped item; bind reads each item's isSelected flag, so this field and the
     * flags must change together.
     */
    var selected: SpecialPlaceUiData? = null

    override fun getItemCount(): Int = data.size

    /**
     * Clears the flag on the selected item and redraws the list, but keeps the reference. It does
     * nothing if no cell has been tapped.
     */
    fun resetSelection() {
        selected?.let { selected ->
            selected.isSelected = false
            notifyDataSetChanged()
        }
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list show
     * only after setData is called again.
     */
    fun setData(data: List<SpecialPlaceUiData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MapViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MapLocationListCellBinding.inflate(inflater, parent, false)
        return MapViewHolder(binding)
    }

    inner class MapViewHolder(val binding: MapLocationListCellBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SpecialPlaceUiData) {
            val mapUrl = data.mapUrl

            Glide.with(binding.root.context)
                    .load(mapUrl)
                    .placeholder(R.drawable.location_place_holder)
                    .error(R.drawable.location_place_holder)
                    .into(binding.ivMapView)

            binding.tvMapTitle.text = data.name
            setSelected(data.isSelected)

            binding.root.setOnClickListener {
                selected?.let { it.isSelected = false }
                data.isSelected = true
                selected = data
                this@MapLocationsAdapter.notifyDataSetChanged()
                clickListener?.invoke(data)
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the mark's space, so cell layout does not shift when
         * selection changes.
         */
        private fun setSelected(select: Boolean = false) {
            binding.ivMapViewSelected.visibility = if (select) View.VISIBLE else View.INVISIBLE
            binding.tvMapTitle.setTextColor(ContextCompat.getColor(binding.root.context, if (select) R.color.tn_teal else R.color.tn_black))
        }
    }

}
