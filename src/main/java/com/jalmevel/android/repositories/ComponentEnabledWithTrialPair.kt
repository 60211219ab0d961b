/*
 * Pairs a flag for whether the premium component is present and enabled with the free-trial flag
 * unchanged; an empty component puts false in the first slot.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent

import io.reactivex.functions.BiFunction

object ComponentEnabledWithTrialPair : BiFunction<Optional<TnPremiumComponent>, Boolean, Pair<Boolean, Boolean>> {
    override fun apply(componentEnabled: Optional<TnPremiumComponent>, freeTrialFlowEnabled: Boolean): Pair<Boolean, Boolean>
            = (componentEnabled.isPresent && componentEnabled.get().enabled) to freeTrialFlowEnabled

}
