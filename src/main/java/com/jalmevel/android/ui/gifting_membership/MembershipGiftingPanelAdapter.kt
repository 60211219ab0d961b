/*
 * Feeds a ViewPager2 one MembershipGiftingPanelFragment per AddOnProductSet, and replaces the
 * whole list at once through setAddOnProductSets.
 */
package com.jalmevel.android.ui.gifting_membership

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductSet

class MembershipGiftingPanelAdapter(
    val fragment: Fragment
) : FragmentStateAdapter(fragment) {
    private val mAddOnProductSets: MutableList<AddOnProductSet> = mutableListOf()

    /** Bumped on every list replacement so item ids of earlier lists are no longer contained. */
    private var mGeneration: Long = 0

    override fun createFragment(position: Int): Fragment {
        return MembershipGiftingPanelFragment(mAddOnProductSets[position])
    }

    override fun getItemCount(): Int {
        return mAddOnProductSets.size
    }

    override fun getItemId(position: Int): Long {
        // Packs the generation into the high 32 bits and the position into the low ones:
        // generation 2, position 3 gives 8589934595.
        return (mGeneration shl 32) + position
    }

    override fun containsItem(itemId: Long): Boolean {
        // Ids from an earlier generation fail the first test, so after a replacement the pager
        // discards their fragments and creates new ones through createFragment.
        return (itemId ushr 32) == mGeneration && (itemId and 0xFFFFFFFFL) < mAddOnProductSets.size
    }

    fun setAddOnProductSets(sets: List<AddOnProductSet>) {
        mAddOnProductSets.clear()
        mAddOnProductSets.addAll(sets)
        mGeneration++
        notifyDataSetChanged()
    }
}
