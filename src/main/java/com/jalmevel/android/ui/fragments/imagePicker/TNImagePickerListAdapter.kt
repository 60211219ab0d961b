/*
 * Backs a ListView of image folders: setData replaces the list contents and invalidates the list,
 * and getView fills a new or recycled row from the folder item at that position. Each row keeps
 * its child views in an ImagePickerHolder stored as the view tag, so a recycled row skips the view
 * lookups. Tapping a row passes that folder's bucket name to the listener set through
 * setInterface, until removeListeners clears it.
 */
package com.jalmevel.android.ui.fragments.imagePicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.ImagePickerFolderItem

/**
 * List adapter for the image picker
 */
class TNImagePickerListAdapter(private val context: Context) : BaseAdapter() {

    private val data = ArrayList<ImagePickerFolderItem>()
    private var listener: ImageAdapterInterface? = null
    /**
     * Thumbnail edge in pixels, read once from the dimension resource and used as both width and
     * height of the square crop.
     */
    private val width: Int = context.resources.getDimension(R.dimen.picker_list_image_size).toInt()

    interface ImageAdapterInterface {
        fun onItemClicked(folder: String)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any? {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports the same id, 0.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A row is only inflated when there is no view to recycle, and the new row gets its holder
        // as its tag, so the cast on the tag below holds in both branches.
        val view = if (convertView == null) {
            LayoutInflater.from(parent.context).inflate(R.layout.image_picker_list_item, null).also {
                val holder = ImagePickerHolder().apply {
                    name = it.findViewById(R.id.folderName)
                    count = it.findViewById(R.id.folderCount)
                    lastImage = it.findViewById(R.id.image)
                }
                it.tag = holder
            }
        } else {
            convertView
        }
        val holder = view.tag as ImagePickerHolder
        val item = getItem(position) as ImagePickerFolderItem?
        item?.let {
            holder.name!!.text = it.bucketName
            // The plural form is chosen by the image count, and the same count is then formatted
            // into it, so 1 and 5 can select different strings.
            holder.count!!.text = String.format(context.resources.getQuantityString(R.plurals.number_of_images, it.bucketImageCount), it.bucketImageCount)
            // Any pending load for this ImageView is cancelled first, so an image requested for
            // the row this view showed before cannot land after the new one.
            Picasso.get()
                    .cancelRequest(holder.lastImage!!)
            Picasso.get()
                    .load(it.bucketImage)
                    .resize(width, width)
                    .centerCrop()
                    .into(holder.lastImage)

        }
        // The listener is set on every bind so it captures the item for this position rather than
        // the one the recycled view last showed; a click does nothing when the name is null or
        // empty or no listener is set.
        view.setOnClickListener {
            item?.let {
                val name = it.bucketName
                if (name != null && name.isNotEmpty() && listener != null) {
                    listener!!.onItemClicked(name)
                }
            }
        }
        return view
    }

    fun removeListeners() {
        listener = null
    }

    /**
     * A null list is treated like an empty one and leaves the adapter with no rows.
     */
    fun setData(data: List<ImagePickerFolderItem>?) {
        this.data.clear()
        if (data != null) {
            this.data.addAll(data)
        }
        notifyDataSetInvalidated()
    }

    fun setInterface(i: ImageAdapterInterface) {
        listener = i
    }

    class ImagePickerHolder {
        var name: TextView? = null
        var count: TextView? = null
        var lastImage: ImageView? = null
    }
}
