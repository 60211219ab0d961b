/*
 * Feeds plan sets into MembershipPlanViewHolder cards, binding one set per position. The
 * change-membership and isFromB2BFlow flags are fixed at construction and apply to every card.
 * Holders release their animation listeners when they are detached or recycled.
 */
package com.jalmevel.android.ui.paywall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.databinding.ItemMembershipPlanBinding
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

@StabilityInferred(parameters = 0)
class MembershipPlansAdapter(
    private val planSets: MutableList<PlanSetModel> = mutableListOf(),
    private val isChangeMembership: Boolean = false,
    private val isFromB2BFlow: Boolean = false
) :
    RecyclerView.Adapter<MembershipPlanViewHolder>() {

    /**
     * Replaces the whole list in place and redraws every item. The elements are copied in, so
     * later changes to the caller's list do not appear.
     */
    fun setPlanSets(plans: List<PlanSetModel>) {
        planSets.clear()
        planSets.addAll(plans)

        notifyDataSetChanged()
    }

    override fun getItemCount() = planSets.size

    override fun onBindViewHolder(viewHolder: MembershipPlanViewHolder, position: Int) {
        viewHolder.bind(planSets[position], isChangeMembership, isFromB2BFlow)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MembershipPlanViewHolder {
        return MembershipPlanViewHolder(
            ItemMembershipPlanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )      )
    }

    /**
     * A holder scrolled off screen stops receiving animation callbacks even before it is recycled.
     */
    override fun onViewDetachedFromWindow(holder: MembershipPlanViewHolder) {
        holder.unbind()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: MembershipPlanViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }
}
