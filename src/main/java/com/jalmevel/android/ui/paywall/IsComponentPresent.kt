/*
 * Predicate that keeps only lookups that found a component, dropping UUIDs with no stored match.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent

internal object IsComponentPresent : (Optional<TnPremiumComponent>) -> Boolean {

    override fun invoke(it: Optional<TnPremiumComponent>): Boolean = it.isPresent

}
