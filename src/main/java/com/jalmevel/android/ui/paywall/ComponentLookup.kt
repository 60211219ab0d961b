/*
 * Turns the presenter's subscription repository into a function from a component UUID to a Single
 * of an Optional premium component, ready for flatMapSingle chains.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent

import io.reactivex.SingleSource

class ComponentLookup(
    private val presenter: MembershipPaywallPresenter
) : (String) -> SingleSource<Optional<TnPremiumComponent>> {
    override fun invoke(id: String): SingleSource<Optional<TnPremiumComponent>> {
        return presenter.subscriptionRepository.getComponentByUuid(id)
    }
}
