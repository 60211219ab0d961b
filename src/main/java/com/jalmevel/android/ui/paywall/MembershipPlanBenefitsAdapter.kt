/*
 * Lists membership plan benefits in a RecyclerView. The newDesign flag is fixed at construction
 * and picks one row layout for every row: the V2 rows show an icon and text, and the older rows
 * show only text. Benefit text is parsed as HTML before display.
 */
package com.jalmevel.android.ui.paywall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.databinding.ItemMembershipPlanBenefitBinding
import com.jalmevel.android.databinding.ItemMembershipPlanBenefitV2Binding
import com.jalmevel.android.utils.StringUtils

/**
 * setTexts clears and refills this exact list instance, so a list passed in here is modified by
 * the adapter.
 */
class MembershipPlanBenefitsAdapter(
    private val benefits: MutableList<PlanBenefit> = mutableListOf(),
    private val newDesign: Boolean = false,
) : RecyclerView.Adapter<MembershipPlanBenefitsAdapter.ViewHolderBase>() {

    override fun getItemCount() = benefits.size

    /**
     * Replaces all rows with a copy of the given items, then redraws the whole list because no
     * per-item change is computed.
     */
    fun setTexts(benefits: List<PlanBenefit>) {
        this.benefits.clear()
        this.benefits.addAll(benefits)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        holder.bind(benefits[position])
    }

    /**
     * viewType is not used; newDesign alone decides the layout, so one adapter never mixes the two
     * row styles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return if (newDesign) {
            val binding = ItemMembershipPlanBenefitV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderV2(binding)
        } else {
            val binding = ItemMembershipPlanBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    /**
     * Gives onBindViewHolder one bind call that works the same way for both layouts.
     */
    abstract class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(benefit: PlanBenefit)
    }

    class ViewHolderV2(val binding: ItemMembershipPlanBenefitV2Binding) : ViewHolderBase(binding.root) {

        override fun bind(benefit: PlanBenefit) {
            binding.benefitIconV2.setImageResource(benefit.image)
            binding.benefitTitleV2.text = StringUtils.fromHtml(benefit.text)
        }
    }

    /**
     * The older layout has no icon view, so benefit.image is ignored here.
     */
    class ViewHolder(val binding: ItemMembershipPlanBenefitBinding) : ViewHolderBase(binding.root) {
        override fun bind(benefit: PlanBenefit) {
            binding.benefitTitle.text = StringUtils.fromHtml(benefit.text)
        }
    }

}
