/*
 * Shows a fixed list of four membership benefits and lets the user open a comparison sheet of
 * premium components supplied by a view model. onCreate runs its steps in order: view model, list,
 * click listeners, then the observer that caches components. Last, it marks the explanation as
 * seen and logs a screen-view analytics event. The comparison link stays inert until the observer
 * has delivered a non-empty list. The done and close buttons both finish the activity.
 */
package com.jalmevel.android.ui.member_tab.membership_explanation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.paywall.MembershipComponentsFragment
import com.jalmevel.android.utils.kotlin.ClickGuard

import javax.inject.Inject

class MembershipExplanationActivity : BaseActivity() {
    private val adapter = MembershipExplanationAdapter()

    /**
     * Holds the last list emitted by viewModel.components. It starts empty, so the comparison link
     * does nothing until data arrives.
     */
    private var membershipComponents: List<TnPremiumComponent> = ArrayList()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in initializeViewModel and read by initializeObservers, so that call order must
     * hold.
     */
    lateinit var viewModel: MembershipExplanationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership_explanation)
        setActivityFlags()
        initializeViewModel()
        initializeRecyclerView()
        initializeListeners()
        initializeObservers()
        // This runs on every onCreate, including when the activity is recreated.
        subscriptionRepository.setMembershipExplantionSeen()
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("membershipExplanationScreenViewed"))
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun setActivityFlags() {
        // Lets the window lay out beyond its normal screen limits.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    private fun initializeViewModel() {
        // The factory supplies the view model's dependencies. The instance is scoped to this
        // activity, so it survives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MembershipExplanationViewModel::class.java)
    }

    private fun initializeRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview_membership_explanation)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        initializeData()
    }

    private fun initializeData() {
        // These benefits use local drawables only. iconUrl keeps its empty default, so the adapter
        // takes its resource branch.
        val benefit1 = MembershipExplanationBenefits(
                icon = (R.drawable.ic_membership_explanation_cards),
                title = resources.getString(R.string.membership_explanation_benefit_one_title),
                description = resources.getString(R.string.membership_explanation_benefit_one_subtitle))
        val benefit2 = MembershipExplanationBenefits(
                icon = (R.drawable.ic_membership_explanation_rollover),
                title = resources.getString(R.string.membership_explanation_benefit_two_title),
                description = resources.getString(R.string.membership_explanation_benefit_two_subtitle))
        val benefit3 = MembershipExplanationBenefits(
                icon = (R.drawable.ic_membership_explanation_discounts),
                title = resources.getString(R.string.membership_explanation_benefit_three_title),
                description = resources.getString(R.string.membership_explanation_benefit_three_subtitle))
        val benefit4 = MembershipExplanationBenefits(
                icon = (R.drawable.ic_membership_explanation_features),
                title = resources.getString(R.string.membership_explanation_benefit_four_title),
                description = resources.getString(R.string.membership_explanation_benefit_four_subtitle))
        
        // Replaces the adapter's list rather than appending to it.
        adapter.setBenefitsData(mutableListOf(benefit1,benefit2, benefit3, benefit4))
    }

    private fun initializeListeners() {
        findViewById<MaterialButton>(R.id.button_done).setOnClickListener {
            // ClickGuard decides whether a tap is dropped. A blocked tap leaves the screen open.
            if (!ClickGuard.isClickBlocked()) {
                finish()
            }
        }

        findViewById<ImageButton>(R.id.paywall_close_btn).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                finish()
            }
        }

        findViewById<TextView>(R.id.recyclerview_free_trial_benefit_list_text).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Taps made before components arrive, or after an empty list arrived, are ignored.
                if (membershipComponents.isNotEmpty()) {
                    showComparisonFragment(membershipComponents)
                }
            }
        }

    }

    private fun initializeObservers() {
        // Each emission replaces the cached list. The observer is tied to this activity's
        // lifecycle.
        viewModel.components.observe(this, Observer {
            membershipComponents = it
        })
    }

    private fun showComparisonFragment(components: List<TnPremiumComponent>) {
        //Add the content
        val iso = MembershipComponentsFragment().apply {
            this.components = components
        }

        // Adds the fragment over R.id.fragment_container with slide-up enter and slide-down exit
        // animations, and the same pair on pop. addToBackStack lets Back remove it and reveal the
        // explanation again.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_slide_up, R.animator.fragment_slide_down,
                R.animator.fragment_slide_up, R.animator.fragment_slide_down
            )
            .add(R.id.fragment_container, iso, "MembershipComponentsFragment")
            .addToBackStack(null)
            .commit()
    }
}
