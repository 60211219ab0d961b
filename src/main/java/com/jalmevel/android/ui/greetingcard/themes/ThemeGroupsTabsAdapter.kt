/*
 * Holds the theme groups shown as tabs and tracks one selected position, which starts at 0. The
 * selection changes either from outside through setSelectedGroup or from a tab tap through the
 * listener built in onCreateViewHolder. Both paths redraw the old and new rows, and a tap also
 * posts an event carrying the group on the shared greeting-card bus. setThemeGroups replaces the
 * whole list and redraws everything without resetting selectedPosition.
 */
package com.jalmevel.android.ui.greetingcard.themes

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent

class ThemeGroupsTabsAdapter : RecyclerView.Adapter<ThemeGroupTabVH>() {

    private val themeGroups = mutableListOf<ThemeGroup>()
    /**
     * This is an index into themeGroups, and onBindViewHolder compares it with each row's position
     * to decide which tab shows as selected.
     */
    private var selectedPosition = 0
    private val bus = GreetingCardBus.get()

    override fun getItemCount(): Int {
        return themeGroups.size
    }

    fun setSelectedGroup(group: ThemeGroup) {
        // Groups are matched by id, not by object identity. If no id matches, position is -1 and
        // no bound row compares equal to it.
        val position = themeGroups.indexOfFirst { group.id == it.id }
        // The old row is notified before the field is overwritten, so it rebinds as unselected.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    fun setThemeGroups(categories: List<ThemeGroup>) {
        themeGroups.clear()
        themeGroups.addAll(categories)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ThemeGroupTabVH, position: Int) {
        holder.bind(themeGroups[position], selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeGroupTabVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_theme_group_thumb, parent, false)
        // Each holder gets its own listener that closes over the adapter, so a tap updates the
        // adapter's single selectedPosition.
        val o = object : TabAdapterInterface {
            override fun onTabClick(group: ThemeGroup, position: Int) {
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(selectedPosition)
                bus.post(GreetingCardEvent(31, group))
            }
        }
        return ThemeGroupTabVH(view, o)
    }

    interface TabAdapterInterface {
        fun onTabClick(group: ThemeGroup, position: Int)
    }
}
