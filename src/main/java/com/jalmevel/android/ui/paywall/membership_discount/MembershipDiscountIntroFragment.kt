/*
 * Shows the intro page of the membership discount flow. It fills the title, subtitle and continue
 * button from the activity-scoped MembershipDiscountViewModel and forwards button clicks back to
 * it. The view model is fetched in onCreate, so it exists before onViewCreated wires the buttons
 * and starts observing uiState.
 */
package com.jalmevel.android.ui.paywall.membership_discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.toSpanned
import javax.inject.Inject

class MembershipDiscountIntroFragment : BaseFragment(R.layout.fragment_membership_discount_intro) {
    /**
     * Activity-scoped, so other fragments of the same activity that request
     * MembershipDiscountViewModel get this same instance.
     */
    lateinit var sharedViewModel: MembershipDiscountViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private fun initializeListeners() {
        requireView().findViewById<MaterialButton>(R.id.button_continue)
            .setOnClickListener {
                // Clicks act only while ClickGuard.isClickBlocked() returns false. Continue asks
                // the view model to show the paywall, and close sends BackClicked.
                if (!ClickGuard.isClickBlocked())
                    sharedViewModel.showPaywallScreen()
            }

        requireView().findViewById<ImageView>(R.id.close_btn)
            .setOnClickListener {
                if (!ClickGuard.isClickBlocked())
                    sharedViewModel.setUiAction(MembershipDiscountUiAction.BackClicked)
            }
    }

    private fun initializeObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; states other
        // than MembershipDiscountData are ignored.
        sharedViewModel.uiState.observe(viewLifecycleOwner, Observer { uiState ->
            when (uiState) {
                is MembershipDiscountUiState.MembershipDiscountData -> {
                    setScreenData(uiState)
                }
            }
        })
    }

    private fun setScreenData(
        uiStateData: MembershipDiscountUiState.MembershipDiscountData
    ) {
        // Intro screen elements
        requireView().findViewById<TextView>(R.id.textview_membership_discount_title).text =
            uiStateData.introPageTitle.toSpanned()
        requireView().findViewById<TextView>(R.id.textview_membership_discount_subtitle).text =
            uiStateData.subtitle.toSpanned()
        requireView().findViewById<MaterialButton>(R.id.button_continue).text =
            uiStateData.ctaText.toSpanned()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the fragment has no activity. viewModelFactory must already be injected, or
        // its lateinit access throws.
        sharedViewModel = activity?.let {
            ViewModelProviders.of(it, viewModelFactory)[MembershipDiscountViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_membership_discount_intro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        initializeObservers()
    }
}
