/*
 * Shows one theme-group tab by marking its image selected or not and loading that group's locally
 * stored PNG through Fresco, or clearing the image when no file exists. The adapter calls bind
 * with the group and its selection state. A tap hands the group and the holder's position at tap
 * time back through the listener given at construction.
 */
package com.jalmevel.android.ui.greetingcard.themes

import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.themes.ThemeGroup

import java.io.File

class ThemeGroupTabVH(
    private val view: View,
    private val tabClickListener: ThemeGroupsTabsAdapter.TabAdapterInterface
) : RecyclerView.ViewHolder(view) {

    private fun setImage(categoryId: String, isSelected: Boolean) {
        // Selection state is set before the file check, so it still applies when no image file is
        // found.
        view.findViewById<SimpleDraweeView>(R.id.theme_group_image).isSelected = isSelected
        // The path is built from the app files directory, for example id "7" gives
        // <filesDir>/themes/groups/7.png.
        val imagePath = ApplicationController.getFilesDirPath() + File.separator + "themes" + File.separator +
                "groups" + File.separator + categoryId + ".png"
        val file = File(imagePath)
        // A missing file clears the view's current controller.
        if (!file.exists()) {
            view.findViewById<SimpleDraweeView>(R.id.theme_group_image).controller = null
            return
        }
        val uri = Uri.fromFile(file)
        val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .build()
        view.findViewById<SimpleDraweeView>(R.id.theme_group_image).controller = controller
    }

    fun bind(themeGroup: ThemeGroup, isSelected: Boolean) {
        setImage(themeGroup.id, isSelected)
        // layoutPosition is read when the tap happens, not at bind time, so it gives the holder's
        // position at the moment of the click.
        view.setOnClickListener { tabClickListener.onTabClick(themeGroup, layoutPosition) }
    }
}
