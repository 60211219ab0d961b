/*
 * Unwraps a component from its Optional. In PlanComponentsLoader it runs only after
 * PresentComponentFilter, so get() only sees present values.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import io.reactivex.functions.Function

object ComponentExtractor : Function<Optional<TnPremiumComponent>, TnPremiumComponent> {
    override fun apply(optionalComponent: Optional<TnPremiumComponent>): TnPremiumComponent {
        return optionalComponent.get()
    }
}
