/*
 * Lists single lines of text, each with an optional icon, driven by one params object.
 * updateAdapterData swaps the whole params and rebinds every row. The holder reads showIcon and
 * defaultIcon from the adapter's current params at bind time, so an update changes the icons of
 * all rows.
 */
package com.jalmevel.android.ui.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.databinding.ItemSingleLineAdapterBinding

class SingleLineAdapter(
    var params: SingleLineAdapterParams
) : RecyclerView.Adapter<SingleLineAdapter.SingleLineViewHolder>() {

    override fun getItemCount(): Int {
        // Reads the list inside params on each call, so in-place edits to adapterData appear only
        // after a notify call.
        return params.adapterData.size
    }

    fun updateAdapterData(data: SingleLineAdapterParams) {
        this.params = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SingleLineViewHolder, position: Int) {
        holder.bind(params.adapterData[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleLineViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSingleLineAdapterBinding.inflate(inflater, parent, false)
        return SingleLineViewHolder(binding)
    }

    inner class SingleLineViewHolder(val binding: ItemSingleLineAdapterBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SingleLineAdapterParams.SingleLineAdapterData) {

            binding.textviewText.text = data.text
            binding.imageviewIcon.visibility = if (params.showIcon) View.VISIBLE else View.GONE
            // A row icon of View.NO_ID (-1) falls back to params.defaultIcon; the image is set
            // even when the icon is hidden.
            binding.imageviewIcon.setImageResource(
                if (data.icon != View.NO_ID) data.icon else params.defaultIcon)
        }
    }
}
