/*
 * Fills the cells of a picker grid from a list of ImagePickerItem entries, choosing a folder
 * layout or a thumbnail layout for each item and loading thumbnails with Picasso at a square size
 * read from resources. setData clears every selection flag before swapping in the new list.
 * getView then binds each row, reusing a recycled view only when its holder's stored layout kind
 * matches. Clicks on illustrations, regular images and stamps move a single selection marker,
 * tracked through the last clicked holder and item. Every click is passed to the
 * ImageAdapterInterface set through setInterface, and a click on a regular image first copies its
 * EXIF location and date into the item.
 */
package com.jalmevel.android.ui.fragments.imagePicker

import android.content.Context
import android.database.DataSetObserver
import android.media.ExifInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.utils.SystemUtils
import com.jalmevel.android.utils.TNLog
import java.io.File
import java.io.IOException

class TNImagePickerGridAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Null until setData is called; getCount, getItem and isEmpty treat null as an empty list.
     */
    private var mImagePickerItems: List<ImagePickerItem>? = null
    private var mImageAdapterInterface: ImageAdapterInterface? = null
    /**
     * Side length in pixels for every thumbnail; getDimension returns a float, which toInt
     * truncates.
     */
    private val gridSquareSize: Int
    /**
     * Holder and item of the most recently clicked selectable cell, kept so the next click can
     * hide the old marker and clear the old item's flag.
     */
    private var lastPickerHolder: ImagePickerHolder? = null
    private var lastSelectedItem: ImagePickerItem? = null
    /**
     * When true, getView hands back the view without binding images or a click listener.
     */
    private var isFlinging: Boolean = false

    init {
        gridSquareSize = context.resources.getDimension(R.dimen.picker_grid_image_size).toInt()
    }

    /**
     * Clears the flag on the remembered item and on every item in the list, and hides the
     * remembered holder's marker; the remembered references themselves stay set.
     */
    private fun resetSelection() {
        lastSelectedItem?.apply { selected = false }
        lastPickerHolder?.apply {
            if (selection != null)
                selection!!.visibility = View.INVISIBLE
        }
        mImagePickerItems.apply {
            this?.forEach { imagePickerItem -> imagePickerItem.selected = false }
        }
    }

    fun setFling(f: Boolean) {
        isFlinging = false
    }

    class ImagePickerHolder {
        var imageView: ImageView? = null
        var selection: View? = null
        var viewType: Int = 0
    }

    interface ImageAdapterInterface {
        fun onItemClicked(info: ImagePickerItem)
    }

    fun setInterface(i: ImageAdapterInterface) {
        mImageAdapterInterface = i
    }

    fun setData(data: List<ImagePickerItem>) {
        // Selection is reset on the old list before it is replaced, so flags set on those items do
        // not carry over.
        resetSelection()
        mImagePickerItems = data
    }

    override fun getCount(): Int {
        return mImagePickerItems?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        // Returns null instead of throwing when position is at or past the end, for example
        // position 5 on a 5-item list.
        return mImagePickerItems?.let { if (it.size > position) it[position] else null }
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun isEmpty(): Boolean {
        return mImagePickerItems.isNullOrEmpty()
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
    }

    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun isEnabled(position: Int): Boolean {
        return false
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Maps folders to 1, illustrations to 2 and everything else, including a position past the
     * end, to 0; getView compares this value with the holder's stored kind.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        mImagePickerItems?.let { if (it.size > position) {
            when(it[position].type) {
                ImagePickerItem.PICKER_INFO_TYPE.FOLDER -> {
                    viewType = 1
                }
                ImagePickerItem.PICKER_INFO_TYPE.ILLUSTRATION -> {
                    viewType = 2
                }
                else -> viewType = 0
            }
        } }
        return viewType
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getView(position: Int, convertViewImage: View?, parent: ViewGroup): View {

        var convertView = convertViewImage
        var viewType = getItemViewType(position)
        // A recycled view whose holder was built for the other layout kind is dropped, because a
        // folder cell has no thumb or selection view to bind.
        if (convertView != null) {
            val holder = convertView.tag as ImagePickerHolder
            if (holder.viewType != viewType) {
                convertView = null
            }
        }

        if (convertView == null) {
            val holder = ImagePickerHolder()
            val inflater = LayoutInflater.from(parent.context)
            // Folder cells carry no image or selection view, so both holder slots stay null and
            // later code must allow for that.
            if (viewType == 1) {
                convertView = inflater.inflate(R.layout.image_picker_grid_folder_item, null)
                holder.imageView = null
                holder.selection = null
            } else {
                convertView = inflater.inflate(R.layout.image_picker_grid_item, null)
                holder.imageView = convertView!!.findViewById(R.id.thumb) as ImageView
                holder.selection = convertView.findViewById<View>(R.id.selection)
            }
            holder.viewType = viewType
            convertView.tag = holder
        }

        // The tag holds a holder here in every case, set either just above or when the recycled
        // view was first built.
        val holder = convertView!!.tag as ImagePickerHolder

        val item = getItem(position) as ImagePickerItem?
        if (item != null) {
            if (isFlinging)
                return convertView

            // 1 = illustration, 2 = regular image, 3 = stamp, 4 = folder
            when (item.type) {
                ImagePickerItem.PICKER_INFO_TYPE.ILLUSTRATION -> viewType = 1
                ImagePickerItem.PICKER_INFO_TYPE.REGULAR_IMAGE -> viewType = 2
                ImagePickerItem.PICKER_INFO_TYPE.STAMP -> viewType = 3
                ImagePickerItem.PICKER_INFO_TYPE.FOLDER -> viewType = 4
                else -> viewType = -1
            }

            // Illustrations load from a file path, while regular images and stamps load from a
            // uri; each is resized to gridSquareSize and center-cropped, and its marker follows
            // the item's selected flag.
            if (viewType == 1) {
                val file = File(item.path)
                Picasso.get()
                        .load(file)
                        .resize(gridSquareSize, gridSquareSize)
                        .centerCrop()
                        .into(holder.imageView)
                holder.selection!!.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            } else if (viewType == 2 || viewType == 3) {
                // Cancels any pending load on this reused ImageView, so an earlier row's image
                // cannot arrive after the new one.
                Picasso.get().cancelRequest(holder.imageView!!)
                Picasso.get()
                        .load(item.uri)
                        .resize(gridSquareSize, gridSquareSize)
                        .centerCrop()
                        .noFade()
                        .into(holder.imageView)
                holder.selection!!.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            } else {
                // A safe call is used because folder holders have no selection view.
                holder.selection?.apply {
                    this.visibility = View.INVISIBLE
                }
            }

            // The listener captures this position's item and holder, and each new bind of a
            // recycled view replaces it.
            convertView.setOnClickListener(View.OnClickListener {
                var viewType = 0
                when (item.type) {
                    ImagePickerItem.PICKER_INFO_TYPE.ILLUSTRATION -> viewType = 1
                    ImagePickerItem.PICKER_INFO_TYPE.REGULAR_IMAGE -> viewType = 2
                    ImagePickerItem.PICKER_INFO_TYPE.STAMP -> viewType = 3
                    ImagePickerItem.PICKER_INFO_TYPE.FOLDER -> viewType = 4
                    else -> viewType = -1
                }
                if (viewType == 2) {
                    if(item.type === ImagePickerItem.PICKER_INFO_TYPE.REGULAR_IMAGE) {
                        try {
                            // getRealPathFromURI turns the uri into a file path for ExifInterface;
                            // on an IOException, location and dateTime on the item stay as they
                            // were.
                            val attributes = ExifInterface(SystemUtils
                                    .getRealPathFromURI(context, item.uri))
                            val location = FloatArray(2)
                            val dateTime = attributes.getAttribute(ExifInterface.TAG_DATETIME)
                            // getLatLong fills the array with latitude and then longitude only
                            // when the tags exist; otherwise both entries stay 0.
                            attributes.getLatLong(location)
                            TNLog.e("LOGGING EXIF", "----------------")
                            TNLog.e("LOGGING EXIF", "Latitude : ${location[0]}")
                            TNLog.e("LOGGING EXIF", "Longitude : ${location[1]}")
                            TNLog.e("LOGGING EXIF", "Datetime : $dateTime")
                            item.location = location
                            item.dateTime = dateTime
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Only one marker shows at a time: the previous holder's marker is hidden and its
                // item unflagged before this cell is marked.
                if (viewType == 1 || viewType == 2 || viewType == 3) {
                    if (lastPickerHolder != null)
                        lastPickerHolder!!.selection!!.visibility = View.INVISIBLE

                    if (lastSelectedItem != null)
                        lastSelectedItem!!.selected = false

                    lastPickerHolder = holder
                    lastSelectedItem = item

                    holder.selection!!.visibility = View.VISIBLE
                    item.selected = true
                }

                // Called for every clicked item, folders included, after any selection change.
                mImageAdapterInterface?.onItemClicked(item)
            })
        }

        return convertView
    }

}
