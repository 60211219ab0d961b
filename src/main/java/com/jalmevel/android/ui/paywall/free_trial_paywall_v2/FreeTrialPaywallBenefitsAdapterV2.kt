/*
 * Shows paywall benefits in a RecyclerView, one item per Benefit with its title, an optional
 * description and an icon that Picasso loads from a CDN path built from the icon field.
 * setBenefits fills the adapter's own list, and binding reads from that list by position. Each
 * bound item also passes touches on to the caller's touchListener.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.jalmevel.android.databinding.ItemFreeTrialPaywallBenefitsPagerItemBinding
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlanGroup.Benefit
import com.jalmevel.android.utils.gone

class FreeTrialPaywallBenefitsAdapterV2(
    val touchListener: () -> Unit
) : RecyclerView.Adapter<FreeTrialPaywallBenefitsAdapterV2.BenefitVH>()  {

    private val benefits = mutableListOf<Benefit>()

    override fun getItemCount(): Int = benefits.size

    /**
     * Clearing before adding makes repeated calls replace the list rather than append to it;
     * notifyDataSetChanged then rebinds every item, since no per-item changes are computed.
     */
    fun setBenefits(benefitsList: List<Benefit>) {
        // clear current list
        benefits.clear()

        // add new
        benefits.addAll(benefitsList)

        // notify
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BenefitVH, position: Int) {
        holder.bind(benefits[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitVH {
         return BenefitVH(
             ItemFreeTrialPaywallBenefitsPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
         )
    }

    inner class BenefitVH(
        val binding: ItemFreeTrialPaywallBenefitsPagerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(benefit: Benefit) {
            binding.textviewGiftingPanelTitle.text = benefit.title
            binding.textviewGiftingPanelSubtitle.text = benefit.description
            binding.textviewGiftingPanelSubtitle.gone(benefit.description.isNullOrEmpty())
            Picasso.get()
                .load("https://cdn.app-assets.example/shared/Premium/Images/FreeTrialsPaywall/${benefit.icon}")
                .into(binding.benefitImage)

            // Returning false leaves the touch unconsumed, so the view's normal touch handling
            // still runs after touchListener is notified; the listener is set again on every bind.
            binding.root.setOnTouchListener { _, _ ->
                touchListener()
                false
            }
        }
    }
}
