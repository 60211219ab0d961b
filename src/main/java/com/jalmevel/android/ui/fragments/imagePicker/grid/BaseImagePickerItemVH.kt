/*
 * Common base type for the image picker grid's view holders.
 */
package com.jalmevel.android.ui.fragments.imagePicker.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseImagePickerItemVH(view: View) : RecyclerView.ViewHolder(view)
