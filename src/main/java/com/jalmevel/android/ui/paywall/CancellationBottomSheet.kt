/*
 * Shows a bottom sheet where the user keeps or ends their membership, with a description that
 * depends on whether the active plan is a trial. onCreate reads the options from the arguments,
 * then onViewCreated fills in the text and wires both buttons to callbacks the host sets through
 * the two setters. Ending shows a progress bar in place of the end button, and it stays there
 * until showCancellationProgress(false) is called.
 */
package com.jalmevel.android.ui.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentCancellationBottomSheetBinding
import com.jalmevel.android.utils.DateFormatter

class CancellationBottomSheet : BottomSheetDialogFragment() {

    /**
     * These callbacks live only in fields and not in the arguments, so they are null again after
     * the fragment is recreated and must be set again. A null listener makes the click do nothing.
     */
    private var keepMembershipListener: (() -> Unit)? = null
    private var cancelClickedListener: (() -> Unit)? = null
    var adapter: MembershipComponentsComparisonAdapter = MembershipComponentsComparisonAdapter()
    private val binding by viewBinding(FragmentCancellationBottomSheetBinding::bind)
    var options: CancellationBenefitsFragmentOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or this key are missing, options stays null, and setTexts then takes
        // the non-trial member branch.
        options =
            arguments?.getSerializable("cancellation_benefits_options") as CancellationBenefitsFragmentOptions?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cancellation_bottom_sheet, container, false)
        // Forces the sheet fully expanded when it is shown, so the whole content is visible
        // instead of the collapsed peek height. The !! throws if the dialog has no
        // design_bottom_sheet view.
        dialog?.setOnShowListener { d ->
            val bottomSheet = (d as BottomSheetDialog).findViewById<View>(
                R.id.design_bottom_sheet
            )
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTexts()
        initListeners()
    }

    private fun initListeners() = with(binding) {

        buttonKeepMembership.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                keepMembershipListener?.invoke()
            }
        }

        buttonEndMembership.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // The progress bar appears even when no cancel listener is set.
                showCancellationProgress(true)
                cancelClickedListener?.invoke()
            }
        }
    }

    fun showCancellationProgress(isShown: Boolean) = with(binding) {
        // isInvisible keeps each hidden view's space, so the layout does not shift while the two
        // views swap. Call this only while the view exists, since binding needs it.
        progressbarCancellation.isInvisible = !isShown
        buttonEndMembership.isInvisible = isShown
    }

    private fun setTexts() {
        // A null anywhere in this chain counts as not a trial.
        val isTrialler = options?.activeMembership?.activePlan?.payload?.isTrial == true
        if (isTrialler) {
            with(binding) {
                cancellationDescription.text =
                    resources.getString(R.string.cancellation_flow_half_screen_description_trialler)
            }
        } else {
            initMembershipEndDate()
        }
    }

    private fun initMembershipEndDate() {
        // A pending plan change's payment date takes priority over nextPayment. If neither is
        // present, the date is null.
        val scheduledBillingDate =
            if (options?.activeMembership?.scheduledPlanChange?.scheduledPayment != null) {
                options?.activeMembership?.scheduledPlanChange?.scheduledPayment?.billingDate
            } else {
                options?.activeMembership?.nextPayment?.billingDate
            }
        val endDate = DateFormatter(scheduledBillingDate).formatTimeInMillis(-1L, "MMM dd, yyyy")
        binding.cancellationDescription.text = resources.getString(R.string.cancellation_flow_half_screen_description_member, endDate)
    }

    fun setOnKeepMembershipListener(listener: (() -> Unit)?) {
        keepMembershipListener = listener
    }

    fun setOnCancelClickedListener(listener: (() -> Unit)?) {
        cancelClickedListener = listener
    }

    companion object {
        const val TAG = "CancellationBottomSheetFragment"
    }
}
