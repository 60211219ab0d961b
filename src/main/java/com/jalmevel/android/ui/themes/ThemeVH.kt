/*
 * Binds one theme thumbnail in a themes list and reads and writes state shared through the
 * ThemesAdapter it is given: the background color palette, the bundled image folder path and the
 * selected theme position. bind sets a background color chosen by position, shows or hides the
 * premium badge, sets the tap handler, starts the image load and shows the progress bar from the
 * theme's flag. The image load first tries the theme's full URL and, if that fails, retries once
 * from the bundled copy.
 */
package com.jalmevel.android.ui.themes

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.onFailListener
import com.jalmevel.android.utils.kotlin.visible

class ThemeVH(
    private val view: View,
    private val adapter: ThemesAdapter,
    val clickListener: ((theme: ThemeItemUi) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    /**
     * The fallback flag limits the retry to one: the retry call passes false, so a failure of the
     * bundled copy stops there instead of looping.
     */
    private fun loadImage(url: String, theme: ThemeItemUi, fallback: Boolean = true) {
        Glide.with(ApplicationController.getAppContext())
            .load(url)
            .apply(RequestOptions().override(300, 400))
            .onFailListener {
                // On failure, retry once with the bundled copy of the thumbnail
                if (fallback) Handler().postDelayed({
                    // The retry runs on a Handler after 100 ms, so it is not started from inside
                    // Glide's failure callback. It loads into the same image view.
                    loadImage("${adapter.bundledThemeImagesPath}/${theme.thumbnailFilename}", theme, false)
                }, 100)
            }
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(itemView.findViewById<ImageView>(R.id.theme_image))
    }

    private fun setColor(position: Int) {
        // Both branches give the same index for a non-negative position, so the palette repeats.
        // With 3 colors, position 4 takes colors[4 % 3], which is colors[1].
        if (position < adapter.colors.size) view.findViewById<ImageView>(R.id.theme_image).setBackgroundColor(adapter.colors[position])
        else view.findViewById<ImageView>(R.id.theme_image).setBackgroundColor(adapter.colors[position % adapter.colors.size])
    }

    fun bind(theme: ThemeItemUi, position: Int, noPremiumThemes: Boolean) {
        setColor(position)

        // When noPremiumThemes is set, the badge is hidden for every item, whatever the theme's
        // payload says.
        if (noPremiumThemes)
            view.findViewById<ImageView>(R.id.premium_badge).gone()
        else
            view.findViewById<ImageView>(R.id.premium_badge).visible(theme.payload?.isPremium == true, View.INVISIBLE)

        view.findViewById<ImageView>(R.id.theme_image).setOnClickListener {
            // Only the first tap records a selection. Once selectedThemePosition is no longer -1,
            // later taps leave it unchanged but still call the listener.
            if (adapter.selectedThemePosition == -1) adapter.selectedThemePosition = position
            clickListener?.invoke(theme)
        }

        loadImage(theme.thumbnailFullUrl, theme)

        // The progress bar follows the theme's isProgressShowing flag again on every bind.
        view.findViewById<ProgressBar>(R.id.progress_bar).visible(theme.isProgressShowing)


    }


}
