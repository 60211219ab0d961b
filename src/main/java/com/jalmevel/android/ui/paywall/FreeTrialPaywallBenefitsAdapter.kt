/*
 * Shows free-trial benefits in a RecyclerView. updateBenefitsList replaces the rows,
 * onCreateViewHolder inflates a row binding and passes it the adapter's optional click callback,
 * and bind fills in the icon, title and description. Every row calls the same callback with no
 * position or item, so a tap anywhere has one effect.
 */
package com.jalmevel.android.ui.paywall

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.jalmevel.android.databinding.ItemFreeTrialPaywallBenefitBinding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

class FreeTrialPaywallBenefitsAdapter(val clickListener: (() -> Unit)? = null)
    : RecyclerView.Adapter<FreeTrialPaywallBenefitsAdapter.FreeTrialPaywallBenefitsVH>() {

    /**
     * Owned by the adapter, so updateBenefitsList copies the given items in rather than keeping
     * the caller's list.
     */
    private var benefitsList = mutableListOf<MembershipPlan.FreeTrialBenefit>()

    override fun getItemCount() = benefitsList.size

    fun updateBenefitsList(benefits: List<MembershipPlan.FreeTrialBenefit>) {
        benefitsList.clear()
        benefitsList.addAll(benefits)

        // No diff is computed, so every visible row is rebound after each update.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FreeTrialPaywallBenefitsVH, position: Int)
            = holder.bind(benefitsList[position])


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = FreeTrialPaywallBenefitsVH(
            ItemFreeTrialPaywallBenefitBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false),
            clickListener
    )

    class FreeTrialPaywallBenefitsVH(
            val binding: ItemFreeTrialPaywallBenefitBinding,
            val listener: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(benefit: MembershipPlan.FreeTrialBenefit) {

            // A null listener still sets a click handler, which then does nothing.
            binding.root.setOnClickListener { listener?.invoke() }

            // The icon URL is the fixed base path with benefitIcon appended as the last segment.
            Picasso.get().load("https://cdn.greetings.example/shared/Premium/Images/FreeTrialsPaywall/${benefit.benefitIcon}")
                    .into(binding.imageviewFreeTrialBenefitIcon)

            binding.textviewFreeTrialBenefitTitle.text = benefit.benefitTitle
            binding.textviewFreeTrialBenefitDescription.text = benefit.benefitDescription
        }
    }

}
