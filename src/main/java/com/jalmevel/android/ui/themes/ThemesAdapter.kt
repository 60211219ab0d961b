/*
 * Binds theme thumbnails into a RecyclerView. Each row gets a placeholder color chosen by its
 * position, a Glide-loaded bitmap run through a BarcodeOverlayTransformation with a template
 * drawable picked by product type, and a premium badge. A tap records the first selected position
 * and forwards the theme to clickListener. showProgress then flags that item, rebinds it, and
 * clears the selection when progress ends. The PC template pair can be swapped with
 * setPcTemplateResId.
 */
package com.jalmevel.android.ui.themes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.database.assets.ThemeItemsAssetSaverParams
import com.jalmevel.android.databinding.ViewThemeBinding
import com.jalmevel.android.image.processing.BarcodeOverlayTransformation
import com.jalmevel.android.image.processing.BarcodeThemeImageProcessor
import com.jalmevel.android.ui.blocks.entities.TemplateResources
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

class ThemesAdapter(
    var context: Context,
    val themes: List<ThemeItemUi> = ArrayList(),
    val forceCrownVisibilityGone: Boolean = false,
    val clickListener: ((ThemeItemUi) -> Unit)
) : RecyclerView.Adapter<ThemesAdapter.ThemesViewHolder>() {

    /**
     * -1 means no selection; it is set by the first tap and reset only by showProgress(false).
     */
    var selectedThemePosition: Int = -1
    /**
     * Used only for PC themes; it stays the generic pair until setPcTemplateResId replaces it.
     */
    private var pcTemplateResId = TemplateResources(R.drawable.pc_template_portrait_generic, R.drawable.pc_template_land_generic)
    private val processor = BarcodeThemeImageProcessor(context)
    /**
     * Indexed by position modulo its size, so the five entries cycle: position 7 gets index 2, the
     * third color.
     */
    var colors = intArrayOf(
        ContextCompat.getColor(context, R.color.tn_teal_new), ContextCompat.getColor(context, R.color.tn_red), ContextCompat.getColor(context, R.color.tn_orange), ContextCompat.getColor(context, R.color.tn_teal_dark2021), ContextCompat.getColor(context, R.color.tn_purple)
    )

    /** Folder the bundled theme thumbnails are unzipped to (theme-items assets); ThemeVH loads from it when a download fails. */
    val bundledThemeImagesPath: String get() = ThemeItemsAssetSaverParams(context).savePath

    override fun getItemCount() = themes.size

    /**
     * Does not notify the adapter, so rows already bound keep their old template until they are
     * rebound.
     */
    fun setPcTemplateResId(pcTemplateResource: TemplateResources) {
        pcTemplateResId = pcTemplateResource
    }

    fun showProgress(show: Boolean) {
        // Returns early when nothing is selected (-1) or when the stored position lies beyond the
        // list.
        themes.getOrNull(selectedThemePosition) ?: return
        // Mutates the item in place, then asks RecyclerView to rebind only that row.
        themes[selectedThemePosition].isProgressShowing = show
        notifyItemChanged(selectedThemePosition)
        // Clearing on hide lets the next tap select a new row; showing keeps the current
        // selection.
        if (!show) selectedThemePosition = -1
    }

    override fun onBindViewHolder(holder: ThemesViewHolder, position: Int) {
        holder.bind(themes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewThemeBinding.inflate(inflater, parent, false)
        return ThemesViewHolder(binding)
    }

    inner class ThemesViewHolder(val binding: ViewThemeBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun setColor(position: Int) {
            val pos = position % colors.size
            binding.themeImage.setBackgroundColor(colors[pos])
        }

        fun bind(data: ThemeItemUi) {
            setColor(absoluteAdapterPosition)
            val imageUrl = if (data.isLandscape) data.thumbnailLandscapeFullUrl else data.thumbnailFullUrl
            // The bitmap is decoded at most 500 by 500 px, and RESOURCE caching stores the
            // transformed result on disk, so a disk hit skips the overlay work.
            Glide.with(binding.themeImage)
                .asBitmap()
                .load(imageUrl)
                .override(500, 500)
                .downsample(DownsampleStrategy.AT_MOST)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(BarcodeOverlayTransformation(processor, getBackgroundRes(data), data.themeId))
                .dontAnimate()
                .into(binding.themeImage)
            // Premium takes precedence over the force flag; otherwise GONE removes the badge's
            // layout space while INVISIBLE keeps it.
            binding.premiumBadge.visibility = when {
                data.payload != null && data.payload!!.isPremium -> View.VISIBLE
                forceCrownVisibilityGone -> View.GONE
                else -> View.INVISIBLE
            }
            // Taps are ignored while ClickGuard reports a block.
            binding.themeImage.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // Only the first tap is recorded. If row 3 is selected and row 5 is tapped
                    // before progress ends, the selection stays 3, while clickListener still
                    // receives row 5's theme.
                    if (selectedThemePosition == -1) {
                        selectedThemePosition = absoluteAdapterPosition
                    }
                    clickListener(data)
                }
            }
        }

        @DrawableRes
        private fun getBackgroundRes(theme: ThemeItemUi): Int {

            // Any productType other than exactly "PC" falls through to the fixed GC templates.
            return if (theme.productType == "PC") {
                if (theme.isLandscape) {
                    pcTemplateResId.landscape
                } else {
                    pcTemplateResId.portrait
                }
            } else {
                if (theme.isLandscape) {
                    R.drawable.gc_template_land_generic
                } else {
                    R.drawable.gc_template_portrait_generic
                }
            }
        }
    }
}
