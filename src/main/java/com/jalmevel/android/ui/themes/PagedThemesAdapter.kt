/*
 * Shows paged theme thumbnails in a RecyclerView, loading each one with Glide and drawing a
 * barcode overlay onto a template background chosen by product type and orientation. Paging
 * supplies the bound items through getItem. The themes list and selectedThemePosition drive the
 * progress state instead. A click records the tapped position if none is pending; the host then
 * calls showProgress(true) and later showProgress(false), which clears it. Each row also gets a
 * placeholder colour picked by its position and a premium badge state.
 */
package com.jalmevel.android.ui.themes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.signature.ObjectKey
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewThemeBinding
import com.jalmevel.android.image.processing.BarcodeOverlayTransformation
import com.jalmevel.android.image.processing.BarcodeThemeImageProcessor
import com.jalmevel.android.ui.blocks.entities.TemplateResources
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi

class PagedThemesAdapter(
    var context: Context,
    val themes: MutableList<ThemeItemUi> = mutableListOf(),
    val forceCrownVisibilityGone: Boolean = false,
    val clickListener: (ThemeItemUi) -> (Unit)
) : PagingDataAdapter<ThemeItemUi, PagedThemesAdapter.ThemesViewHolder>(DiffCallback()) {
    /**
     * -1 means no tap is pending. A click sets this only while it is -1, and showProgress(false)
     * resets it, so taps before that reset don't move it.
     */
    var selectedThemePosition = -1

    /**
     * Holds the generic PC templates until setPcTemplateResId replaces them. It is read at bind
     * time, so rows bound earlier keep their old background until they are rebound.
     */
    private var pcTemplateResId = TemplateResources(
        portrait = R.drawable.pc_template_portrait_generic,
        landscape = R.drawable.pc_template_land_generic
    )

    private val processor = BarcodeThemeImageProcessor(context)

    /**
     * Background colours shown behind each thumbnail, picked in turn by row position.
     */
    var colors = intArrayOf(
        ContextCompat.getColor(context, R.color.tn_teal_new),
        ContextCompat.getColor(context, R.color.tn_red),
        ContextCompat.getColor(context, R.color.tn_orange),
        ContextCompat.getColor(context, R.color.tn_teal_dark2021),
        ContextCompat.getColor(context, R.color.tn_purple)
    )

    fun setPcTemplateResId(pcTemplateResource: TemplateResources) {
        pcTemplateResId = pcTemplateResource
    }

    fun showProgress(show: Boolean) {
        // Does nothing when the position is -1 or outside themes. The index is checked against the
        // themes list passed to this adapter, not against the paged data.
        selectedThemePosition.takeIf { it in themes.indices }?.also {
            themes[selectedThemePosition].let {
                it.isProgressShowing = show
                notifyItemChanged(selectedThemePosition)
                // Hiding the progress also clears the selection, so the next click can record a
                // new position.
                if (!show) {
                    selectedThemePosition = -1
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ThemesViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemesViewHolder {
        return ThemesViewHolder(
            ViewThemeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<ThemeItemUi>() {
        override fun areItemsTheSame(oldItem: ThemeItemUi, newItem: ThemeItemUi): Boolean {
            return oldItem.themeId == newItem.themeId
        }

        /**
         * Always returns false, so every item whose themeId still matches is rebound on each diff,
         * which refreshes its colour, image and badge.
         */
        override fun areContentsTheSame(oldItem: ThemeItemUi, newItem: ThemeItemUi): Boolean {
            return false
        }
    }

    inner class ThemesViewHolder(val binding: ViewThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @DrawableRes
        private fun getBackgroundRes(theme: ThemeItemUi) =
            when {
                // PC products use the replaceable template pair. Any other product type falls back
                // to the generic GC templates for its orientation.
                theme.productType == "PC" -> {
                    if (theme.isLandscape) pcTemplateResId.landscape else pcTemplateResId.portrait
                }
                theme.isLandscape -> R.drawable.gc_template_land_generic
                else -> R.drawable.gc_template_portrait_generic
            }

        private fun setColor(position: Int) {
            // The modulo wraps the index: position 7 with five colours uses colors[2].
            binding.themeImage.setBackgroundColor(this@PagedThemesAdapter.colors[position % this@PagedThemesAdapter.colors.size])
        }

        @Suppress("DEPRECATION")
        fun bind(data: ThemeItemUi) {
            setColor(absoluteAdapterPosition)

            val imageUrl = if (data.isLandscape) data.thumbnailLandscapeFullUrl else data.thumbnailFullUrl
            // Decodes at most 500x500 and caches the transformed bitmap on disk. The signature
            // adds themeId to the cache key, so each theme's overlaid result is cached separately.
            Glide.with(binding.themeImage)
                .asBitmap()
                .load(imageUrl)
                .override(500, 500)
                .downsample(DownsampleStrategy.AT_MOST)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .signature(ObjectKey(data.themeId))
                .transform(
                    BarcodeOverlayTransformation(
                        this@PagedThemesAdapter.processor,
                        getBackgroundRes(data),
                        data.themeId
                    )
                )
                .dontAnimate()
                .into(binding.themeImage)

            // Premium rows show the crown. Otherwise GONE drops its space when forced, while
            // INVISIBLE keeps the space so the layout stays aligned.
            binding.premiumBadge.visibility =
                if (data.payload?.isPremium == true) View.VISIBLE
                else if (this@PagedThemesAdapter.forceCrownVisibilityGone) View.GONE else View.INVISIBLE

            binding.themeImage.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // Only the first tap since the last reset is recorded, so showProgress targets
                    // that row even if another row is tapped meanwhile. clickListener still fires
                    // for every tap that isn't blocked.
                    if (this@PagedThemesAdapter.selectedThemePosition == -1) {
                        this@PagedThemesAdapter.selectedThemePosition = absoluteAdapterPosition
                    }
                    this@PagedThemesAdapter.clickListener.invoke(data)
                }
            }
        }
    }
}
