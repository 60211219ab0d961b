/*
 * Shows the selected gift variant as one row. Bind loads the image with a cross-fade, sets the
 * top-left title, and passes the variant title and subtitle to ViewUtils.setTextOrHide. The arrow
 * follows showMoreVariants, and the row's click is gated by the same flag, so the arrow's
 * visibility and the click agree.
 */
package com.jalmevel.android.ui.gifting.details.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.core.base.view.BaseBlockWrapperAdapter
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.utils.ViewUtils
import com.jalmevel.android.databinding.ViewGiftDetailsVariantBinding
import com.jalmevel.android.ui.gifting.data.GiftDetailUiBlockData
import com.jalmevel.android.utils.kotlin.visible

@StabilityInferred(parameters = 0)
class GiftVariantWrapperAdapter(
    override var data: GiftDetailUiBlockData.GiftVariantUiBlockData,
    private var clickListener: (() -> Unit)? = null
): BaseBlockWrapperAdapter<ViewGiftDetailsVariantBinding, GiftVariantWrapperAdapter.GiftVariantViewHolder,
    GiftDetailUiBlockData.GiftVariantUiBlockData>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GiftVariantViewHolder {
        val binding = ViewGiftDetailsVariantBinding.inflate(inflater, parent, false)
        return GiftVariantViewHolder(binding)
    }

    override fun getItemCount(): Int = 1

    inner class GiftVariantViewHolder(
        override val binding: ViewGiftDetailsVariantBinding
    ) : BaseBlockViewHolder(binding) {

        override fun bind() {
            with(binding) {
                // Glide is given the image view, so the load follows that view's lifecycle, and a
                // re-bind replaces any pending request for the same target.
                Glide.with(image)
                    .load(data.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image)

                // Unlike the two lines below, this title is set directly and is never hidden.
                title.text = data.topLeftTitle
                ViewUtils.setTextOrHide(variantTitle, data.title)
                ViewUtils.setTextOrHide(variantSubtitle, data.subtitle)
                arrow.visible(data.showMoreVariants)

                // Debounced click: only opens more variants when there are any to show
                variantView.setOnClickListener {
                    // Data is read when the click happens, not when the row was bound, so
                    // assigning new data changes the outcome without a re-bind. A blocked click is
                    // dropped even when more variants exist.
                    if (!ClickGuard.isClickBlocked()) {
                        if (data.showMoreVariants) {
                            clickListener?.invoke()
                        }
                    }
                }
            }
        }
    }
}
