/*
 * Shows a carousel of plan panels in a ViewPager2 backed by PaywallPanelsAdapter, and turns close,
 * skip and back taps into actions for PaywallViewModel. Each PaywallUiData state pushes plan
 * handles into the adapter and sets which buttons are shown. The adapter is created in
 * initialiseView, so it must run before any state render or "card_added" result reaches mAdapter.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.R
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentPaywallBinding
import com.jalmevel.android.ui.paywall.membership.paywall.view.adapter.PaywallPanelsAdapter
import com.jalmevel.android.ui.paywall.membership.paywall.viewmodel.PaywallViewModel
import com.jalmevel.android.ui.paywall.membership.paywall.viewstate.PaywallViewAction
import com.jalmevel.android.ui.paywall.membership.paywall.viewstate.PaywallViewEvent
import com.jalmevel.android.ui.paywall.membership.paywall.viewstate.PaywallViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaywallFragment :
    Hilt_PaywallFragment<
        PaywallViewState,
        PaywallViewEvent,
        PaywallViewAction,
        PaywallViewModel,
        FragmentPaywallBinding>() {

    override val viewModel: PaywallViewModel by viewModels()

    /**
     * Lateinit: reading it before initialiseView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter : PaywallPanelsAdapter

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaywallBinding {
        return FragmentPaywallBinding.inflate(inflater)
    }

    override fun initialiseListeners() {
        binding.ibCloseButton.setOnClickListener {
            // Taps are dropped while ClickGuard reports a block, so repeated taps post no
            // duplicate actions.
            if (!ClickGuard.isClickBlocked()) {
                postAction(PaywallViewAction.OnClosePaywallTapped)
            }
        }
        binding.ibSkipButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(PaywallViewAction.OnSkipPaywallTapped)
            }
        }
        binding.ibBackButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Back posts the same skip action as the skip button, not a separate back action.
                postAction(PaywallViewAction.OnSkipPaywallTapped)
            }
        }

        subscribeToCardAddedEvent()
    }

    override fun initialiseView() {
        requireActivity().window.setCorrectStatusBarColor(true)

        mAdapter = PaywallPanelsAdapter(this)

        val viewPager = binding.viewPager
        // Disable clip to padding
        viewPager.clipToPadding = false
        // Disable clip children
        viewPager.clipChildren = false
        // Set Offscreen Page Limit
        viewPager.offscreenPageLimit = 2
        // Set Pager Adapter
        viewPager.adapter = mAdapter

        val pageMargin = requireContext().resources.getDimensionPixelOffset(R.dimen.pageMargin_banner)
        val offset = requireContext().resources.getDimensionPixelOffset(R.dimen.offset)

        binding.viewPager.setPageTransformer { page, position ->
            val viewPager = page.parent.parent as ViewPager2
            // The shift grows with distance from centre: with offset 40 and pageMargin 16, a page
            // at position 1 moves by -96 px toward the centre, and position 0 does not move.
            val offset1 = position * -(2 * offset + pageMargin)
            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(viewPager)
                    == ViewCompat.LAYOUT_DIRECTION_RTL
                ) {
                    // In right-to-left layouts pages run the other way, so the shift is negated.
                    page.translationX = -offset1
                } else {
                    page.translationX = offset1
                }
            } else {
                page.translationY = offset1
            }
        }
    }

    override fun renderViewState(viewState: PaywallViewState) {
        if (viewState is PaywallViewState.PaywallUiData) {
            mAdapter.setPlanHandles(viewState.handles)
            // INVISIBLE rather than GONE keeps each button's space, so the layout does not move
            // when visibility changes.
            binding.ibBackButton.visibility = if (viewState.showBack) View.VISIBLE else View.INVISIBLE
            binding.ibCloseButton.visibility =  if (viewState.showClose) View.VISIBLE else View.INVISIBLE
            binding.ibSkipButton.visibility = if (viewState.showSkip) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Events need no handling on this screen.
     */
    override fun renderViewEvent(viewEvent: PaywallViewEvent) {}

    private fun subscribeToCardAddedEvent() {
        // Any "card_added" result triggers a payment button refresh; its key and bundle are
        // ignored.
        setFragmentResultListener("card_added") { _, _ ->
            mAdapter.refreshPaymentButton()
        }
    }
}
