/*
 * Feeds Instagram posts into a RecyclerView grid with one highlighted cell, using a single view
 * type and InstagramItemVH holders. Clicks go through a wrapper made for each holder, which
 * redraws the old and new selected cells before calling the listener property.
 */
package com.jalmevel.android.ui.fragments.imagePicker.grid

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.databinding.ImagePickerInstagramGridItemBinding
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost

class InstagramGridAdapter(private var context: Context, var listener: (item: InstagramPost, position: Int) -> Unit) : RecyclerView.Adapter<BaseImagePickerItemVH>() {

    private var items: MutableList<InstagramPost>? = ArrayList()

    /**
     * Starts at 0, so the first post shows as selected until a click or resetSelection.
     */
    private var selectedPos: Int = 0

    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    fun resetSelection() {
        notifyItemChanged(selectedPos)
        selectedPos = -1
        notifyItemChanged(selectedPos)
    }

    fun setItems(items: MutableList<InstagramPost>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseImagePickerItemVH, position: Int) {
        // Relies on items being set, because RecyclerView only binds positions below getItemCount.
        val item = items!![position]
        if (holder is InstagramItemVH) {
            holder.bind(item, selectedPos == position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseImagePickerItemVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImagePickerInstagramGridItemBinding.inflate(inflater, parent, false)

        // This local listener shadows the property, so the outer callback must be named through
        // this@InstagramGridAdapter.
        val listener: (item: InstagramPost, position: Int) -> Unit = { item, position ->
            notifyItemChanged(selectedPos)
            selectedPos = position
            notifyItemChanged(selectedPos)

            this@InstagramGridAdapter.listener.invoke(item, position)
        }
        return InstagramItemVH(binding, listener)
    }

}
