/*
 * Shows a membership discount paywall with a title, subtitle, benefits list and terms text, then
 * embeds a checkout fragment below it. The fragment shares MembershipDiscountViewModel with its
 * activity, gets it in onCreate, and observes its uiState and uiAction streams. When a
 * MembershipDiscountData state arrives, the screen is filled and moveToCheckout is requested at
 * once. A ShowCheckoutScreenV2 action then adds or updates the child CheckoutFragment. Close taps,
 * terms taps and payment success are passed back to the shared view model.
 */
package com.jalmevel.android.ui.paywall.membership_discount

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentMembershipDiscountPaywallV2Binding
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.ui.member_tab.MembershipExplanationAdapter
import com.jalmevel.android.ui.member_tab.MembershipExplanationBenefits
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.toSpanned
import java.util.ArrayList
import javax.inject.Inject

class MembershipDiscountPaywallV2Fragment : BaseFragment(R.layout.fragment_membership_discount_paywall_v2) {
    private val binding by viewBinding(FragmentMembershipDiscountPaywallV2Binding::bind)
    /**
     * Scoped to the activity, so it lives as long as the activity and is shared with anything else
     * that asks that activity for it; it is assigned in onCreate, before any view callback reads
     * it.
     */
    lateinit var sharedViewModel: MembershipDiscountViewModel
    @Inject lateinit var viewModelFactory: ViewModelFactory
    private val adapter = MembershipExplanationAdapter()
    /**
     * Kept as a field only so onDestroyView can drop it, since the span's onClick refers to
     * sharedViewModel.
     */
    private var clickableSpan: ClickableSpan? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the fragment is not attached, because the view model is keyed to the
        // activity.
        val localActivity = activity ?: throw Exception("Invalid Activity")
        sharedViewModel = ViewModelProviders.of(localActivity, viewModelFactory)[MembershipDiscountViewModel::class.java]
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first replaces any items already in the menu with just the close menu.
        menu.clear()
        inflater.inflate(R.menu.menu_close, menu)
    }

    @Suppress("DEPRECATION")
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the span attached to the terms text, whose view is gone after this point.
        clickableSpan = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers come last, so that a value the view model already holds, delivered as soon as
        // observe is called, finds the adapter and listeners already in place.
        initializeRecyclerView()
        initializeListeners()
        initializeObservers()
    }

    /**
     * Puts the translated label in place of the {termsConditionsString} placeholder, renders the
     * HTML, and makes only the label clickable. Example: with "Agree to {termsConditionsString}."
     * and label "Terms", start is the length of "Agree to " (9), and end is 9 plus (15 − 10), the
     * rendered lengths with and without the label, so 14.
     */
    private fun formatTermsConditions(discountTcs: String) {
        val termsConditionsString = translate("MEMBERSHIP_V4_TC_STRING")
        // Removing the placeholder gives the text without the label; the difference in rendered
        // length from the full text is the label's length.
        val tcsText = discountTcs.replace("{termsConditionsString}", "")
        val tcsAndUrl =  discountTcs.replace("{termsConditionsString}", termsConditionsString)

        val ss = SpannableString(StringUtils.fromHtml(tcsAndUrl))
        clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                sharedViewModel.membershipTermsConditionsClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        // If the placeholder is absent, substringBefore returns the whole string, so start and end
        // are equal. Any exception is caught, and finally still shows the text without a link.
        try {
            // The span starts where the text before the placeholder ends and covers only the
            // label, so any text after the placeholder is left out.
            val start = StringUtils.fromHtml(discountTcs.substringBefore("{termsConditionsString}")).length
            val end = start + StringUtils.fromHtml(tcsAndUrl).length - StringUtils.fromHtml(tcsText).length
            ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (ignore: Exception) {
        } finally {
            binding.membershipPaywallTc.text = ss
            // Without LinkMovementMethod, taps never reach the ClickableSpan and the label only
            // draws underlined.
            binding.membershipPaywallTc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun initializeListeners() {
       binding.paywallCloseBtn.setOnClickListener {
           // Taps are dropped while ClickGuard reports a block.
           if (!ClickGuard.isClickBlocked()) {
               sharedViewModel.setUiAction(MembershipDiscountUiAction.BackClicked)
           }
       }
    }

    private fun initializeObservers() {
        // Only the data state is handled; any other state leaves the screen unchanged.
        sharedViewModel.uiState.observe(viewLifecycleOwner,  {
            if (it is MembershipDiscountUiState.MembershipDiscountData) {
                setScreenData(it)

                // Here, we want to move to checkout immediately since all data has been retrieved
                sharedViewModel.moveToCheckout()
            }
        })

        sharedViewModel.uiAction.observe(viewLifecycleOwner, {
            // Only ShowCheckoutScreenV2 is handled here; this fragment ignores every other action.
            when (it) {
                is MembershipDiscountUiAction.ShowCheckoutScreenV2 -> {
                    startCheckout(it.params)
                }
                else -> Unit
            }
        })
    }

    private fun initializeRecyclerView() {
        binding.recyclerviewBenefits.layoutManager = LinearLayoutManager(activity)
        // With nested scrolling off, the list scrolls with its enclosing nested view rather than
        // on its own.
        binding.recyclerviewBenefits.isNestedScrollingEnabled = false
        binding.recyclerviewBenefits.adapter = adapter
    }

    private fun setScreenData(data: MembershipDiscountUiState.MembershipDiscountData) {
        formatTermsConditions(data.discountTcs)

        binding.textviewTitle.text = data.paywallPageTitle.toSpanned()
        binding.textviewSubtitle.text = data.paywallPageSubtitle.toSpanned()

        val benefitsList: ArrayList<MembershipExplanationBenefits> = ArrayList()
        // A missing icon or title becomes an empty string, and the description is always blank on
        // this screen.
        data.benefits.forEach { benefit ->
            val benefits = MembershipExplanationBenefits(
                iconUrl = benefit.benefitIcon ?: "",
                title = benefit.benefitTitle ?: "",
                description = ""
            )

            benefitsList.add(benefits)
        }
        adapter.setBenefitsData(benefitsList)
    }

    @Suppress("DEPRECATION")
    private fun startCheckout(params: DeterminePaymentParams) {

        binding.checkoutFragmentV2.background = null

        val set = ConstraintSet()
        set.clone(binding.paywallRoot)

        // The constraint changes live in the cloned set and take effect only at applyTo below.
        set.connect(binding.nestedView.id, ConstraintSet.BOTTOM, binding.paywallRoot.id, ConstraintSet.BOTTOM)

        // Bottom padding of the terms text is a fifth of the screen height
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // For a display 2000 px high, the bottom padding is 400 px.
        val screenHeight = displayMetrics.heightPixels
        binding.membershipPaywallTc.setPadding(
            binding.membershipPaywallTc.paddingLeft,
            binding.membershipPaywallTc.paddingTop,
            binding.membershipPaywallTc.paddingRight,
            (screenHeight * 0.2).toInt())
        set.applyTo(binding.paywallRoot)

        val checkoutFragmentTag = "CheckoutFragment"
        // The lookup by tag keeps repeated ShowCheckoutScreenV2 actions, or a restored child, from
        // adding a second CheckoutFragment. The existing one is updated with the new params
        // instead.
        val checkoutFragment: Fragment? = childFragmentManager.findFragmentByTag(checkoutFragmentTag)

        if (checkoutFragment == null) {
            val newCheckoutFragment = CheckoutFragment()
            val bundle = Bundle()
            newCheckoutFragment.setPaymentSuccessAction {
                // When the checkout fragment has completed, notify the view model
                sharedViewModel.onPaymentComplete()
            }

            newCheckoutFragment.setPaymentFailureAction {
                // On payment failure we stay on this screen.
            }

            // The params go in the fragment's arguments as a Serializable, so they are kept if the
            // fragment is recreated.
            bundle.putSerializable("determine_payment_params", params)
            newCheckoutFragment.arguments = bundle

            childFragmentManager.beginTransaction().add(R.id.checkout_fragment_v2, newCheckoutFragment, checkoutFragmentTag).commit()
        } else {
            (checkoutFragment as CheckoutFragment).update(params, true)
        }
    }
}
