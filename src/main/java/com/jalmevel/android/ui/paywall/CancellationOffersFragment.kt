/*
 * Shows the cancellation offers screen: a centered header, two offer cards and two buttons, with
 * card texts chosen from the options read out of the arguments in onCreate. Host code registers
 * callbacks through the public setters. Each of the four click targets first asks ClickGuard
 * whether clicks are blocked, then invokes its stored callback, so an unset callback makes the
 * click a no-op. When the options are absent, the panels fall back to the non-family, monthly
 * texts with a credit amount of 1.
 */
package com.jalmevel.android.ui.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.ClickGuard

class CancellationOffersFragment : Fragment() {

    private var cancelClickedListener: (() -> Unit)? = null
    private var exitClickedListener: (() -> Unit)? = null
    private var lessCardsOfferClickedListener: (() -> Unit)? = null
    private var switchToYearlyOfferClickedListener: (() -> Unit)? = null
    /**
     * Null when there are no arguments or the key is missing; initPanels reads it only through
     * null-safe calls.
     */
    private var options: CancellationOffersFragmentOptions? = null

    /**
     * Runs from onViewCreated because requireView throws before a view exists. Callbacks are read
     * at click time, so a setter called after this still takes effect.
     */
    private fun initClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.button_cancel_membership)!!
            .setOnClickListener {
                if(!ClickGuard.isClickBlocked()){
                    cancelClickedListener?.invoke()
                }
            }
        requireView().findViewById<MaterialCardView>(R.id.first_offer)!!
            .setOnClickListener {
                if(!ClickGuard.isClickBlocked()){
                    lessCardsOfferClickedListener?.invoke()
                }
            }
        requireView().findViewById<MaterialCardView>(R.id.second_offer)!!
            .setOnClickListener {
                if(!ClickGuard.isClickBlocked()){
                    switchToYearlyOfferClickedListener?.invoke()
                }
            }
        requireView().findViewById<MaterialButton>(R.id.button_keep_membership)!!
            .setOnClickListener {
                if(!ClickGuard.isClickBlocked()){
                    exitClickedListener?.invoke()
                }
            }
    }

    private fun initHeader() {
        requireView().findViewById<TextView>(R.id.cancellation_offers_title)!!
            .apply {
                gravity = android.view.Gravity.CENTER
                text = resources.getString(R.string.cancelation_flow_offers_header)
            }
    }

    private fun initPanels() {
        // On a family plan both the first-offer title and subtitle are replaced by fixed strings;
        // otherwise only the subtitle changes, to a plural built from the credit amount.
        if(options?.onFamilyPlan == true) {
            requireView().findViewById<TextView>(R.id.textview_first_offer_title)!!
                .text = resources.getString(R.string.cancellation_flow_first_offer_family_plan_title)
            requireView().findViewById<TextView>(R.id.textview_first_offer_subtitle)!!.text =
                resources.getString(R.string.cancellation_flow_first_offer_family_plan_subtitle)
        } else {
            // The amount is both the plural quantity and the format argument, e.g. creditAmount 3
            // selects the quantity-3 form showing 3. A missing plan or amount uses 1.
            val amount = options?.highestPriorityPlan?.payload?.creditAmount ?: 1
            requireView().findViewById<TextView>(R.id.textview_first_offer_subtitle)!!
                .text = resources.getQuantityString(
                R.plurals.cancellation_flow_first_offer_subtitle, amount, amount
            )
        }

        val isActivePlanTrial = options?.activeMembership?.activePlan?.payload?.isTrial

        // The yearly switch is offered only when the alternative plan has more valid months than
        // the comparison plan: the target of the scheduled plan change during a trial, otherwise
        // the active plan. Example: active plan 1 month, alternative 12 gives 1 < 12, so the
        // yearly texts are shown. Missing values count as 0, so a missing alternative plan never
        // enables it.
        val switchToYearlyOfferEnabled = if(isActivePlanTrial == true) {
            ((options?.activeMembership?.scheduledPlanChange
                ?.toPlanObject?.validMonths ?: 0) < (options?.alternativePeriodPlan?.validMonths ?: 0))
        } else {
            ((options?.activeMembership?.activePlan?.validMonths ?: 0) < (options?.alternativePeriodPlan?.validMonths ?: 0))
        }

        if (switchToYearlyOfferEnabled) {
            requireView().findViewById<TextView>(R.id.textview_second_offer_title)!!
                .text = getString(R.string.cancellation_flow_second_offer_title_yearly)
            requireView().findViewById<TextView>(R.id.textview_second_offer_subtitle)!!.text =
                getString(R.string.cancellation_flow_second_offer_subtitle_yearly)
            requireView().findViewById<MaterialButton>(R.id.textview_second_offer_button)!!.text =
                getString(R.string.cancellation_flow_second_offer_button_yearly)
        } else {
            // Only in the monthly case does the card's visibility go through gone(), with a flag
            // that is true only when a b2b promotion exists and its gift card is partially
            // redeemed.
            requireView().findViewById<MaterialCardView>(R.id.second_offer)!!
                .gone(options?.b2bPromotion != null && options?.b2bPromotion?.payload?.isGiftCardPartiallyRedeemed() == true)
            requireView().findViewById<TextView>(R.id.textview_second_offer_title)!!
                .text = getString(R.string.cancellation_flow_second_offer_title_monthly)
            requireView().findViewById<TextView>(R.id.textview_second_offer_subtitle)!!.text =
                getString(R.string.cancellation_flow_second_offer_subtitle_monthly)
            requireView().findViewById<MaterialButton>(R.id.textview_second_offer_button)!!.text =
                getString(R.string.cancellation_flow_second_offer_button_monthly)
        }
    }

    /**
     * The options are deserialized here, before onCreateView and onViewCreated, so initPanels sees
     * them; the nullable cast accepts missing arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        options =
            arguments?.getSerializable(CANCELLATION_OFFERS_OPTIONS) as CancellationOffersFragmentOptions?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_cancelation_offers, container, false)
    }

    /**
     * Header, panels and listeners all need the inflated view, so they run here rather than in
     * onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initPanels()
        initClickListeners()
    }

    /**
     * The setters only store the callback and may be called before or after the view exists;
     * passing null disables that click.
     */
    fun setOnCancelClickListener(listener: (() -> Unit)?) {
        cancelClickedListener = listener
    }

    fun setOnExitClickListener(listener: (() -> Unit)?) {
        exitClickedListener = listener
    }

    fun setOnLessCardsOfferClick(listener: () -> Unit) {
        lessCardsOfferClickedListener = listener
    }

    fun setOnSwitchToYearlyOfferClick(listener: () -> Unit) {
        switchToYearlyOfferClickedListener = listener
    }

    companion object {
        const val CANCELLATION_OFFERS_OPTIONS = "cancellation_offers_options"
        const val TAG = "CancellationOffersFragment"
    }
}
