/*
 * RecyclerView adapter for the theme grid. It keeps its own copy of the themes, binds each one
 * with its position and the shared premium badge flag, and tracks the single theme that shows
 * progress. setThemes replaces the list with a full refresh on the first load and a
 * ThemesDiffHelper diff afterwards. resetProgressInTheme clears the progress marker on the tracked
 * theme.
 */
package com.jalmevel.android.ui.greetingcard.themes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.themes.Theme

class ThemesLegacyAdapter(var context: Context) : RecyclerView.Adapter<ThemeLegacyVH>() {
    /**
     * The adapter's own list; setThemes copies into it instead of keeping the caller's list.
     */
    private val themes: MutableList<Theme> = ArrayList()
    /**
     * Five colours resolved from context once, in the init block.
     */
    var colors: IntArray
    /**
     * NO_POSITION when no theme is showing progress.
     */
    var selectedThemePosition = RecyclerView.NO_POSITION
    private var showPremiumBadge: Boolean = false

    /**
     * Lets the holder release whatever it set up in bind before the view is reused.
     */
    override fun onViewRecycled(holder: ThemeLegacyVH) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    override fun onViewDetachedFromWindow(holder: ThemeLegacyVH) {
        super.onViewDetachedFromWindow(holder)
    }

    init {
        colors = intArrayOf(
                ContextCompat.getColor(context, R.color.tn_teal_new),
                ContextCompat.getColor(context, R.color.tn_red),
                ContextCompat.getColor(context, R.color.tn_orange),
                ContextCompat.getColor(context, R.color.tn_links),
                ContextCompat.getColor(context, R.color.tn_purple))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeLegacyVH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_theme_legacy, parent, false)
        return ThemeLegacyVH(v, this)
    }

    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onBindViewHolder(holder: ThemeLegacyVH, position: Int) {
        holder.bind(themes[position], position, showPremiumBadge)
    }

    fun resetProgressInTheme() {
        // For example, with position 3 selected, theme 3's progress flag is cleared, row 3 is
        // rebound and the marker returns to NO_POSITION, so a second call does nothing.
        if (selectedThemePosition != RecyclerView.NO_POSITION) {
            themes[selectedThemePosition].isProgressShowing = false
            notifyItemChanged(selectedThemePosition)
            selectedThemePosition = RecyclerView.NO_POSITION
        }
    }

    fun setThemes(newThemes: List<Theme>, showPremiumBadge: Boolean) {
        this.showPremiumBadge = showPremiumBadge
        // An empty list means a first load, which needs no diff.
        if (themes.isEmpty()) {
            themes.addAll(newThemes)
            notifyDataSetChanged()
        } else {
            // The diff must be computed before clear, because ThemesDiffHelper holds this same
            // list as its old list; clearing first would diff the new themes against themselves.
            val diff = DiffUtil.calculateDiff(ThemesDiffHelper(themes, newThemes))
            themes.clear()
            themes.addAll(newThemes)
            diff.dispatchUpdatesTo(this)
        }
    }
}
