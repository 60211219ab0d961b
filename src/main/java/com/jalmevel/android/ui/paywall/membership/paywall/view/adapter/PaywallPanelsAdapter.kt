/*
 * Feeds a ViewPager2 with one PaywallPanelFragment per plan handle, passing that handle under the
 * "membership_handle" argument. setPlanHandles replaces the whole list and redraws every page, and
 * refreshPaymentButton reaches whichever panel fragments are attached.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.view.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalmevel.android.ui.paywall.membership.paywall.panel.view.PaywallPanelFragment

class PaywallPanelsAdapter(val fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val mPlanHandles = mutableListOf<String>()

    override fun createFragment(position: Int): Fragment =
        PaywallPanelFragment().apply {
            arguments = Bundle().apply {
                putString("membership_handle", mPlanHandles[position])
            }
        }

    override fun getItemCount() = mPlanHandles.size

    /**
     * Asks the panel fragment(s) to refresh their payment method button
     */
    fun refreshPaymentButton() {
        // FragmentStateAdapter built from a Fragment attaches its pages to that fragment's
        // childFragmentManager, so only panels that currently exist are refreshed.
        fragment.childFragmentManager.fragments.forEach { fragment ->
            if (fragment is PaywallPanelFragment) {
                fragment.refreshPaymentMethodButton()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPlanHandles(handles: List<String>) {
        mPlanHandles.clear()
        mPlanHandles.addAll(handles)
        // The whole list may change at once, so every page is rebound rather than computing
        // individual item changes.
        notifyDataSetChanged()
    }
}
