/*
 * Shows membership benefits as RecyclerView rows. setBenefitsData replaces the backing list and
 * refreshes every row. Each holder's bind fills the icon, title and optional subtitle from one
 * MembershipExplanationBenefits item, loading the icon remotely when iconUrl is set.
 */
package com.jalmevel.android.ui.member_tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.jalmevel.android.databinding.ItemMembershipExplanationBenefitBinding
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import timber.log.Timber

class MembershipExplanationAdapter : RecyclerView.Adapter<MembershipExplanationAdapter.MembershipExplanationViewHolder>() {

    /**
     * Changed only through setBenefitsData; its size is the row count.
     */
    private val mBenefits: MutableList<MembershipExplanationBenefits> = mutableListOf()

    override fun getItemCount(): Int = mBenefits.size

    fun setBenefitsData(data: List<MembershipExplanationBenefits>){
        // Clearing first makes the call a replacement, not an append.
        this.mBenefits.clear()
        this.mBenefits.addAll(data)

        // Notifies all rows since the old and new lists are not diffed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MembershipExplanationViewHolder, position: Int) {
        holder.bind(mBenefits[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipExplanationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return MembershipExplanationViewHolder(ItemMembershipExplanationBenefitBinding.inflate(
                layoutInflater, parent, false))
    }

    inner class MembershipExplanationViewHolder(val binding: ItemMembershipExplanationBenefitBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(benefit: MembershipExplanationBenefits){

            Timber.d("Icon url is: https://cdn.cardmaker.example/shared/Premium/Images/" + benefit.iconUrl)

            // iconUrl is appended to a fixed base address; when it is empty, the drawable resource
            // in icon is used instead.
            if (benefit.iconUrl.isNotEmpty()){
                Picasso.get().load("https://cdn.cardmaker.example/shared/Premium/Images/" + benefit.iconUrl)
                        .into(binding.imageviewMembershipExplanationIcon)
            } else {
                binding.imageviewMembershipExplanationIcon.setImageResource(benefit.icon)
            }

            binding.textviewMembershipExplanationTitle.text  = benefit.title

            if (benefit.description.isEmpty()){
                binding.textviewMembershipExplanationSubtitle.gone()
            } else {
                binding.textviewMembershipExplanationSubtitle.text = benefit.description
                // Re-showing is needed because a recycled holder may have hidden the subtitle for
                // an earlier item.
                binding.textviewMembershipExplanationSubtitle.visible()
            }

        }
    }
}
