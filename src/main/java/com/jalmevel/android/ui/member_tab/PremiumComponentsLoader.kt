package com.jalmevel.android.ui.member_tab

import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Emits a single list; an empty id array gives an empty list. flatMapSingle emits results as they
 * complete, so the order may differ from the ids.
 */
internal class PremiumComponentsLoader(
    private val model: MemberTabViewModel
) : Function<Array<String>, SingleSource<out List<TnPremiumComponent>>> {
    // Loads each component id, keeps the existing ones shown in the paywall and translates them.
    override fun apply(it: Array<String>) = Flowable
        .fromIterable(it.toList())
        .flatMapSingle(ComponentByIdLoader(model))
        .filter(PaywallComponentPresent)
        .map(PremiumComponentGetter)
        .filter(ShowInPaywallFilter)
        .map(MembershipTabComponentTranslator(model))
        .toList()
}
