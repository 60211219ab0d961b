/*
 * Keeps only Optionals that hold a component, so ComponentExtractor, next in PlanComponentsLoader,
 * never calls get() on an empty one.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import io.reactivex.functions.Predicate

object PresentComponentFilter : Predicate<Optional<TnPremiumComponent>> {
    override fun test(optionalComponent: Optional<TnPremiumComponent>): Boolean {
        return optionalComponent.isPresent
    }
}
