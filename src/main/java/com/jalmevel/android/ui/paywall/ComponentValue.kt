/*
 * Unwraps an optional component; it runs after IsComponentPresent, so only lookups that found a
 * component reach it.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent

internal object ComponentValue : (Optional<TnPremiumComponent>) -> TnPremiumComponent {

    override fun invoke(it: Optional<TnPremiumComponent>): TnPremiumComponent = it.get()

}
