/*
 * Loads FAQ text for the user's country. On construction it reads the country use case on the io
 * scheduler, then formats the text on the main thread. The result is published as a FaqText view
 * state, and errors go to RxV2ErrorHandler.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewstate.PaywallFaqViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewstate.PaywallFaqViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewstate.PaywallFaqViewState
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PaywallFaqViewModel @Inject constructor(
    private val userCountryUseCase: GetUserCountryUseCase,
    private val formatter: PayWallV3StringFormatter,
) : BaseViewModel<
    PaywallFaqViewState,
    PaywallFaqViewEvent,
    PaywallFaqViewAction,
    >() {

    /**
     * No initial state is supplied, so the first state comes from the country subscription.
     */
    override var initViewState: PaywallFaqViewState? = null

    override fun postAction(action: PaywallFaqViewAction) {
        TODO("Not yet implemented")
    }

    init {
        // This runs in init, so loading starts as soon as the fragment creates the view model.
        subscribeToUserCountry()
    }

    private fun subscribeToUserCountry() {
        val disposable = userCountryUseCase.action
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { country ->
                    val text = formatter.getUnlimitedPaywallFaqText(country)
                    // Each emitted country produces a new FaqText state, so later emissions
                    // replace the shown text.
                    updateViewState(PaywallFaqViewState.FaqText(text))
                },
                RxV2ErrorHandler(),
            )
        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(disposable)
    }
}
