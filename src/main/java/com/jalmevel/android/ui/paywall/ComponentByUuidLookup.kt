/*
 * Turns a component UUID into the repository's single-result lookup, so a flatMapSingle over UUIDs
 * gets one optional component for each id.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import io.reactivex.SingleSource

internal class ComponentByUuidLookup(private val presenter: ManageMembershipPresenter) : (String) -> SingleSource<out Optional<TnPremiumComponent>> {

    override fun invoke(it: String): SingleSource<out Optional<TnPremiumComponent>> = presenter.subscriptionRepository.getComponentByUuid(it)

}
