/*
 * Shows the flower-shop steps as a numbered list of cards, each with a translated title and
 * subtitle, an image, and colors taken from the step. onCreateViewHolder inflates one binding per
 * holder, and bind fills it on every rebind. Only steps whose translated tooltip text is non-empty
 * get a visible info button. A tap on that button first reports the step to the constructor
 * callback and then opens or closes a tooltip anchored to the button.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view.adapters

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.databinding.ViewFlowerFlowStepItemBinding
import com.jalmevel.android.ui.gifting.data.FlowerShopStep
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.visible
import com.jalmevel.android.views.CustomViewTooltip

class FlowersFlowStepsAdapter(
    val infoButtonTapCallback: (FlowerShopStep) -> Unit
) : ListAdapter<FlowerShopStep, FlowersFlowStepsAdapter.StepViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<FlowerShopStep>() {
        // Contents are always treated as changed so every step gets rebound.
        override fun areContentsTheSame(
            oldItem: FlowerShopStep,
            newItem: FlowerShopStep
        ) = false

        /**
         * Equal steps count as the same item, but because contents never match, such an item is
         * still rebound rather than skipped.
         */
        override fun areItemsTheSame(
            oldItem: FlowerShopStep,
            newItem: FlowerShopStep
        ) = (oldItem == newItem)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding = ViewFlowerFlowStepItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return StepViewHolder(binding)
    }

    inner class StepViewHolder(
        private val binding: ViewFlowerFlowStepItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps the last tooltip this holder created, so a second tap can close it instead of
         * opening another.
         */
        private var tooltip: CustomViewTooltip? = null

        private fun showTooltip(text: String, view: View) {
            // If the previous tooltip is still visible, the tap only closes it and returns;
            // otherwise a new tooltip replaces the stored reference.
            tooltip?.let {
                if (it.isVisible) {
                    tooltip?.close()
                    return
                }
            }

            // Built with the light typeface loaded from assets, 12sp black text on white, and
            // auto-hide after 10000 on the library's scale.
            tooltip = CustomViewTooltip.on(view)
                .autoHide(true, 10000)
                .corner(30).position(CustomViewTooltip.Position.TOP)
                .text(text)
                .textColor(view.resources.getColor(R.color.tn_black))
                .textTypeFace(
                    Typeface.createFromAsset(
                        binding.root.context.assets,
                        "fonts/Poppins-Light.ttf"
                    )
                )
                .textSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                .color(view.resources.getColor(R.color.white))
                .clickToHide(true)
                .withShadow(true).also { toolTip ->
                    toolTip.show()
                }
        }

        fun bind(data: FlowerShopStep) {
            // The number comes from the holder's position, not from the step data, so the card at
            // position 0 shows "1" and the card at position 2 shows "3".
            binding.stepNumber.text = layoutPosition.plus(1).toString()
            binding.title.text = data.title.translate()
            binding.subtitle.text = data.subtitle.translate()
            // Holders are recycled, so the button is hidden and its listener cleared first;
            // without this a step with no tooltip would keep an earlier step's button and
            // callback.
            binding.infoButton.gone()
            binding.infoButton.setOnClickListener(null)
            data.tooltipText.translate().nullIfEmpty()?.let {
                binding.infoButton.visible()
                // The callback runs before the toggle, so it fires on both the opening and the
                // closing tap.
                binding.infoButton.setOnClickListener { view ->
                    infoButtonTapCallback(data)
                    showTooltip(it, view)
                }
            }
            val context = binding.root.context
            // bgColor and stepNumberColor are color resources resolved against the view's context;
            // the card color also tints the number badge so the two match.
            val colorCardView = ContextCompat.getColor(context, data.bgColor)
            val textStepNumberColor = ContextCompat.getColor(context, data.stepNumberColor)
            binding.cardview.setCardBackgroundColor(colorCardView)
            binding.stepNumber.backgroundTintList = ColorStateList.valueOf(colorCardView)
            binding.stepNumber.setTextColor(textStepNumberColor)
            // Glide ties the request to the image view, and a new load into a recycled view
            // replaces its earlier request.
            Glide.with(binding.image)
                .load(data.imageRes)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }
    }
}
