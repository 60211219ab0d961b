/*
 * Base holder for panel rows: subclasses bind a Panel, told whether it comes first, and release it
 * in unbind.
 */
package com.jalmevel.android.ui.panels.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.objecttypes.homescreen.Panel

abstract class PanelBaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(panel: Panel, isFirstPanel: Boolean)
    abstract fun unbind()
}
