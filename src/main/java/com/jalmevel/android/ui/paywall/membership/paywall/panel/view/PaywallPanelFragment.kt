/*
 * Shows a membership paywall card in a Hilt-injected fragment. Each state from the view model
 * reaches renderViewState, which sends it to a helper. Loading swaps the buttons for a progress
 * animation, UI data fills in the prices and perks, success plays a tick once on that same
 * animation view, and the CTA states restyle the pay button. Taps go the other way, as actions
 * wired up in initialiseListeners.
 */
package com.jalmevel.android.ui.paywall.membership.paywall.panel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.getDefaultStyleButton
import com.jalmevel.android.core.getGPayStyleButton
import com.jalmevel.android.core.getPayPalStyleButton
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.visible
import com.jalmevel.android.databinding.ItemPaywallPanelBinding
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewmodel.PaywallPanelViewModel
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewAction
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewEvent
import com.jalmevel.android.ui.paywall.membership.paywall.panel.viewstate.PaywallPanelViewState
import com.jalmevel.android.utils.toSpanned
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaywallPanelFragment : Hilt_PaywallPanelFragment<PaywallPanelViewState,
    PaywallPanelViewEvent, PaywallPanelViewAction, PaywallPanelViewModel,
    ItemPaywallPanelBinding>() {
    /**
     * Created lazily and scoped to this fragment, so each fragment instance gets its own view
     * model.
     */
    override val viewModel: PaywallPanelViewModel by viewModels()

    companion object {
        const val HANDLE = "membership_handle"
    }

    override fun renderViewEvent(viewEvent: PaywallPanelViewEvent) {

    }

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ItemPaywallPanelBinding {
        return ItemPaywallPanelBinding.inflate(inflater)
    }

    override fun renderViewState(viewState: PaywallPanelViewState) {
        // All three CTA branches restyle the same buttonPay with the state's text, so the latest
        // CTA state sets its look.
        when (viewState) {
            is PaywallPanelViewState.LoadingState -> {
                handleLoadingState(viewState.enable)
            }
            is PaywallPanelViewState.PaywallPanelUiData -> setUiData(viewState)
            is PaywallPanelViewState.SuccessPayment -> handleSuccessState()
            is PaywallPanelViewState.GPayPaymentCta -> binding.buttonPay.getGPayStyleButton(
                viewState.text
            )
            is PaywallPanelViewState.PayPalPaymentCta -> binding.buttonPay.getPayPalStyleButton(
                viewState.text
            )
            is PaywallPanelViewState.DefaultPaymentCta -> binding.buttonPay.getDefaultStyleButton(
                viewState.text
            )
        }
    }

    override fun initialiseListeners() {
        // Each tap only posts an action, and the view model decides what the pay, method and terms
        // taps do.
        binding.buttonPay.postClickAction(PaywallPanelViewAction.PayNowTapped)
        binding.buttonPaymentMethod.postClickAction(PaywallPanelViewAction.PaymentMethodTapped)
        binding.termsAndConditions.postClickAction(PaywallPanelViewAction.TcsTapped)
    }

    override fun initialiseView() {
        val text =
            "<b><br><font color=#238e99>T&Cs apply.</font></b> Recurring billing, cancel anytime"
        // The markup string goes through toSpanned before it is assigned, like every copy string
        // in setUiData.
        binding.termsAndConditions.text = text.toSpanned()
    }

    private fun handleLoadingState(enable: Boolean) {
        // INVISIBLE keeps the buttons' space, so the layout does not shift. The progress view uses
        // the opposite condition, so with enable true the buttons hide and the animation shows.
        binding.buttonPay.visibility = if (enable) View.INVISIBLE else View.VISIBLE
        binding.buttonPaymentMethod.visibility = if (enable) View.INVISIBLE else View.VISIBLE
        binding.lottieProgressBar.visibility = if (!enable) View.INVISIBLE else View.VISIBLE
    }

    private fun handleSuccessState() {
        // The image folder is set before the animation is loaded. A repeatCount of 0 plays the
        // tick only once.
        binding.lottieProgressBar.setImageAssetsFolder("images/lottie-images");
        binding.lottieProgressBar.setAnimation("lottie-animations/tick_animation.json")
        binding.lottieProgressBar.repeatCount = 0
        binding.lottieProgressBar.playAnimation()
    }

    private fun setUiData(viewState: PaywallPanelViewState.PaywallPanelUiData) {
        binding.icTitle.setImageResource(viewState.title)
        binding.tagCopy.text = viewState.tagCopy.toSpanned()
        binding.textPriceMonthly.text = viewState.monthlyCopy.toSpanned()
        // hasTax picks which of the two yearly views gets the copy, and the other is hidden, so
        // only one shows after this call.
        if (viewState.hasTax) {
            binding.textPriceYearlyTax.text = viewState.yearlyCopy.toSpanned()
            binding.textPriceYearly.gone()
            binding.textPriceYearlyTax.visible()
        } else {
            binding.textPriceYearly.text = viewState.yearlyCopy.toSpanned()
            binding.textPriceYearly.visible()
            binding.textPriceYearlyTax.gone()

        }

        // perks needs at least four entries, because indices 0 to 3 are read unconditionally and a
        // shorter list throws IndexOutOfBoundsException.
        binding.perkOne.icon.setImageResource(viewState.perks[0].first)
        binding.perkOne.title.text = viewState.perks[0].second.toSpanned()

        binding.perkTwo.icon.setImageResource(viewState.perks[1].first)
        binding.perkTwo.title.text = viewState.perks[1].second.toSpanned()

        binding.perkThree.icon.setImageResource(viewState.perks[2].first)
        binding.perkThree.title.text = viewState.perks[2].second.toSpanned()

        binding.perkFour.icon.setImageResource(viewState.perks[3].first)
        binding.perkFour.title.text = viewState.perks[3].second.toSpanned()

        // The fifth perk row is filled and shown only when exactly five perks are given. Any other
        // size leaves that row as it was.
        if (viewState.perks.size == 5) {
            binding.perkFive.icon.setImageResource(viewState.perks[4].first)
            binding.perkFive.title.text = viewState.perks[4].second.toSpanned()
            binding.perkFive.root.visible()
        }

        binding.cardContent.visible(true, 800)
    }

    /**
     * Lets a host post the refresh action through the same path the taps use.
     */
    fun refreshPaymentMethodButton() {
        postAction(PaywallPanelViewAction.RefreshPaymentMethodButton)
    }
}
