/*
 * Shows a list of plan attribute rows. Each row has formatted title text, an icon from a local
 * resource or a URL, and an optional info icon that opens a tooltip. The adapter holds a single
 * tooltip reference shared by every row holder, so one tooltip is tracked at a time, and rebinding
 * or tapping a row closes it. Icons come from iconRes unless it is -1, in which case Picasso loads
 * iconUrl.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.toSpanned
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.ViewUnlimitedPaywallPlanAttributeBinding
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.PlanAttributes
import com.jalmevel.android.views.CustomViewTooltip

class PlanAttributesAdapter(
    val data: List<PlanAttributes>,
) : RecyclerView.Adapter<PlanAttributesAdapter.PlanAttributesViewHolder>() {

    /**
     * Shared across all holders because PlanAttributesViewHolder is an inner class; it is replaced
     * each time a tooltip is opened.
     */
    private var tooltip: CustomViewTooltip? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanAttributesViewHolder {
        val binding = ViewUnlimitedPaywallPlanAttributeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return PlanAttributesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanAttributesViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class PlanAttributesViewHolder(
        val binding: ViewUnlimitedPaywallPlanAttributeBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun showTooltip(
            text: String?,
            view: View
        ) {
            // A tap while a tooltip is showing only closes it, even if that tooltip belongs to
            // another row, so a second tap is needed to open the new one.
            if (tooltip?.isVisible == true) {
                tooltip?.close()
                return
            }
            tooltip = CustomViewTooltip
                    .on(view)
                    .autoHide(true, 2500)
                    .corner(30)
                    .position(CustomViewTooltip.Position.BOTTOM)
                    .text(text)
                    .textColor(view.resources.getColor(R.color.tn_black))
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    .color(view.resources.getColor(R.color.white))
                    .clickToHide(true)
                    .withShadow(true)

            tooltip?.show()
        }

        fun bind(planAttributes: PlanAttributes) {
            binding.title.visible()
            binding.ctaIcon.visible()

            binding.title.text = planAttributes.text.toSpanned()

            // TextUtils.isEmpty treats both null and empty text as empty, so rows without tooltip
            // text hide the info icon.
            if (!TextUtils.isEmpty(planAttributes.tooltipText)) {
                binding.ctaIcon.visible()
                binding.ctaIcon.setOnClickListener { view ->
                    if (!ClickGuard.isClickBlocked()) {
                        showTooltip(planAttributes.tooltipText, view)
                    }
                }
            } else {
                binding.ctaIcon.gone()
            }

            // Closes any open tooltip on rebind, since the row it was anchored to may now be
            // showing another attribute.
            tooltip?.close()

            binding.root.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    tooltip?.close()
                }
            }
            // An iconRes of -1 means there is no local drawable, so the URL path is used.
            // Cancelling first stops an earlier Picasso load for this recycled view from
            // overwriting the resource when it finishes.
            if (planAttributes.iconRes != -1) {
                Picasso.get().cancelRequest(binding.icon)
                binding.icon.setImageResource(planAttributes.iconRes)
            } else {
                // If the URL load fails, a fixed membership card drawable is shown instead.
                Picasso.get()
                    .load(planAttributes.iconUrl)
                    .error(R.drawable.ic_membership_explanation_cards)
                    .into(binding.icon)
            }
        }
    }
}
