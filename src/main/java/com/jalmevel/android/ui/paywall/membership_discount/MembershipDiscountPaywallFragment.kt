/*
 * Shows a membership paywall whose title, continue button label and benefit list come from a
 * MembershipDiscountData state emitted by a view model shared with the host activity, plus a terms
 * line with an underlined tappable link. The view model is fetched in onCreate, before
 * onViewCreated wires the list, the button listeners, the state observer and the terms text, so
 * every later step can use sharedViewModel. Continue, close and terms taps only report to the view
 * model; the fragment does not navigate itself.
 */
package com.jalmevel.android.ui.paywall.membership_discount

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.ui.member_tab.membership_explanation.MembershipExplanationAdapter
import com.jalmevel.android.ui.member_tab.membership_explanation.MembershipExplanationBenefits
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.toSpanned
import javax.inject.Inject

/**
 * Front facing screen where the user can view the benefits of JalmeVel membership and decide to continue to the next
 * screen
 */

class MembershipDiscountPaywallFragment : BaseFragment(R.layout.fragment_membership_discount_paywall) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onCreate from the activity's ViewModelProviders, so the instance is shared with
     * anything else in the same activity asking for this class.
     */
    lateinit var sharedViewModel: MembershipDiscountViewModel
    private val adapter = MembershipExplanationAdapter()
    /**
     * Kept as a field only so onDestroyView can drop it; the span's click handler reaches
     * sharedViewModel through the fragment.
     */
    private var clickableSpan: ClickableSpan? = null

    private fun initializeRecyclerView() {
        with(requireView().findViewById<RecyclerView>(R.id.recyclerview_membership_discount_benefits)) {
            layoutManager = LinearLayoutManager(activity)
            // Nested scrolling is off so the list does not dispatch nested scroll events to a
            // scrolling parent.
            isNestedScrollingEnabled = false
            adapter = this@MembershipDiscountPaywallFragment.adapter
        }
    }

    private fun initializeObservers() {

        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // for each new view; states other than MembershipDiscountData are ignored.
        sharedViewModel.uiState.observe(
            viewLifecycleOwner,
            Observer<MembershipDiscountUiState> { state ->
                if (state is MembershipDiscountUiState.MembershipDiscountData) {
                    setScreenData(state)
                }
            }
        )
    }

    private fun formatTermsConditions() {

        // If tc has no placeholder, pre equals post and substringBefore returns all of tc, so the
        // span starts and ends at the same index at the end of the text.
        val tc = translate("MEMBERSHIP_V4_PAYWALL_TC")
        val tcString = translate("MEMBERSHIP_V4_TC_STRING")

        // pre is the text with the link wording removed and post is the full text. The link
        // starts where the text before the placeholder ends and covers only the link wording,
        // wherever the placeholder sits in tc.
        val pre = tc.replace("{termsConditionsString}", "")
        val post = tc.replace("{termsConditionsString}", tcString)

        val tcSpannable = SpannableString(StringUtils.fromHtml(post))
        clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                sharedViewModel.membershipTermsConditionsClicked()
            }

            // super keeps the default link colour; the underline is forced on top.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        // setSpan throws if a bound is outside the text. The finally block still shows the text,
        // but without the link.
        try {
            // Lengths are taken after HTML conversion because that is the text shown. Example: tc
            // "Read our {termsConditionsString}." and tcString "terms" give 9 for the start, and
            // post (15) minus pre (10) gives 5, so the span is 9 to 14, exactly "terms".
            val spanStart = StringUtils.fromHtml(tc.substringBefore("{termsConditionsString}")).length
            val spanEnd = spanStart + StringUtils.fromHtml(post).length - StringUtils.fromHtml(pre).length
            tcSpannable.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } catch (exception: Exception) {
        } finally {
            requireView().findViewById<TextView>(R.id.membership_paywall_tc).text = tcSpannable
            //must be called to enable clickable span to work
            requireView().findViewById<TextView>(R.id.membership_paywall_tc).movementMethod = LinkMovementMethod.getInstance()
        }

    }

    private fun initializeListeners() {
        requireView().findViewById<MaterialButton>(R.id.button_continue).apply {
            setOnClickListener {
                // Taps that ClickGuard reports as blocked are dropped.
                if (ClickGuard.isClickBlocked()) return@setOnClickListener
                sharedViewModel.moveToCheckout()
            }
        }

        requireView().findViewById<ImageView>(R.id.paywall_close_btn).apply {
            setOnClickListener {
                if (ClickGuard.isClickBlocked()) return@setOnClickListener
                // Close goes through setUiAction with BackClicked, while continue calls
                // moveToCheckout directly.
                sharedViewModel.setUiAction(MembershipDiscountUiAction.BackClicked)
            }
        }
    }

    private fun setScreenData(data: MembershipDiscountUiState.MembershipDiscountData) {
        requireView().findViewById<TextView>(R.id.textview_membership_discount_title).text = data.paywallPageTitle.toSpanned()
        requireView().findViewById<MaterialButton>(R.id.button_continue).text = data.ctaCheckoutText.toSpanned()
        // Missing icon, title or description become empty strings so the adapter gets no nulls.
        val benefits = data.benefits.map { benefit ->
            MembershipExplanationBenefits(
                iconUrl = benefit.benefitIcon ?: "",
                title = benefit.benefitTitle ?: "",
                description = benefit.benefitDescription ?: ""
            )
        }
        adapter.setBenefitsData(benefits.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no activity when created.
        sharedViewModel = activity?.let {
            ViewModelProviders.of(it, viewModelFactory).get(
                MembershipDiscountViewModel::class.java
            )
        } ?: throw Exception("Invalid Activity")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_membership_discount_paywall, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each step calls requireView, so they run here once the view exists rather than in
        // onCreate.
        initializeRecyclerView()
        initializeListeners()
        initializeObservers()
        formatTermsConditions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the span with the view.
        clickableSpan = null
    }
}
