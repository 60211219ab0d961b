/*
 * Lists device folders, each row showing the folder name, an image count and a thumbnail taken
 * from the folder's grid data. setData replaces the whole list and redraws every row. A tap on a
 * row passes the folder to clickListener unless ClickGuard is blocking clicks.
 */
package com.jalmevel.android.ui.productflow.picker.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ItemPickerDeviceFolderBinding
import com.jalmevel.android.ui.productflow.picker.view.PickerFolderUiData
import com.jalmevel.android.ui.productflow.picker.view.PickerGridUiData

class ProductFlowPickerDeviceFolderAdapter(
    val clickListener: ((PickerFolderUiData) -> Unit)? = null
) : RecyclerView.Adapter<ProductFlowPickerDeviceFolderAdapter.DeviceFolderViewHolder>() {

    /**
     * The adapter owns this list; setData copies the given elements into it, so later changes to
     * the caller's list are not shown.
     */
    private val mData: MutableList<PickerFolderUiData> = mutableListOf()

    fun setData(data: List<PickerFolderUiData>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: DeviceFolderViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceFolderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPickerDeviceFolderBinding.inflate(inflater, parent, false)

        return DeviceFolderViewHolder(binding)
    }

    inner class DeviceFolderViewHolder(val binding: ItemPickerDeviceFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(folder: PickerFolderUiData) {
            binding.tvName.text = folder.name
            // The count leaves out the first gridData entry: a folder with 5 entries shows "4
            // images".
            binding.tvNumber.text = "${folder.gridData.size - 1} images"
            // The entry at index 1 is taken as the thumbnail. The folder needs at least two
            // entries and that entry must be a PickerGridUiData, or binding throws.
            val imageUri = (folder.gridData[1] as PickerGridUiData).uri
            val size = binding.root.resources.getDimension(R.dimen.picker_grid_image_size).toInt()
            Picasso
                .get()
                .load(imageUri)
                .resize(size, size)
                .centerCrop()
                .into(binding.thumb)

            binding.root.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    clickListener?.invoke(folder)
                }
            }
        }
    }
}
