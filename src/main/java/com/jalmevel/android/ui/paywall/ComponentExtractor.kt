/*
 * Unwraps an Optional premium component with get(), so it should follow a presence check such as
 * PresentComponentFilter.
 */
package com.jalmevel.android.ui.paywall

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent

object ComponentExtractor : (Optional<TnPremiumComponent>) -> TnPremiumComponent {
    override fun invoke(it: Optional<TnPremiumComponent>): TnPremiumComponent {
        return it.get()
    }
}
