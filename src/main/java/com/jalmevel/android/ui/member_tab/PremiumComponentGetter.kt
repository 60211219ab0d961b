/*
 * Unwraps a component Optional. In PremiumComponentsLoader it runs after PaywallComponentPresent,
 * which removes empty values before get() is called.
 */
package com.jalmevel.android.ui.member_tab

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import io.reactivex.functions.Function

internal object PremiumComponentGetter : Function<Optional<TnPremiumComponent>, TnPremiumComponent> {
    override fun apply(component: Optional<TnPremiumComponent>) = component.get()
}
