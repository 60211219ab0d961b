/*
 * Shows the free-trial paywall as a ViewPager2 of panels, backed by a view model built from
 * options serialized into the fragment arguments. The base fragment calls initialiseView, which
 * creates the adapter and page transformer, and initialiseListeners, which turns button taps into
 * view actions. renderViewState pushes plan handles and button visibility into the adapter and
 * binding. mAdapter is shared by rendering and the card_added result listener, so both need
 * initialiseView to have run first.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.setCorrectStatusBarColor
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentPaywallBinding
import com.jalmevel.android.objecttypes.subscriptions.FreeTrialPaywallActivityOptions
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.adapter.PaywallPanelsAdapter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel.PaywallViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewstate.PaywallViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewstate.PaywallViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewstate.PaywallViewState
import javax.inject.Inject
import javax.inject.Provider

class PaywallFragment : BaseFragment
<PaywallViewState, PaywallViewEvent, PaywallViewAction, PaywallViewModel, FragmentPaywallBinding>() {

    // Must be injected before viewModel is first read, because the factory below calls
    // mProvider.get().
    @Inject
    lateinit var mProvider: Provider<PaywallViewModel.Factory>

    override val viewModel: PaywallViewModel by createViewModelLazy(
        PaywallViewModel::class,
        { this.viewModelStore },
        factoryProducer = {
            // Builds the view model from the paywall options passed in the fragment arguments
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Arguments or options may be absent, in which case the handles default to an
                    // empty list and the three option flags to false. The second PaywallData
                    // argument is always true.
                    val options = arguments?.getSerializable("free_trial_options") as FreeTrialPaywallActivityOptions?
                    return mProvider.get().create(PaywallViewModel.PaywallData(options?.planHandles ?: emptyList(), true, options?.isProductFlow ?: false, options?.isFromCheckout ?: false, options?.isFromAccount ?: false)) as T
                }
            }
        }
    )

    // Assigned in initialiseView. Reading it earlier, from handlePanel or the card_added listener,
    // throws UninitializedPropertyAccessException.
    lateinit var mAdapter:PaywallPanelsAdapter

    override fun renderViewState(viewState: PaywallViewState) {
        // Only PaywallUiData changes the screen; any other state leaves the UI as it is.
        when(viewState){
            is PaywallViewState.PaywallUiData -> {
                handlePanel(viewState)
            }
            else -> {

            }
        }

    }
    private fun handlePanel(viewState: PaywallViewState.PaywallUiData) {
        mAdapter.setPlanHandles(viewState.handles)
        // INVISIBLE rather than GONE keeps each hidden button's space, so the remaining buttons do
        // not shift.
        binding.ibBackButton.visibility = if(viewState.showBack) View.VISIBLE else View.INVISIBLE
        binding.ibCloseButton.visibility = if(viewState.showClose) View.VISIBLE else View.INVISIBLE
        binding.ibSkipButton.visibility = if(viewState.showSkip) View.VISIBLE else View.INVISIBLE
    }
    override fun renderViewEvent(viewEvent: PaywallViewEvent) {

    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPaywallBinding {
        return FragmentPaywallBinding.inflate(inflater)
    }

    override fun initialiseListeners() {
        binding.ibCloseButton.setOnClickListener {
            // When ClickGuard reports a block, the tap posts no action.
            if(!ClickGuard.isClickBlocked()){
                postAction(PaywallViewAction.OnClosePaywallTapped)
            }
        }
        binding.ibSkipButton.setOnClickListener {
            if(!ClickGuard.isClickBlocked()){
                postAction(PaywallViewAction.OnSkipPaywallTapped)
            }
        }
        binding.ibBackButton.setOnClickListener {
            if(!ClickGuard.isClickBlocked()){
                // The back button posts the same skip action as the skip button.
                postAction(PaywallViewAction.OnSkipPaywallTapped)
            }
        }

        subscribeToCardAddedEvent()
    }

    private fun subscribeToCardAddedEvent(){
        // Both the request key and the bundle are ignored, so any result sent under card_added
        // refreshes the payment button.
        setFragmentResultListener("card_added") { _, _ ->
            mAdapter.refreshPaymentButton()
        }
    }

    override fun initialiseView() {
        val flags = requireActivity().window
        flags.setCorrectStatusBarColor(true)
        mAdapter = PaywallPanelsAdapter(this@PaywallFragment)
        val viewPager = binding.viewPager
        // With clipping off and two offscreen pages kept, neighbouring panels stay laid out and
        // can be drawn outside the page bounds once the transformer moves them.
        viewPager.clipToPadding = false
        viewPager.clipChildren = false
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = mAdapter

        val pageMarginPx = requireContext().resources.getDimensionPixelOffset(R.dimen.pageMargin_banner)
        val offsetPx = requireContext().resources.getDimensionPixelOffset(R.dimen.offset)
        binding.viewPager.setPageTransformer { page, position ->
            val viewPager = page.parent.parent as ViewPager2
            // Example: with offsetPx 20 and pageMarginPx 16, the page at position 1 moves by -56
            // px and the page at -1 by +56 px. This pulls the neighbours toward the centre so
            // their edges peek in.
            val offset = position * -(2 * offsetPx + pageMarginPx)
            if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {

                // In right-to-left layouts the pages run the other way, so the horizontal shift is
                // negated.
                if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }

            } else {
                page.translationY = offset
            }
        }

    }
}
