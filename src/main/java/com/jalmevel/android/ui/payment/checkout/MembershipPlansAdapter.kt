/*
 * Shows membership plans as a selectable list, one card per plan. setPlans replaces the adapter's
 * list and rebinds every row. Each view holder fills its card from the plan's payload and the
 * shared MembershipFormatter. A tap moves the single selection to the tapped plan, rebinds all
 * rows so their frames match the isSelected flags, and then reports the plan to the caller's
 * listener.
 */
package com.jalmevel.android.ui.payment.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.RvMembershipPlanItemV2Binding
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import java.util.Locale

class MembershipPlansAdapter(
    val isRaf: Boolean = false,
    private val clickListener: (MembershipPlan) -> Unit
) : RecyclerView.Adapter<MembershipPlansAdapter.MembershipPlansViewHolder>() {

    private var membershipPlans: MutableList<MembershipPlan> = mutableListOf()
    var isGoldExperimentEnabled: Boolean = false

    override fun getItemCount(): Int = membershipPlans.size

    /**
     * Clears the list and re-adds the given plans, so later calls replace the earlier list rather
     * than appending to it.
     */
    fun setPlans(plans: List<MembershipPlan>) {
        membershipPlans.clear()
        membershipPlans.addAll(plans)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(membershipPlansViewHolder: MembershipPlansViewHolder, position: Int) {
        // The selection lambda changes the isSelected flags on the stored plan objects, so each
        // row reads its highlight state from its plan at bind time.
        membershipPlansViewHolder.setViewData(membershipPlans[position]) {
            membershipPlans.forEach { membershipPlan ->
                membershipPlan.isSelected = false
            }
            // With only one plan, a tap clears the flag and sets nothing. In that case no frame is
            // shown, but the listener still receives the plan.
            if (membershipPlans.size > 1) it.isSelected = true
            // A full rebind is needed because the previously selected row, which may be anywhere
            // in the list, must hide its frame.
            notifyDataSetChanged()
            clickListener(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipPlansViewHolder =
        MembershipPlansViewHolder(
            binding = RvMembershipPlanItemV2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class MembershipPlansViewHolder(val binding: RvMembershipPlanItemV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        private val membershipFormatter = MembershipFormatter()

        // For example, "20% off" becomes "20%\nOFF". Text that already contains a line break is
        // only uppercased.
        private fun fixDiscountText(discountText: String): String {
            return when {
                discountText.contains("\n") -> discountText.uppercase(Locale.getDefault())
                else -> discountText.replace("% ", "%\n").uppercase(Locale.getDefault())
            }
        }

        private fun setClickListener(membershipPlan: MembershipPlan, clickListener: (MembershipPlan) -> Unit) {
            binding.root.setOnClickListener {
                clickListener(membershipPlan)
            }
        }

        private fun setSelectedItem(membershipPlan: MembershipPlan) {
            // INVISIBLE rather than GONE keeps the frame's space, so the card does not resize when
            // it is selected.
            binding.flRectangleFrame.visibility = if (membershipPlan.isSelected) View.VISIBLE else View.INVISIBLE
        }

        private fun setTexts(membershipPlan: MembershipPlan) = binding.run {
            tvPlanTitle.text = if (isGoldExperimentEnabled) {
                // The credit amount picks the plural form and also fills the format argument. A
                // missing amount selects the plural form for 0.
                root.resources.getQuantityString(
                    R.plurals.cards_amount,
                    membershipPlan.payload?.creditAmount ?: 0,
                    membershipPlan.payload?.creditAmount
                ).uppercase(Locale.getDefault())
            } else {
                membershipPlan.payload?.planCheckoutTitle
            }
            if (isRaf) {
                tvPlanSubtitle.visible()
                tvPlanSubtitle.text = membershipFormatter.getMembershipPlanPricePerCardString(membershipPlan)
            } else {
                tvPlanSubtitle.invisible(membershipPlan.validMonths < 1)
                // Only plans longer than one month get a per-month price. A plan of exactly one
                // month gets an empty subtitle.
                if (membershipPlan.validMonths > 1) {
                    tvPlanSubtitle.text = membershipFormatter.getMembershipPlanPricePerMonthString(membershipPlan)
                } else {
                    tvPlanSubtitle.text = ""
                }
            }

            tvPlanPrice.text = membershipFormatter.getMembershipPlanPriceWithOriginalPrice(membershipPlan)

            val discountText: String? = membershipPlan.payload?.planDiscountText
            val isFamilyPlan = membershipPlan.payload?.isFamilyPlan ?: false
            // Every branch sets both text and visibility because recycled rows keep the values
            // from the last plan they showed.
            if (discountText.isNullOrBlank().not() && !isGoldExperimentEnabled && !isFamilyPlan) {
                binding.tvPlanDiscountText.text = fixDiscountText(discountText.orEmpty())
                binding.tvPlanDiscountText.visibility = View.VISIBLE
                binding.ivPlanDiscountBackground.visibility = View.VISIBLE
            } else {
                // GONE collapses the discount badge so it takes no space on cards without a
                // discount.
                binding.tvPlanDiscountText.visibility = View.GONE
                binding.ivPlanDiscountBackground.visibility = View.GONE
            }

            val bonus = membershipFormatter.getIncentiveOfferCheckoutRewards(
                "INCENTIVE_OFFER_REWARDS",
                membershipPlan,
            )
            textviewPlanBonus.text = bonus
            // The bonus group is shown or hidden depending on whether the formatter returned any
            // reward text.
            groupPlanBonus.visible(bonus.isNotEmpty())
        }

        // Visibility is set before the texts, and each bind replaces the click listener so the row
        // reports its current plan.
        fun setViewData(membershipPlan: MembershipPlan, clickListener: (MembershipPlan) -> Unit) {
            setSelectedItem(membershipPlan)
            setTexts(membershipPlan)
            setClickListener(membershipPlan, clickListener)
        }
    }
}
