/*
 * Filter predicate that drops components the repository did not find, so PremiumComponentGetter
 * can call get() afterwards on a non-empty Optional.
 */
package com.jalmevel.android.ui.member_tab

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import io.reactivex.functions.Predicate

internal object PaywallComponentPresent : Predicate<Optional<TnPremiumComponent>> {
    override fun test(component: Optional<TnPremiumComponent>) = component.isPresent
}
