package com.jalmevel.android.ui.gifting_membership

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductSet

class MembershipGiftingPanelAdapter(
    val fragment: Fragment
) : FragmentStateAdapter(fragment) {
    /**
     * Holds its own copy of the list, so later changes to the caller's list do not change the
     * pages.
     */
    private val mAddOnProductSets: MutableList<AddOnProductSet> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        return MembershipGiftingPanelFragment(mAddOnProductSets[position])
    }

    override fun getItemCount(): Int {
        return mAddOnProductSets.size
    }

    fun setAddOnProductSets(sets: List<AddOnProductSet>) {
        mAddOnProductSets.clear()
        mAddOnProductSets.addAll(sets)
        // The whole list is replaced, so every page is rebound.
        notifyDataSetChanged()
    }
}
