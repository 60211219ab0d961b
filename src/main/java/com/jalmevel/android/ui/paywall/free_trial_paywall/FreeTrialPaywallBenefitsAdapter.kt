/*
 * Shows free-trial benefits in a RecyclerView, one row each with a remote icon, a title and a
 * description. The adapter keeps its own list of benefits, which updateBenefitsList replaces
 * wholesale, and each view holder fills its row from one benefit when bound. The optional click
 * callback is handed from the adapter to every holder, so a tap on any row runs the same action.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan

class FreeTrialPaywallBenefitsAdapter (val clickListener: (() -> Unit )? = null) : RecyclerView.Adapter<FreeTrialPaywallBenefitsAdapter.FreeTrialPaywallBenefitsVH>(){


    /**
     * Callers' lists are copied in, so later changes to them show only after the next update.
     */
    private var benefitsList = mutableListOf<MembershipPlan.FreeTrialBenefit>()


    override fun getItemCount(): Int {
        return benefitsList.size
    }

    fun updateBenefitsList(benefits: List<MembershipPlan.FreeTrialBenefit>){
        benefitsList.clear()
        benefitsList.addAll(benefits)

        // Redraws every row, because no per-item changes are computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FreeTrialPaywallBenefitsVH, position: Int) {
        holder.bind(benefitsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeTrialPaywallBenefitsVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_free_trial_paywall_benefit, parent, false)
        return FreeTrialPaywallBenefitsVH(view, clickListener)
    }

    class FreeTrialPaywallBenefitsVH(val view: View, val listener: (() -> Unit)?) : RecyclerView.ViewHolder(view){
        fun bind(benefit: MembershipPlan.FreeTrialBenefit){
            // Set again on every bind because holders are recycled; with a null listener, taps do
            // nothing.
            view.setOnClickListener { listener?.invoke() }

            // The benefit's icon name is appended to a fixed remote path, and the image loads
            // asynchronously into the row.
            Picasso
                    .get()
                    .load("https://cdn.greetings.example/shared/AppPremium/Images/FreeTrialsPaywall/${benefit.benefitIcon}")
                    .into(view.findViewById<ImageView>(R.id.imageview_free_trial_benefit_icon))

            view.findViewById<TextView>(R.id.textview_free_trial_benefit_title).text = benefit.benefitTitle
            view.findViewById<TextView>(R.id.textview_free_trial_benefit_description).apply {
                text = benefit.benefitDescription
            }
        }
    }
}
