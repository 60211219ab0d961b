/*
 * Looks up one premium component by its id through the view model's subscription repository, for
 * use in a flatMapSingle over component ids.
 */
package com.jalmevel.android.ui.member_tab

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ComponentByIdLoader(
    private val model: MemberTabViewModel
) : Function<String, SingleSource<out Optional<TnPremiumComponent>>> {
    override fun apply(id: String) = model.subscriptionRepository.getComponentByUuid(id)
}
