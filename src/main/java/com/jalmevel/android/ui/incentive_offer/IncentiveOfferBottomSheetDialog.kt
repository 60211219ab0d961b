/*
 * Shows an incentive offer in a bottom sheet, hosts an embedded checkout, and shows a reward
 * confirmation before closing. The options come from the arguments bundle in onCreate.
 * onActivityCreated then binds the activity-scoped view model, subscribes to three streams and
 * passes the options to viewModel.init, or dismisses if there are none. Offer data fills the text
 * fields, and checkout params swap a CheckoutFragment into the checkout container. A reward value
 * opens the confirmation dialog. Closing posts a fragment result, notifies the optional listener
 * and dismisses the sheet.
 */
package com.jalmevel.android.ui.incentive_offer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.IncentiveOfferDialogNewV2Binding
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.dialogs.SuccessfullyJoinedPremiumMembershipDialog
import com.jalmevel.android.ui.payment.checkout.CheckoutFragment
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.StringUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * When the listener is null, closeActivity skips the payment method notification but still posts
 * the result and dismisses.
 */
class IncentiveOfferBottomSheetDialog(private val listener: IncentiveOfferListener? = null) :
    BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by viewBinding(IncentiveOfferDialogNewV2Binding::bind)

    /**
     * Obtained from the host activity's ViewModelProvider, so both initializeViewModel calls
     * resolve the same instance.
     */
    lateinit var viewModel: IncentiveOfferViewModel

    /**
     * onCreate assigns this from the arguments bundle. A null value makes onActivityCreated
     * dismiss instead of initialising the view model.
     */
    var options: IncentiveOfferActivityOptions? = null

    companion object {
        const val INCENTIVE_SCREEN_OPTIONS = "options"
        /**
         * Result key posted with an empty bundle, so listeners rely only on the key arriving.
         */
        const val INCENTIVE_BOUGHT = "incentive_offer_bought"
    }

    /**
     * Bound to viewLifecycleOwner, so this must run after the view exists, and the updates stop
     * when the view is destroyed.
     */
    private fun initializeObservers() {
        viewModel.updateOfferData().observe(viewLifecycleOwner) {
            this.setIncentiveOfferUIData(it)
        }
        viewModel.startCheckout().observe(viewLifecycleOwner) {
            this.setCheckoutView(it)
        }
        viewModel.rewards().observe(viewLifecycleOwner) {
            this.showConfirmationDialog(it)
        }
    }

    private fun initializeViewModel() {
        // Throws when the fragment has no activity, since the view model is scoped to it.
        activity?.let { activity ->
            ViewModelProviders.of(activity, viewModelFactory)[IncentiveOfferViewModel::class.java]?.let {
                viewModel = it
            } ?: throw Exception("Invalid Activity")
        } ?: throw Exception("Invalid Activity")
    }

    private fun setCheckoutView(params: DeterminePaymentParams) {
        val fragment = CheckoutFragment()
        val bundle = Bundle()
        // A successful payment is reported to the view model, while a failure only removes the
        // checkout dialog.
        fragment.setPaymentSuccessAction { viewModel.onPaymentComplete() }
        fragment.setPaymentFailureAction {  fragment.dismiss() }
        bundle.putSerializable("determine_payment_params", params)
        fragment.arguments = bundle
        // replace, not add, so each new set of checkout params swaps out any earlier checkout
        // fragment in the container.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.checkout_container, fragment)
            .commit()
    }

    private fun setIncentiveOfferUIData(incentiveOfferData: IncentiveOfferUiData) {
        binding.offerTitle.text = StringUtils.fromHtml(incentiveOfferData.title)
        binding.benefitOne.text = StringUtils.fromHtml(incentiveOfferData.benefitOne)
        binding.benefitTwo.text = StringUtils.fromHtml(incentiveOfferData.benefitTwo)
        binding.benefitThree.text = StringUtils.fromHtml(incentiveOfferData.benefitThree)
    }

    private fun showConfirmationDialog(reward: Int) {
        val dialog = SuccessfullyJoinedPremiumMembershipDialog(
            requireActivity(),
            isChangeMembership = true,
            isInTrial = options?.isInTrial ?: true,
            isFromBanner = options?.isFromHomeBanner ?: false,
            reward = reward,
            startProduct = { closeActivity() }
        )
        // Dismissing the confirmation dialog also closes the sheet, as does starting the product.
        dialog.setOnDismissListener {
            closeActivity()
        }
        dialog.show()
    }

    public fun closeActivity() {
        setFragmentResult(INCENTIVE_BOUGHT, bundleOf())
        listener?.updatePaymentMethod()
        this.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.initializeViewModel()
        this.initializeObservers()
        // With no options the sheet dismisses without calling init, so no offer data is requested.
        options?.let { viewModel.init(it) } ?: this.dismiss()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is ready when onCreate builds the view
        // model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
        // as? yields null for a missing or differently typed argument rather than throwing.
        options = arguments?.getSerializable(INCENTIVE_SCREEN_OPTIONS) as? IncentiveOfferActivityOptions
        this.initializeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.incentive_offer_dialog_new_v2, container, false)
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal: View? =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // Forces the expanded state on show so the sheet opens fully instead of at its peek
            // height, and !! assumes the material sheet view is present.
            BottomSheetBehavior.from(bottomSheetInternal!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return view
    }

    /**
     * onCreate reassigns options from the arguments bundle, replacing whatever value this set.
     */
    fun setIncentiveOptions(options: IncentiveOfferActivityOptions) {
        this.options = options
    }
}
