/*
 * RecyclerView adapter that renders MembershipExplanationBenefits rows, each with an icon, a title
 * and an optional subtitle. Data arrives through setBenefitsData, which replaces the held list and
 * redraws every row. Each bound row loads a remote image when iconUrl is set and a drawable
 * resource otherwise. It hides the subtitle when the description is empty.
 */
package com.jalmevel.android.ui.member_tab.membership_explanation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible

import timber.log.Timber

class MembershipExplanationAdapter : RecyclerView.Adapter<MembershipExplanationAdapter.MembershipExplanationViewHolder>() {
    /**
     * The adapter owns this copy, so later changes to a list passed in do not affect it.
     */
    private val mBenefits: MutableList<MembershipExplanationBenefits> = ArrayList()

    override fun getItemCount(): Int {
        return mBenefits.size
    }

    fun setBenefitsData(data: MutableList<MembershipExplanationBenefits>) {
        mBenefits.clear()
        mBenefits.addAll(data)
        // A full refresh, since no per-item change information is kept.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MembershipExplanationViewHolder, position: Int) {
        holder.bind(mBenefits[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipExplanationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_membership_explanation_benefit, parent, false)
        return MembershipExplanationViewHolder(view)
    }

    inner class MembershipExplanationViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(benefit: MembershipExplanationBenefits) {
            Timber.d("Icon url is: https://cdn.example/shared/premium/images/${benefit.iconUrl}")
            // An empty iconUrl means the icon is the drawable resource id in icon. Otherwise
            // Picasso loads the image from a fixed base address followed by iconUrl.
            if(benefit.iconUrl.isNotEmpty()) {
                Picasso.get().load("https://cdn.example/shared/premium/images/${benefit.iconUrl}")
                        .into(view.findViewById(R.id.imageview_membership_explanation_icon) as ImageView)
            } else {
                view.findViewById<ImageView>(R.id.imageview_membership_explanation_icon).setImageResource(benefit.icon)
            }

            view.findViewById<TextView>(R.id.textview_membership_explanation_title).text = benefit.title
            // Both branches set visibility, because a recycled view may still carry the other
            // state from an earlier row.
            if(benefit.description.isEmpty()) {
                view.findViewById<TextView>(R.id.textview_membership_explanation_subtitle).gone()
            } else {
                view.findViewById<TextView>(R.id.textview_membership_explanation_subtitle).text = benefit.description
                view.findViewById<TextView>(R.id.textview_membership_explanation_subtitle).visible()
            }
        }
    }
}
