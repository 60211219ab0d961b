/*
 * Builds a plan comparison table in a RecyclerView, with one row per membership component. Header
 * rows show the standard and premium column labels, and feature rows show a title with marks for
 * which plans include it. Rows come only from setMembershipComponents, which replaces the whole
 * list and rebinds every row. When binding, componentType chooses between header and feature
 * layouts. The cancellation-flow variants of each layout also set a white premium background, plus
 * either teal and red labels or filled icons.
 */
package com.jalmevel.android.ui.paywall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.R
import com.jalmevel.android.databinding.ItemMembershipComponentComparisonBinding
import com.jalmevel.android.modules.network.data.responses.components.ComponentType
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent

class MembershipComponentsComparisonAdapter : RecyclerView.Adapter<MembershipComponentsComparisonAdapter.ComponentViewHolder>() {
    /**
     * Backing list that setMembershipComponents replaces in place. The adapter has no click
     * handling and keeps no other state.
     */
    val components = mutableListOf<TnPremiumComponent>()

    override fun getItemCount(): Int {
        return components.size
    }

    /**
     * Copies the elements into the held list, so the caller's list object itself is not kept.
     * notifyDataSetChanged redraws every row because no diff is made.
     */
    fun setMembershipComponents(components: List<TnPremiumComponent>) {
        this.components.clear()
        this.components.addAll(components)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        holder.bind(components[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMembershipComponentComparisonBinding.inflate(inflater, parent, false)
        return ComponentViewHolder(binding)
    }

    class ComponentViewHolder(val binding: ItemMembershipComponentComparisonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(component: TnPremiumComponent) {
            // Header rows hide the feature cells with INVISIBLE rather than GONE, so those hidden
            // cells still take up their space in the row.
            if (component.componentType == ComponentType.COMPARISON_HEADER) {
                binding.textviewMembershipComponent.visibility = View.INVISIBLE
                binding.imageviewMembershipComponentPremium.visibility = View.INVISIBLE
                binding.imageviewMembershipComponentFree.visibility = View.INVISIBLE
                binding.textviewMembershipComponentStandard.visibility = View.VISIBLE
                binding.textviewMembershipComponentPremium.visibility = View.VISIBLE
            } else if (component.componentType == ComponentType.COMPARISON_HEADER_CANCELLATION_FLOW) {
                binding.viewPremiumBg.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
                binding.textviewMembershipComponentStandard.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_teal))
                binding.textviewMembershipComponentPremium.setTextColor(ContextCompat.getColor(binding.root.context, R.color.tn_red))

                binding.textviewMembershipComponent.visibility = View.INVISIBLE
                binding.imageviewMembershipComponentPremium.visibility = View.INVISIBLE
                binding.imageviewMembershipComponentFree.visibility = View.INVISIBLE
                binding.textviewMembershipComponentStandard.visibility = View.VISIBLE
                binding.textviewMembershipComponentPremium.visibility = View.VISIBLE
            } else if (component.componentType == ComponentType.COMPONENT_CANCELLATION_FLOW) {
                binding.viewPremiumBg.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
                // The premium mark is always shown in filled form. The free mark is first made
                // visible and then overridden by payload.isFree a few steps below.
                binding.imageviewMembershipComponentFree.setImageDrawable(binding.root.resources.getDrawable(R.drawable.ic_membership_component_free_filled))
                binding.imageviewMembershipComponentPremium.setImageDrawable(binding.root.resources.getDrawable(R.drawable.ic_membership_component_premium_filled))

                binding.textviewMembershipComponent.visibility = View.VISIBLE
                binding.imageviewMembershipComponentPremium.visibility = View.VISIBLE
                binding.imageviewMembershipComponentFree.visibility = View.VISIBLE
                binding.textviewMembershipComponentStandard.visibility = View.INVISIBLE
                binding.textviewMembershipComponentPremium.visibility = View.INVISIBLE

                binding.textviewMembershipComponent.text = component.title
                // Only an explicit true shows the free mark. False, null or a missing payload all
                // give INVISIBLE.
                binding.imageviewMembershipComponentFree.visibility = if (component.payload?.isFree == true) View.VISIBLE else View.INVISIBLE
            } else {
                binding.textviewMembershipComponent.visibility = View.VISIBLE
                binding.imageviewMembershipComponentPremium.visibility = View.VISIBLE
                binding.imageviewMembershipComponentFree.visibility = View.VISIBLE
                binding.textviewMembershipComponentStandard.visibility = View.INVISIBLE
                binding.textviewMembershipComponentPremium.visibility = View.INVISIBLE

                binding.textviewMembershipComponent.text = component.title
                binding.imageviewMembershipComponentFree.visibility = if (component.payload?.isFree == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
