/*
 * Keeps its own list of theme groups and shows each one in a view inflated from the theme-group
 * layout, bound through ThemeGroupVH. setThemeGroups replaces the list. The first load refreshes
 * every row, and later loads use a DiffUtil diff from ThemeGroupsDiffHelper, so only rows that
 * changed are updated.
 */
package com.jalmevel.android.ui.greetingcard.theme_groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.themes.ThemeGroup

class ThemeGroupsAdapter : RecyclerView.Adapter<ThemeGroupVH>() {

    /**
     * Incoming lists are copied into this list with addAll, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val themeGroups = mutableListOf<ThemeGroup>()

    override fun getItemCount() = themeGroups.size

    private fun getItem(position: Int) = themeGroups[position]

    fun setThemeGroups(categories: List<ThemeGroup>) {
        // An empty current list has nothing to diff against, so a full refresh is enough.
        if (themeGroups.isEmpty()) {
            themeGroups.addAll(categories)
            notifyDataSetChanged()
        } else {
            // The diff is computed before clear() because the helper holds this same list object;
            // clearing first would make the old list look empty.
            val result = DiffUtil.calculateDiff(ThemeGroupsDiffHelper(themeGroups, categories))
            themeGroups.clear()
            themeGroups.addAll(categories)
            // Updates are dispatched only after the list holds the new items, so rebinds read the
            // new data.
            result.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: ThemeGroupVH, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeGroupVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_theme_group, parent, false)
        return ThemeGroupVH(view)
    }

}
