/*
 * Supplies a ViewPager2 with one PaywallPanelFragment per plan handle string, passing the handle
 * in the fragment's arguments. setPlanHandles replaces the whole list, and refreshPaymentButton
 * reaches the live panels through the host's child fragment manager.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment

class PaywallPanelsAdapter(val fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val mPlanHandles = arrayListOf<String>()
    override fun createFragment(position: Int): Fragment {
        return PaywallPanelFragment().apply {
            arguments = Bundle().apply {
                // Putting the handle in arguments keeps it when the fragment is recreated from
                // saved state.
                putString("membership_handle", mPlanHandles[position])
            }
        }
    }

    override fun getItemCount(): Int = mPlanHandles.size

    fun refreshPaymentButton() {
        val childFragmentManager = fragment.childFragmentManager
        // FragmentStateAdapter attaches pages as children of the host fragment, so only panels
        // already created get the refresh call.
        childFragmentManager.fragments.forEach { frag ->
            if (frag is PaywallPanelFragment) {
                frag.refreshPaymentMethodButton()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPlanHandles(handles: List<String>) {
        mPlanHandles.clear()
        mPlanHandles.addAll(handles)
        // A full change notification rebinds every page, even when the new list matches the old
        // one.
        this.notifyDataSetChanged()
    }
}
