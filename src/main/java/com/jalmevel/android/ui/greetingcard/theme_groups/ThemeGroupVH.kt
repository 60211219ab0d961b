/*
 * Shows one theme group in a RecyclerView cell: the group's title, and an image loaded from the
 * network. A tap on the cell posts an event with the group to the shared greeting card bus, so
 * listeners elsewhere react to the choice. The holder itself never navigates.
 */
package com.jalmevel.android.ui.greetingcard.theme_groups

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent

open class ThemeGroupVH(private val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Fetched once for each holder when it is built, and reused by every later bind of that
     * holder.
     */
    private val bus = GreetingCardBus.get()

    private fun setText(themeGroup: ThemeGroup) {
        view.findViewById<TextView>(R.id.category_name).text = themeGroup.title
    }

    /**
     * Call on each rebind. It replaces the text, starts a new image load and installs a new click
     * listener, so a recycled holder keeps no data from its previous group.
     */
    fun bind(themeGroup: ThemeGroup) {
        setText(themeGroup)

        // The URL is baseUrl and imageUrl joined by a slash: a base of a/b and an image of c.png
        // give a/b/c.png. The image cross-fades in when it loads.
        Glide.with(view.context)
            .load(themeGroup.baseUrl + "/" + themeGroup.imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(itemView.findViewById<ImageView>(R.id.category_image))

        // Posts the selected theme group to the greeting card bus
        view.setOnClickListener {
            // The event carries the fixed code 30 together with the bound group.
            bus.post(GreetingCardEvent(
                30,
                themeGroup))
        }
    }
}
